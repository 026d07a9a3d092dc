/*
 * Shows the "我的店铺" (my shop) screen, a title bar plus management entries that open the commodity,
 * order and staff management screens. onCreate sets the layout, then initView looks up the views
 * and routes their clicks to this activity's onClick, then initDate requests the category list.
 * While that request is in flight a LoadingProgress dialog is shown, and both callbacks dismiss
 * it. On success the category list is stored in catList, and on failure the error text is shown as
 * a toast.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.models.ModeCodeCat;
import com.renvalor.model.parser.CatListParser;
import com.renvalor.nc.R;
import com.gs.base.BaseActivity;
import com.gs.util.LoadingProgress;

import java.util.ArrayList;

import lhl.com.pplibrary.utils.ToastUtils;

public class MyShopActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Captured at field initialisation, so it is the activity itself and is used wherever a
     * Context is needed, including inside callbacks.
     */
    private Context mContext = MyShopActivity.this;
    private ImageView mBar_backIv;
    private TextView mBar_TitleTv;
    private LinearLayout mCommodityManagerLl, mBillManagerLl, mPeopleManagerLl, mAddCommodityLlayout;

    private LoadingProgress mLoading;
    /**
     * Filled by the getCatList success callback; stays null until that call returns.
     */
    private ArrayList<CatListParser> catList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myshop);
        initView();
        // initView must run first because initDate uses mLoading, which initView creates.
        initDate();
    }

    /**
     * Every clickable view found here is registered with this activity as its listener, so onClick
     * must have a case for any id that should react.
     */
    private void initView() {
        mLoading = new LoadingProgress(this);
        mAddCommodityLlayout = (LinearLayout) findViewById(R.id.add_commodity_ll);
        mAddCommodityLlayout.setOnClickListener(this);

        mBar_backIv = (ImageView) findViewById(R.id._left);
        mBar_backIv.setOnClickListener(this);
        mBar_TitleTv = (TextView) findViewById(R.id._title);
        mBar_TitleTv.setText("我的店铺");

        mCommodityManagerLl = (LinearLayout) findViewById(R.id.commodity_manager_ll);
        mCommodityManagerLl.setOnClickListener(this);

        mBillManagerLl = (LinearLayout) findViewById(R.id.bill_manager_ll);
        mBillManagerLl.setOnClickListener(this);

        mPeopleManagerLl = (LinearLayout) findViewById(R.id.people_manager_ll);
        mPeopleManagerLl.setOnClickListener(this);
    }

    /**
     * Shows the loading dialog only if it is not already up, then starts the asynchronous category
     * request.
     */
    private void initDate() {
        if (!mLoading.isShowing() && mLoading != null)
            mLoading.show();
        JDDataModel.getCatList(new ResponseCallback<ModeCodeCat>() {
            @Override
            public void onSuccess(ModeCodeCat modeCodeCat) {
                if (mLoading.isShowing() && mLoading != null)
                    mLoading.dismiss();
                // Replaces catList with whatever the response holds.
                catList = modeCodeCat.getData();
                // Picks the first category, or null when the list is empty, so an empty response
                // does not throw here.
                CatListParser cat1Info = catList.isEmpty() ? null : catList.get(0);
            }

            @Override
            public void onFailure(String error) {
                if (mLoading.isShowing() && mLoading != null)
                    mLoading.dismiss();
                ToastUtils.showToast(mContext, error);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // One Intent serves all branches; only its target class is set per case, and ids with no
        // case start nothing.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.commodity_manager_ll://商品管理
                intent.setClass(mContext, CommodityManagerActivity.class);
                startActivity(intent);
                break;

            case R.id.bill_manager_ll://订单管理
                intent.setClass(mContext, BillManagerActivity.class);
                startActivity(intent);
                break;

            case R.id.people_manager_ll://人员管理
                intent.setClass(mContext, PeopleManagerActivity.class);
                startActivity(intent);
                break;

            case R.id._left://返回
                finish();
                break;
        }

    }
}
