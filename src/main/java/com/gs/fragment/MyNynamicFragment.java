/*
 * Shows one user's posts in a pull-to-refresh, pageable list, with a full-screen picture viewer
 * and a login/register prompt for users who are not logged in. onCreateView binds the views, then
 * initView sets up the list, the picture viewer and XRefreshView and requests page 1. Pulling down
 * resets paging through onRefreshChatDate; pulling up increments PAGE and calls initData(false).
 * initData reads the user id from the hosting activity, which must be a MyDynamicActivity or the
 * cast fails, and its callback merges the rows into mChatOrderCodes and the adapter and works out
 * canLoadMore from the server total.
 */
package com.gs.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.bumptech.glide.Glide;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.utils.StringUtil;
import com.renvalor.xrefreshview.XRefreshView;
import com.gs.activity.ChatMainActivity;
import com.gs.activity.LoginActivity;
import com.gs.activity.MainActivity;
import com.gs.activity.MyDynamicActivity;
import com.gs.activity.RegisterActivity;
import com.gs.adapter.FriendCircleAdapter;
import com.gs.beans.FriendCircleCode;
import com.gs.beans.FriendCircleContentCode;
import com.gs.core.MyItemClickListener;
import com.gs.others.GlideSimpleTarget;
import com.gs.util.ToastUtils;
import com.gs.utils.HttpDataModel;
import com.gs.utils.Utils;

import java.util.ArrayList;

/**
 * 我的动态
 */
