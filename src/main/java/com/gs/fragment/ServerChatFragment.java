/*
 * Shows a list of customer-service contacts fetched from the server in a pull-to-refresh list, and
 * opens a chat screen for a tapped entry. onCreateView binds the views, then initView sets up the
 * RecyclerView and adapter, myListener wires the login, register and refresh callbacks, and
 * initData starts the fetch. Every pull-down refresh calls initData again. The fetched list is
 * kept in customsInfos and handed to the adapter, and onItemClick reads the entry at the clicked
 * position from that list. onResume shows or hides the login prompt from the user's login state
 * each time the fragment comes back to the foreground.
 */
package com.gs.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.models.ChatCustomrsInfo;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.gs.util.ToastUtils;
import com.renvalor.xrefreshview.XRefreshView;
import com.gs.activity.ChatMainActivity;
import com.gs.activity.LoginActivity;
import com.gs.activity.RegisterActivity;
import com.gs.adapter.ChatCustomersAdapter;
import com.gs.core.MyItemClickListener;

import java.util.ArrayList;

public class ServerChatFragment extends Fragment implements MyItemClickListener {
    /**
     * Each getInstant call replaces this static reference with the newest fragment.
     */
    private static ServerChatFragment mServerChatFragment;
    @BindView(R.id.chat_recycler_view)
    RecyclerView mRenvaLor_recyview;
    @BindView(R.id.empty_login)
    View mEmptyLogin;
    @BindView(R.id.empty_btn_login)
    Button mLoginBtn;
    @BindView(R.id.empty_btn_register)
    Button mRegisterBtn;
    @BindView(R.id.date_empty_linearlaout)
    LinearLayout mCommEmptyLL;
    @BindView(R.id.xrefreshview)
    XRefreshView mXRefreshView;
    private LinearLayoutManager mLayoutManager;
    private ChatCustomersAdapter mAdapter;
    private ArrayList<ChatCustomrsInfo> customsInfos;


    /**
     * Creates a new fragment on every call, so two calls never return the same instance.
     */
    public static Fragment getInstant() {
        mServerChatFragment = new ServerChatFragment();
        return mServerChatFragment;
    }


    /**
     * The order matters: the views must be bound before initView and myListener use them, and the
     * adapter created in initView must exist before initData's success callback passes data to it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_native, container, false);
        ButterKnife.bind(this, view);
        initView();
        myListener();
        initData();
        return view;
    }

    private void initView() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRenvaLor_recyview.setLayoutManager(mLayoutManager);
        // Declares that changes to the adapter's content do not change the RecyclerView's own
        // size, so the list is not laid out again for each update.
        mRenvaLor_recyview.setHasFixedSize(true);
        mRenvaLor_recyview.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new ChatCustomersAdapter(getActivity());
        mRenvaLor_recyview.setAdapter(mAdapter);
        // The fragment itself handles item taps through MyItemClickListener, which leads to
        // onItemClick below.
        mAdapter.setOnItemClickListener(this);
        mXRefreshView.setPullRefreshEnable(true);//允许下拉刷新
        mXRefreshView.setSilenceLoadMore(true);//允许静默加载模式
        mXRefreshView.setMoveHeadWhenDisablePullRefresh(false);
        mXRefreshView.setPinnedTime(500);
        mXRefreshView.setMoveForHorizontal(true);
        mXRefreshView.setPreLoadCount(5);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The state is checked on every resume, so the login prompt hides when the user comes back
        // from the login screen that mLoginBtn opens.
        if (User.getUser().isLogin()) {
            mEmptyLogin.setVisibility(View.GONE);
        } else {
            mEmptyLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Compares the entry's id with the logged-in user's id. On a match it shows a toast saying
        // the user cannot chat with themselves, and no chat screen opens.
        if (customsInfos.get(position).getId().equals(User.getUser().getUserId())) {
            ToastUtils.showToast(getActivity(), "不能跟自己聊天");
            return;
        }
        // The chat screen receives the selected entry's id under the "user_id" extra.
        Intent it_chat = new Intent(getActivity(), ChatMainActivity.class);
        it_chat.putExtra("user_id", customsInfos.get(position).getId());
        startActivity(it_chat);
    }

    /**
     * 获取客服列表数据
     */
    private void initData() {

        // On success the result replaces both customsInfos and the adapter's data. An empty list
        // hides the refresh view and shows the empty-state layout; a non-empty list does the
        // reverse. stopRefresh runs in both callbacks, so the refresh header closes whether or not
        // the fetch worked.
        JDDataModel.chatCustomerServerList(new ResponseCallback<ArrayList<ChatCustomrsInfo>>() {
            @Override
            public void onSuccess(ArrayList<ChatCustomrsInfo> result) {
                customsInfos = result;
                mAdapter.updata(result);
                if (result.size() > 0) {
                    mXRefreshView.setVisibility(View.VISIBLE);
                    mCommEmptyLL.setVisibility(View.GONE);
                } else {
                    mXRefreshView.setVisibility(View.GONE);
                    mCommEmptyLL.setVisibility(View.VISIBLE);
                }
                mXRefreshView.stopRefresh();
            }

            @Override
            public void onFailure(String errorMsg) {
                // An authentication-failure message is not shown, but any other error appears as a
                // toast. The empty-state layout is then shown, and the refresh view's visibility
                // is left as it was.
                if (!errorMsg.equals("身份验证失败")) {
                    ToastUtils.showToast(getActivity(), errorMsg);
                }
                mCommEmptyLL.setVisibility(View.VISIBLE);
                mXRefreshView.stopRefresh();
            }
        });
    }

    /**
     * The login and register buttons sit on the login prompt, and each starts its screen from the
     * host activity.
     */
    private void myListener() {
        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                getActivity().startActivity(intent);
            }
        });
        mRegisterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), RegisterActivity.class);
                getActivity().startActivity(intent);
            }
        });

        // A pull-down refresh runs initData again, and its callbacks end the refresh through
        // stopRefresh.
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                initData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
            }

        });
    }
}
