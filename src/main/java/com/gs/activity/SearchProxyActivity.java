/*
 * Lets the user find a proxy by search text and set it as their superior proxy through three
 * chained network calls. The search button sends the trimmed text to JDDataModel.getProxyList, and
 * each success replaces mProxyCodes and the adapter contents. Tapping a row opens a JDDialog
 * asking for confirmation. On confirm, getEncryKey fetches a key, passes it through
 * RSAEncrypt.encryptByPrivateKey and hands the result to getvcode. getvcode calls setSupperProxy
 * and closes the screen on success. One LoadingProgress covers the last two calls and is dismissed
 * by whichever call ends the chain.
 */
package com.gs.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.models.ProxyCode;
import com.renvalor.nc.R;
import com.renvalor.utils.RSAEncrypt;
import com.gs.adapter.UserProxyAdapter;
import com.gs.base.BaseActivity;
import com.gs.core.MyItemClickListener;
import com.gs.util.JDDialog;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;

import java.util.ArrayList;

public class SearchProxyActivity extends BaseActivity implements MyItemClickListener {

    @BindView(R.id._left)
    ImageView mBack;
    @BindView(R.id.search_content)
    EditText mSearchContent;
    @BindView(R.id._title)
    TextView mTitleTv;
    @BindView(R.id.bill_recycler_view)
    RecyclerView mBillRecyclerView;
    UserProxyAdapter mAdapter;
    private LoadingProgress mLoading;
    private LinearLayoutManager mLayoutManager;
    /**
     * Refers to the activity itself; the anonymous callbacks use it for toasts and the dialog.
     */
    private Context mContext = this;
    /**
     * Kept in step with the adapter, so onItemClick can map a tapped position to its ProxyCode; it
     * is cleared and refilled on each successful search.
     */
    ArrayList<ProxyCode> mProxyCodes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_superior);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        mProxyCodes = new ArrayList<>();
        mLoading = new LoadingProgress(this);

        mTitleTv.setText("设置上级代理");
        mLayoutManager = new LinearLayoutManager(this);
        mBillRecyclerView.setLayoutManager(mLayoutManager);
        mBillRecyclerView.setHasFixedSize(true);
        mBillRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new UserProxyAdapter(this);
        mBillRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * Only calls the superclass; no state is reloaded on resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.search_btn, R.id._left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id._left:
                finish();
                break;
            case R.id.search_btn:
                String searchText = mSearchContent.getText().toString().trim();

                // Blank or space-only input sends no request and asks the user for an invitation
                // code or the last four digits of a phone number.
                if (searchText.isEmpty()) {
                    ToastUtils.showToast(mContext, "请输入搜邀请码或手机号后四位！");
                    return;
                }
                getUserBills(searchText);
                break;
        }
    }

    /**
     * 数据请求
     *
     * @param searchText 搜索内容
     */
    private void getUserBills(String searchText) {
        if (null != mLoading) mLoading.show();
        JDDataModel.getProxyList(searchText, new ResponseCallback<ArrayList<ProxyCode>>() {
            @Override
            public void onSuccess(ArrayList<ProxyCode> proxyCodes) {
                //获取代理列表
                mProxyCodes.clear();
                // Replaced rather than appended, so positions line up with the adapter, which is
                // given the same list.
                mProxyCodes.addAll(proxyCodes);
                mAdapter.updata(proxyCodes);

                if (mLoading.isShowing() && null != mLoading) mLoading.dismiss();
            }

            @Override
            public void onFailure(String message) {
                // The server's failure message is shown as is, and the previous results stay in
                // both the list and the adapter.
                ToastUtils.showToast(mContext, message);
                if (mLoading.isShowing() && null != mLoading) mLoading.dismiss();
            }
        });
    }

    @Override
    public void onItemClick(View view, final int postion) {
        final JDDialog dialog = new JDDialog(mContext);
        // The message says a superior proxy can be set only once and names the chosen row's phone;
        // cancel only closes the dialog.
        dialog.setMessage("上级代理只能设置一次，是否设置" + mProxyCodes.get(postion).getPhone() + "为上级代理？")
                .setRightButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed after the key request starts; the result arrives
                        // later through getEncryKey's callback.
                        getEncryKey(mProxyCodes.get(postion).getProxyId());
                        dialog.dismiss();
                    }
                }).setLeftButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 获取秘钥
     */
    private void getEncryKey(final String proxyId) {
        // Shows the spinner only if it is not already visible; on success it stays up so it also
        // covers getvcode.
        if (null != mLoading && !mLoading.isShowing()) mLoading.show();
        JDDataModel.getEncryptionKey("3", new ResponseCallback<String>() {
            @Override
            public void onSuccess(String encryptionKey) {
                // If encryption throws, the stack trace is printed and the key as received is
                // passed on unchanged.
                try {
                    encryptionKey = RSAEncrypt.encryptByPrivateKey(encryptionKey, "YOUR_RSA_PRIVATE_KEY");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getvcode(proxyId, encryptionKey);
            }

            @Override
            public void onFailure(String message) {
                // A failure here ends the chain, so the spinner is dismissed and setSupperProxy is
                // never called.
                ToastUtils.showToast(mContext, message);
                if (null != mLoading && mLoading.isShowing()) mLoading.dismiss();
            }
        });
    }

    /**
     * 设置上级代理
     *
     * @param proxyId   代理ID
     * @param vcodeText 加密秘钥
     */
    private void getvcode(final String proxyId, String vcodeText) {
        // Final step of the chain: success dismisses the spinner, shows a toast and finishes the
        // activity; failure shows the message and keeps the screen open, so the user can pick a
        // row and try again.
        JDDataModel.setSupperProxy(proxyId, vcodeText, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean booleanResponse) {
                if (null != mLoading && mLoading.isShowing()) mLoading.dismiss();
                ToastUtils.showToast(mContext, "设置成功");
                finish();
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(mContext, message);
                if (null != mLoading && mLoading.isShowing()) mLoading.dismiss();
            }
        });
    }
}