public class MyNynamicFragment extends Fragment implements  ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader,
        MyItemClickListener{
    /**
     * Shared instance handed out by getInstant and cleared again in onDestroy.
     */
    private static MyNynamicFragment myNynamicFragment;
    @BindView(R.id.empty_login)
    View mEmptyLogin;
    /**
     * 适配器
     */
    private FriendCircleAdapter mFriendCircleAdapter;

    @BindView(R.id.circle_recycler_view)
    RecyclerView mRenvaLor_recyview;

    @BindView(R.id.xrefreshview)
    XRefreshView mXRefreshView;

    @BindView(R.id.empty_btn_login)
    Button mLoginBtn;
    @BindView(R.id.empty_btn_register)
    Button mRegisterBtn;

    /**
     * Rows currently shown; onItemClick indexes it by adapter position, and its size decides
     * whether the refresh view is visible.
     */
    private ArrayList<FriendCircleContentCode> mChatOrderCodes;
    /**
     * Running count of rows received since the last refresh; it is compared with the server total
     * to decide whether more pages exist.
     */
    private int loadSize;  //已加载条数

    //是否还能加载更多
    private boolean canLoadMore = true;

    /**
     * 分页信息
     */
    private static int PAGE = 1;

    /**
     * Page size sent with every request; being static, it and PAGE are shared by every instance of
     * this fragment.
     */
    private static int ROWS = 20;

    /**
     * 请求码
     */
    private static final int REQUESTCODE_READMSG = 11;
    /**
     * Full-screen picture viewer; in onResume the back key is offered to it first.
     */
    private ImageWatcher mImageWatcher;
    private LinearLayoutManager mLayoutManager;



    /**
     * Creates the fragment on the first call and returns that same instance on later calls until it is destroyed.
     */
    public static Fragment getInstant(){
        if (myNynamicFragment==null){
            myNynamicFragment=new MyNynamicFragment();
        }
        return myNynamicFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static reference is cleared only if it points at this instance, so destroying a
        // separately created instance leaves the cached one in place.
        if (myNynamicFragment == this) {
            myNynamicFragment = null;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mynamic, container, false);

        // Binding must come before initView and myListener, because both use the bound fields.
        ButterKnife.bind(this,view);
        initView(view);
        myListener();
        return view;
    }

    //初始化界面
    private void initView(final View view) {
        // This is the same circle_recycler_view as mRenvaLor_recyview. A second layout
        // manager is set on it further down, and RecyclerView keeps only the last one set.
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.circle_recycler_view);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//停止滑动回复加载
                    Glide.with(getActivity()).resumeRequests();
                } else {//滑动时停止加载
                    Glide.with(getActivity()).pauseRequests();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mImageWatcher = (ImageWatcher) view.findViewById(R.id.image_watcher);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The same adapter instance ends up on the view through both lookups, and it gets the
        // picture viewer so tapped pictures open there.
        mFriendCircleAdapter = new FriendCircleAdapter(getActivity(), mImageWatcher, 2);
        mRecyclerView.setAdapter(mFriendCircleAdapter);

        mImageWatcher.setTranslucentStatus(Utils.calcStatusBarHeight(getActivity()));
        mImageWatcher.setErrorImageRes(R.mipmap.error_picture);
        mImageWatcher.setOnPictureLongPressListener(this);
        // This fragment acts as the viewer's loader; load() fetches each picture as a bitmap
        // through Glide.
        mImageWatcher.setLoader(this);


        //1.初始化界面
        mChatOrderCodes = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRenvaLor_recyview.setLayoutManager(mLayoutManager);
        mRenvaLor_recyview.setHasFixedSize(true);
        mRenvaLor_recyview.setItemAnimator(new DefaultItemAnimator());
        mRenvaLor_recyview.setAdapter(mFriendCircleAdapter);

        //2.设置下拉刷新，上拉加载更多数据
        mXRefreshView.setPullRefreshEnable(true);
        mXRefreshView.setSilenceLoadMore(true);
        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setMoveHeadWhenDisablePullRefresh(false);
        //设置刷新完成以后，headerView固定的时间
        mXRefreshView.setPinnedTime(500);
        mXRefreshView.setMoveForHorizontal(true);
        mXRefreshView.setPreLoadCount(1);


        // Grid picture size depends on the list width, which is zero until the first layout, so
        // the listener waits for a layout with a width and then removes itself so the sizing runs
        // once.
        mRenvaLor_recyview.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Example at 3 px per dp with a 1080 px width: (1080 - 60 - 132 - 36 - 36)
                        // / 3 = 272 px per picture, with integer division dropping any remainder.
                        if (mRenvaLor_recyview.getWidth() > 0) {
                            // 宫格图片尺寸由RecyclerView宽度决定
                            int itemWidth = (mRenvaLor_recyview.getWidth() - Utils.dp2px(10) * 2 - Utils.dp2px(44) - Utils.dp2px(12) - Utils.dp2px(2) * 2 * 3) / 3;
                            mFriendCircleAdapter.setMediaItemSize(itemWidth);
                            mRenvaLor_recyview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                });

        //3.加载数据
        onRefreshChatDate();

    }


    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so coming back from LoginActivity hides the prompt without
        // rebuilding the view.
        if (User.getUser().isLogin()){
            mEmptyLogin.setVisibility(View.GONE);
        }else{
            mEmptyLogin.setVisibility(View.VISIBLE);
        }
        // The root view must be focusable and focused, or its key listener would not receive the
        // back key.
        getView().setFocusableInTouchMode(true);
		getView().requestFocus();
		getView().setOnKeyListener( new View.OnKeyListener(){

            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event ) {

                if( event.getAction() == KeyEvent.ACTION_DOWN ){
                    if( keyCode == KeyEvent.KEYCODE_BACK ){
                        // handleBackPressed returns true when the viewer used the key itself; only
                        // then is the MainActivity flag set.
                        if(mImageWatcher.handleBackPressed()) {
                            MainActivity.isFramgmentClick = true;
                            }
                    }
                }
                // Returning false lets the key event carry on to other handlers even when the
                // viewer consumed it.
                return false;
            }
        } );
    }

    //刷新读取消息
    public void onRefreshChatDate() {
        // Paging state is reset so that the next request starts again at page 1; the rows are
        // replaced when that page arrives.
        canLoadMore = true;
        PAGE = 1;
        //请求数据
        initData(true);
    }


    @Override
    public void onItemClick(View view, int position) {
        // Guards the get(position) below when no rows have loaded yet.
        if (mChatOrderCodes == null || mChatOrderCodes.isEmpty()) {
            ToastUtils.showToast(getActivity(), "身份验证失败，请重新登录!");
            return;
        }
        Intent intent = new Intent(getActivity(), ChatMainActivity.class);
        // The user id is passed as a string built by concatenation.
        intent.putExtra("user_id", "" + mChatOrderCodes.get(position).getUserId());
        // The result comes back to onActivityResult, which only calls super.
        startActivityForResult(intent, REQUESTCODE_READMSG);
    }



    @Override
    public void load(Context context, String url, final ImageWatcher.LoadCallback lc) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new GlideSimpleTarget(lc));
    }

    @Override
    public void onPictureLongPress(ImageView v, String url, int pos) {

    }

    //加载数据
    private void initData(final boolean isRefresh) {

        final String user_id = ((MyDynamicActivity)getActivity()).userId;

        // PAGE is read at call time, so the increment in onLoadMore must happen before this call.
        HttpDataModel.friendCircleUserList(PAGE, ROWS, user_id,new ResponseCallback<FriendCircleCode>() {
            @Override
            public void onSuccess(FriendCircleCode responseCode) {
                ArrayList<FriendCircleContentCode> rows = responseCode.getRows();
                for (FriendCircleContentCode code : rows) {
                    // The null check comes before the comparison with 1 because the type is boxed
                    // and unboxing null would throw. For type-1 posts only the first of the
                    // comma-separated image URLs is kept, for example "a.jpg,b.jpg" becomes
                    // "a.jpg".
                    if (code.getMessageType()!=null &&code.getMessageType() ==1 ){
                        if (!StringUtil.isEmpty(code.getMessageImage())) {
                                code.setMessageImage(code.getMessageImage().split(",")[0]);
                            }
                    }
                }
                // On refresh the old rows are cleared and the count reset, so the list holds only
                // the new page 1.
                if (isRefresh) {
                    mChatOrderCodes.clear();
                    loadSize = 0;
                }
                mChatOrderCodes.addAll(rows);
                //判断是否已经加载完毕
                int total = responseCode.getTotal();
                loadSize+=rows.size();
                // Example with total 45 and ROWS 20: after pages 1 and 2 loadSize is 40, so more
                // can load; page 3 adds 5, making 45, so canLoadMore becomes false.
                canLoadMore = total > loadSize;
                if (isRefresh) {//下拉刷新
                    // On refresh updata replaces the adapter's rows; load-more below uses addAll
                    // to append.
                    mFriendCircleAdapter.updata(rows,canLoadMore);
                    mXRefreshView.stopRefresh();
                } else {
                    mFriendCircleAdapter.addAll(rows, canLoadMore);
                    if (canLoadMore) {//还能自动加载
                        mXRefreshView.stopLoadMore();
                    } else {
                        // Load-more is marked complete once the total is reached; onRefresh clears
                        // this again with setLoadComplete(false).
                        mXRefreshView.setLoadComplete(true);
                    }

                }
                //数据为空的时候隐藏刷新控件
                if (mChatOrderCodes.size() > 0) {
                    mXRefreshView.setVisibility(View.VISIBLE);
                } else {
                    mXRefreshView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failure changes no data; it ends the running indicator and steps a load-more page back.
                if (isRefresh) {
                    mXRefreshView.stopRefresh();
                } else {
                    // Undoes the increment made in onLoadMore, so the next pull-up asks for the
                    // same page again.
                    PAGE--;
                    mXRefreshView.stopLoadMore();
                }
            }
        });
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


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

        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // The complete flag is reset first, so load-more works again after a list that had
                // fully loaded.
                mXRefreshView.setLoadComplete(false);
                onRefreshChatDate();
            }

            @Override
            public void onLoadMore(boolean isPullUp) {
                // The page advances before the request; onFailure steps it back.
                PAGE++;
                initData(false);
            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {
            }
        });

    }

}
