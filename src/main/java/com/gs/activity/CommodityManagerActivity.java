/*
 * Product management screen wired by hand with findViewById: a swipe-to-load list, a back button
 * and an operations entry that opens ManagerOperationActivity. The first resume triggers a
 * refresh. Refresh and load-more both wait one second on the layout, hide their indicator, then
 * call initData. initData stops the refresh indicator only when canLoadMore is false, and the
 * refresh path sets canLoadMore to true before calling it.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvalor.nc.R;
import com.renvalor.recyclerview.swipetoloadlayout.OnLoadMoreListener;
import com.renvalor.recyclerview.swipetoloadlayout.OnRefreshListener;
import com.renvalor.recyclerview.swipetoloadlayout.SwipeToLoadLayout;
import com.gs.base.BaseActivity;

/**商品管理页面
 */
public class CommodityManagerActivity extends BaseActivity implements View.OnClickListener,OnLoadMoreListener,OnRefreshListener {

	private SwipeToLoadLayout swipeToLoadLayout;
	private TextView mTitle;
	private ImageView mActionbarImgBack;
	private LinearLayout mAddCommodityLlayout,mManagerOpretionLllayout, mCommEmptyLL;
	private RecyclerView mCommRecyclerView;
	LinearLayoutManager mLayoutManager;
	/**
	 * Set on the first resume, so the automatic refresh runs once per instance, not on every
	 * resume.
	 */
	private boolean isFistLoad;
	private Context mContext = this;
	private int loadSize = 0;
	/**
	 * Starts true, so initView enables load-more when the screen is built; it is read there only
	 * once.
	 */
	private boolean canLoadMore =true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commodity_manager);
		initView();
	}

	private void initView() {
		swipeToLoadLayout = (SwipeToLoadLayout) findViewById(com.go.chatlib.R.id.swipeToLoadLayout);
		swipeToLoadLayout.setOnRefreshListener(this);
		swipeToLoadLayout.setOnLoadMoreListener(this);
		mTitle = (TextView)findViewById(com.go.chatlib.R.id.actionbar_tv_title);
		mTitle.setText("商品管理");
		mActionbarImgBack = (ImageView)findViewById(R.id.actionbar_img_left);
		mActionbarImgBack.setOnClickListener(this);
		mAddCommodityLlayout = (LinearLayout)findViewById(R.id.add_commodity_llayout);
		mAddCommodityLlayout.setOnClickListener(this);
		mManagerOpretionLllayout = (LinearLayout)findViewById(R.id.manager_opretion);
		mManagerOpretionLllayout.setOnClickListener(this);
		mCommEmptyLL = (LinearLayout)findViewById(R.id.comm_empty);
		
		mCommRecyclerView = (RecyclerView)findViewById(com.go.chatlib.R.id.swipe_target);
		mLayoutManager = new LinearLayoutManager(this);
		mCommRecyclerView.setLayoutManager(mLayoutManager);
		mCommRecyclerView.setHasFixedSize(true);
		mCommRecyclerView.setItemAnimator(new DefaultItemAnimator());
		if (canLoadMore) {
			swipeToLoadLayout.setLoadMoreEnabled(true);
		}else {
			swipeToLoadLayout.setLoadMoreEnabled(false);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		//下拉刷新自动开始
		if (!isFistLoad) {  
			swipeToLoadLayout.setRefreshing(true);  
			isFistLoad = true;  
		}
	}

	@Override
	public void onClick(View arg0) {
		Intent mIntent = new Intent();
		switch(arg0.getId()) {
		case R.id.manager_opretion:
			mIntent.setClass(this, ManagerOperationActivity.class);
			startActivity(mIntent);
			break;
		case R.id.actionbar_img_left:
			finish();
			break;
		default:
			break;
		}
	}


	/**
	 * 查询数据
	 */
	private void initData( final boolean isRefresh) {
		// Any call while canLoadMore is true returns without doing anything.
		if (!canLoadMore) {
			swipeToLoadLayout.setRefreshing(false);
			return;
		}
	}

	@Override
	public void onLoadMore() {
		// postDelayed runs the task on the main thread after 1000 ms, so the indicator stays
		// visible for at least that long.
		swipeToLoadLayout.postDelayed(new Runnable() {
			@Override
			public void run() {
				swipeToLoadLayout.setLoadingMore(false);
				initData(true);
			}
		}, 1000);
	}

	@Override
	public void onRefresh() {
		swipeToLoadLayout.postDelayed(new Runnable() {
			@Override
			public void run() {
				swipeToLoadLayout.setRefreshing(false);
				// 还原数据
				loadSize = 0;
				canLoadMore = true;
				initData(false);
			}
		}, 1000);
	}
}
