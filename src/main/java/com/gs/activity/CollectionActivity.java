/*
 * Shows the user's collected items as a paged list with pull-to-refresh and silent load-more. Each
 * resume starts a refresh, which resets the counters and requests page 1. Each load-more raises
 * the shared page number and requests the next page. searchDate's callback adds rows to commList,
 * which backs item clicks, and passes the same rows to the adapter, so both must stay in step for
 * positions to match. The running count loadSize, checked against the server total, decides
 * whether more pages remain.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.CommodityItemInfo;
import com.renvalor.model.models.ComItemCode;
import com.renvalor.nc.R;
import com.renvalor.xrefreshview.XRefreshView;
import com.gs.adapter.MyProductAdapter;
import com.gs.base.BaseActivity;
import com.gs.core.MyItemClickListener;
import com.gs.util.ToastUtils;

import java.util.ArrayList;

public class CollectionActivity extends BaseActivity implements MyItemClickListener {
	@BindView(R.id.xrefreshview)
	XRefreshView mXRefreshView;
	@BindView(com.go.chatlib.R.id.actionbar_tv_title) TextView mTitle;
	@BindView(R.id.date_empty_linearlaout)	LinearLayout mCommEmptyLL;
	@BindView(R.id.sale_recycler_view)RecyclerView mCommRecyclerView;
	LinearLayoutManager mLayoutManager;
	private Context mContext = this;
	/**
	 * Static, so one page number is shared by every instance of this activity and outlives it;
	 * onRefreshDate resets it to 1.
	 */
	private static int PAGE =1;
	private static int ROWS =20;
	/**
	 * Number of rows received since the last refresh, compared with the server's total.
	 */
	private int loadSize;
	boolean canLoadMore;
	MyProductAdapter pAdapter;
	private ArrayList<CommodityItemInfo> commList;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collection);
		ButterKnife.bind(this);
		initControls();
		myListener();
	}
	
	private void initControls() {
		commList = new ArrayList<CommodityItemInfo>();
		mTitle.setText("我的收藏");
		mLayoutManager = new LinearLayoutManager(this);
		mCommRecyclerView.setLayoutManager(mLayoutManager);
		mCommRecyclerView.setHasFixedSize(true);
		mCommRecyclerView.setItemAnimator(new DefaultItemAnimator());
		pAdapter = new MyProductAdapter(mContext, 0);
		mCommRecyclerView.setAdapter(pAdapter);
		pAdapter.setOnItemClickListener(this);
		//下拉刷新
		mXRefreshView.setPullRefreshEnable(true);
		// 开启自动加载功能时，若出现了伪加载更多，屏蔽AdapterView的加载更多提示。
		mXRefreshView.setSilenceLoadMore(true);
		mXRefreshView.setMoveHeadWhenDisablePullRefresh(false);
		//设置刷新完成以后，headerview固定的时间
		mXRefreshView.setPinnedTime(500);
		mXRefreshView.setMoveForHorizontal(true);
		//设置静默加载时提前加载的item个数
		mXRefreshView.setPreLoadCount(5);
	}
	/**
	 * Runs on every return to the screen, so the list reloads from page 1 each time, not only on
	 * first show.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		//下拉刷新自动开始
		mXRefreshView.startRefresh();
	}

	@OnClick(R.id.actionbar_img_left)
	public void onClick(View mView) {
		switch(mView.getId()) {
		case R.id.actionbar_img_left:
			finish();
			break;
		default:
			break;
		}
	}
	@Override
	public void onItemClick(View view, int position) {
		Intent intent = new Intent(mContext, ProductDetailsActivity.class);
		// position indexes commList, which holds the same rows in the same order as the adapter.
		intent.putExtra("ProductID", commList.get(position).getId());
		intent.putExtra("lon", commList.get(position).getLon());
		intent.putExtra("lat", commList.get(position).getLat());
		intent.putExtra("distance", commList.get(position).getDistance());
		startActivity(intent);
	}



	/**
	 * 搜索查询
	 */
	private void searchDate( final boolean isRefresh) {
		JDDataModel.collectionList(PAGE, ROWS, new ResponseCallback<ComItemCode>() {
			@Override public void onSuccess(ComItemCode data) {
				// commList grows across pages and is emptied when a refresh response arrives.
				if (isRefresh) {
					commList.clear();
				}
				commList.addAll(data.getRows());
				// 查看是否可以加载更多
				final int all = data.getTotal();
				// Example with a total of 45 and 20 rows per page: after page 1 loadSize is 20 and
				// more can load. After page 3 it reaches 45, canLoadMore turns false and the
				// footer is marked load complete.
				loadSize = loadSize + data.getRows().size();
				canLoadMore = all > loadSize;
				if (isRefresh) {
					// A refresh replaces the adapter's rows, while a load-more appends to them.
					pAdapter.updata(data.getRows(), canLoadMore);
					mXRefreshView.stopRefresh();
				}else {
					pAdapter.addAll(data.getRows(), canLoadMore);
					if (canLoadMore) {
						mXRefreshView.stopLoadMore();
					}else {
						// 上拉加载完成
						mXRefreshView.setLoadComplete(true);
					}
				}
				// Chooses between the list and the empty placeholder by the accumulated rows, not
				// by this page alone.
				if (commList.size()>0) {
					mXRefreshView.setVisibility(View.VISIBLE);
					mCommEmptyLL.setVisibility(View.GONE);
				}else {
					mXRefreshView.setVisibility(View.GONE);
					mCommEmptyLL.setVisibility(View.VISIBLE);
				}
			}
			@Override public void onFailure(String code) {
				ToastUtils.showToast(mContext, code);
				mCommEmptyLL.setVisibility(View.VISIBLE);
				if (isRefresh) {
					mXRefreshView.stopRefresh();
				}else {
					// Undoes the increment made in onLoadMore, so the next load-more asks for the
					// same page again.
					PAGE--;
					mXRefreshView.stopLoadMore();
				}
			}
		});
	}

	private void myListener() {
		// 加载监听事件
		mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
			//下拉刷新
			@Override public void onRefresh(boolean isPullDown) {
				// Clears the completed state set when the last page arrived, so load-more works
				// again after the refresh.
				mXRefreshView.setLoadComplete(false);
				onRefreshDate();
			}
			//上拉加载
			@Override public void onLoadMore(boolean isSlient) {
				Log.i("SaleManagerFragment", "===========onLoadMore==========");
				PAGE = PAGE+1;
				searchDate(false);
			}
		});

	}
	/**
	 * 刷新数据
	 */
	public void onRefreshDate(){
		// The counter and page are reset before the request so the callback counts from
		// zero; the list is emptied when the response arrives.
		loadSize = 0;
		canLoadMore = true;
		PAGE = 1;
		searchDate(true);
	}

	
}
