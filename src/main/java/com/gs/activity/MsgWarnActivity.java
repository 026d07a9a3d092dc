/*
 * Lists notices in a paged RecyclerView inside an XRefreshView. Pulling to refresh resets the
 * paging and loads page 1 into the adapter. Loading more moves to the next page and appends it.
 * After each response, the server's total is compared with the running count of rows received to
 * decide whether more pages exist. The adapter and the refresh view both get that flag. A failed
 * load-more steps the page back so that it can be retried.
 */
package com.gs.activity;

import android.content.Context;
import android.os.Bundle;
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
import com.renvalor.model.models.MsgListCode;
import com.renvalor.nc.R;
import com.renvalor.xrefreshview.XRefreshView;
import com.gs.adapter.NoticeAdapter;
import com.gs.base.BaseActivity;
import com.gs.util.ToastUtils;

public class MsgWarnActivity extends BaseActivity {

    @BindView(R.id.actionbar_tv_left)
    TextView mActionTitletv;
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView mTitle;
    @BindView(R.id.fruit_recycler_view)
    RecyclerView mFuitRecyclerView;
    @BindView(R.id.fruit_xrefreshview)
    XRefreshView mFruitXRefreshView;

    private NoticeAdapter mNoticeAdapter;
    /**
     * PAGE and ROWS are static, so the page counter is shared by every instance of this activity
     * and outlives it. Only onRefreshNotice sets it back to 1.
     */
    private static int PAGE = 1;
    private static int ROWS = 20;
    /**
     * Rows received since the last refresh, compared against the server total to work out
     * canLoadMore.
     */
    private int loadSize;
    private boolean canLoadMore;
    /**
     * 如果 没有数据
     */
    @BindView(R.id.date_empty_linearlaout)
    LinearLayout mEmptyLin;
    private static final String TAG = "MsgWarnActivity";
    private Context mContext = this;
    private Context mContxt = this;
    private LinearLayoutManager mLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);
        initView();
        myListener();
    }

    private void initView() {
        mTitle.setText("公 告");

        mFuitRecyclerView.setHasFixedSize(true);
        mFruitXRefreshView.setPullRefreshEnable(true);
        mFruitXRefreshView.setSilenceLoadMore(true);
        mFruitXRefreshView.setMoveHeadWhenDisablePullRefresh(false);
        mLayoutManager = new LinearLayoutManager(this);
        mFuitRecyclerView.setLayoutManager(mLayoutManager);

        mNoticeAdapter = new NoticeAdapter(mContext);
        mFuitRecyclerView.setAdapter(mNoticeAdapter);

        mFruitXRefreshView.setPinnedTime(500);
        mFruitXRefreshView.setMoveForHorizontal(true);
        mFruitXRefreshView.setPreLoadCount(5);

        mFruitXRefreshView.startRefresh();
    }

    @OnClick({R.id.actionbar_tv_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_tv_left:
                finish();
                break;
        }
    }

    private void noticeMsgs(final boolean isRefresh) {
        JDDataModel.requestMsgList(PAGE, ROWS, new ResponseCallback<MsgListCode>() {
            @Override
            public void onSuccess(MsgListCode msgListCode) {
                Log.i(TAG, " msgListCode == " + msgListCode.getmTotal());
                // For example, with a total of 45 and 20 rows a page: page 1 gives loadSize 20 (45
                // > 20, more), page 2 gives 40 (more), and page 3 adds 5 to reach 45, which is not
                // greater, so loading is marked complete.
                int loadMore = msgListCode.getmTotal();

                loadSize += msgListCode.getmNewsNoticeCodes().size();
                canLoadMore = loadMore > loadSize;
                Log.i(TAG, " canLoadMore == " + canLoadMore);
                // A refresh replaces the adapter's rows; a load-more appends to them.
                if (isRefresh) {
                    mNoticeAdapter.update(msgListCode.getmNewsNoticeCodes(), canLoadMore);
                    mFruitXRefreshView.stopRefresh();
                } else {
                    mNoticeAdapter.addAll(msgListCode.getmNewsNoticeCodes(), canLoadMore);
                    if (canLoadMore) {
                        mFruitXRefreshView.stopLoadMore();
                    } else {
                        mFruitXRefreshView.setLoadComplete(true);
                    }
                }
                // Visibility follows the server total, not this page's size, so an empty later
                // page still leaves the list shown.
                if (loadMore > 0) {
                    mFruitXRefreshView.setVisibility(View.VISIBLE);
                    mEmptyLin.setVisibility(View.GONE);
                } else {
                    mFruitXRefreshView.setVisibility(View.GONE);
                    mEmptyLin.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(mContext, msg);
                if (isRefresh) {
                    mFruitXRefreshView.stopRefresh();
                } else {
                    // Undoes the ++PAGE in onLoadMore so the next load-more asks for the same page
                    // again; a failed refresh leaves PAGE at 1.
                    --PAGE;
                    mFruitXRefreshView.stopLoadMore();
                }
                mEmptyLin.setVisibility(View.VISIBLE);
            }
        });
    }

    private void myListener() {
        mFruitXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                Log.i(TAG, " ==== onRefresh   ==== ");
                // Clears any earlier load-complete state so that loading more works again after a
                // refresh.
                mFruitXRefreshView.setLoadComplete(false);
                onRefreshNotice();
            }

            @Override
            public void onLoadMore(boolean isPullDown) {
                // The page is advanced before the request; onFailure steps it back if the request
                // fails.
                ++PAGE;
                Log.i(TAG, " ==== onLoadMore   ==== ");
                noticeMsgs(false);
            }
        });

    }

    /**
     * The counters must be reset before the request, because the success callback adds this page's
     * size to loadSize and compares it with the total.
     */
    public void onRefreshNotice() {
        loadSize = 0;
        PAGE = 1;
        canLoadMore = true;
        noticeMsgs(true);
    }
}
