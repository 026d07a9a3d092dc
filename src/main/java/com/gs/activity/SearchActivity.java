/*
 * Shows a search screen with two parts. One part is a history of past keywords, stored in
 * SharedPreferences and drawn as tappable labels. The other is a paged hot-search product list,
 * loaded through JDDataModel into a RecyclerView inside an XRefreshView. Submitting a keyword, by
 * the button or the keyboard's search action, opens SearchDetailsActivity, stores the keyword and
 * closes this screen. Paging state lives in PAGE, canLoadMore and purchasInfos: onRefreshDate
 * resets them, onLoadMore advances PAGE, and initData's callbacks update them from each response.
 * initSearchHistory must run before saveHostory, because initSearchHistory is what assigns mPref.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.CommodityItemInfo;
import com.renvalor.model.models.SearchItemCode;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.xrefreshview.XRefreshView;
import com.gs.adapter.SearchProductAdapter;
import com.gs.base.BaseActivity;
import com.gs.util.Infomation;
import com.gs.util.ToastUtils;
import com.gs.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements TextView.OnEditorActionListener{
    /**
     * Preference key whose value holds every saved keyword joined by commas, newest first, with a
     * trailing comma, e.g. "c,b,a,".
     */
    public static final String KEY_SEARCH_HISTORY_KEYWORD = "key_search_history_keyword";

    @BindView(R.id.back_iv)
    ImageView mBack;
    @BindView(R.id.search_content)
    EditText mSearchContent;
    @BindView(R.id.flowlayout)
    FlowLayout mFlowLayout;
    private Context mContext = this;
    @BindView(R.id.history_ll)
    LinearLayout mHostoryLL;
    @BindView(R.id.btn_add_ad)
    Button btn_add_ad;
    private LayoutInflater mInflater;
    /**
     * 搜索记录关键词集合
     */
    private List<String> mHistoryKeywords;
    private SharedPreferences mPref ;
    @BindView(R.id.xrefreshview)
    XRefreshView mXRefreshView ;
    /**
     * Every item received since the last refresh, across all pages; its size is compared with the
     * server's record count to decide canLoadMore.
     */
    private ArrayList<CommodityItemInfo> purchasInfos;

    private LinearLayoutManager mLayoutManager;
    @BindView(R.id.buy_bill_recyclerview)
    RecyclerView mOfferRecyclerView;
    private SearchProductAdapter mAdapter;

    /**
     * Static, so the page number outlives this activity instance; onRefreshDate resets it to 1
     * before the first request.
     */
    private static int PAGE = 1;
    /**
     * Page size sent with every request.
     */
    private static int ROWS = 20;

    /**
     * True while the server reports more records than purchasInfos holds; set in onRefreshDate and
     * again in each successful response.
     */
    boolean canLoadMore;

    @Override
    protected void onCreate(Bundle userInformation) {
        super.onCreate(userInformation);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        initView();
    }


    private void initView(){

        mInflater = LayoutInflater.from(this);
        mHistoryKeywords = new ArrayList<>();

        // Runs before the list setup and assigns mPref, which saveHostory reads later.
        initSearchHistory();

        mSearchContent.setOnEditorActionListener(this);


        purchasInfos = new ArrayList<CommodityItemInfo>();
        mLayoutManager = new LinearLayoutManager(mContext);
        mOfferRecyclerView.setLayoutManager(mLayoutManager);
        mOfferRecyclerView.setHasFixedSize(true);
        mOfferRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new SearchProductAdapter(mContext, 1);
        mOfferRecyclerView.setAdapter(mAdapter);


        mXRefreshView.setPullRefreshEnable(true);
        mXRefreshView.setSilenceLoadMore(true);
        mXRefreshView.setMoveHeadWhenDisablePullRefresh(false);
        mXRefreshView.setMoveForHorizontal(true);
        mXRefreshView.setPreLoadCount(5);

        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Re-arms footer loading, which setLoadComplete(true) turns off once the last page
                // has arrived.
                mXRefreshView.setLoadComplete(false);
                onRefreshDate();
            }

            @Override
            public void onLoadMore(boolean isPullUp) {
                // PAGE is advanced before the request and is rolled back on failure.
                if(canLoadMore){
                    PAGE ++;
                    initData(false);
                }else{
                    // Nothing left to fetch: tell the view loading is finished instead of leaving
                    // the footer waiting.
                    mXRefreshView.setLoadComplete(true);
                }
            }
        });
        // Loads page 1 straight away, without waiting for a pull gesture.
        onRefreshDate();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.search_btn, R.id.clear_history,R.id.back_iv,R.id.btn_add_ad})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_btn:
                // Trimmed, so input made only of spaces counts as empty.
                String searchContent = mSearchContent.getText().toString().trim();
                if (searchContent.isEmpty()) {
                    ToastUtils.showToast(mContext,"搜索关键字不能为空！");
                    return;
                }
                Intent intent = new Intent(mContext, SearchDetailsActivity.class);
                intent.putExtra("search_content",searchContent);
                startActivity(intent);

                // Records the keyword before this screen closes.
                saveHostory();
                finish();
                break;
            case R.id.clear_history:
                cleanHistory();
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.btn_add_ad:
                // Three outcomes: a logged-out user goes to LoginActivity; a user whose
                // getHotSearch() is 1 gets a success toast and this screen closes; anyone else
                // opens HotSearchActivity.
                if (!User.getUser().isLogin()) {
                    Intent mintent = new Intent();
                    mContext.startActivity(mintent.setClass(mContext, LoginActivity.class));
                    return;
                }
                if (User.getUser().getHotSearch() == 1){
                    ToastUtils.showToast(mContext,"操作成功");
                    finish();
                    return;
                }
                Intent mintent = new Intent();
                mContext.startActivity(mintent.setClass(mContext, HotSearchActivity.class));
                break;
        }
    }


     /**
      * Prepends the field's text to the stored comma list and to mHistoryKeywords. Example: stored
      * "b,a," and text "c" gives "c,b,a,". Nothing is saved for empty text, or for text already
      * found inside the stored string. That check is a substring test, so "ab" is skipped once
      * "abc" is stored. Nothing is saved either once the list holds more than 15 keywords.
      * commit() writes synchronously, before the callers go on to finish().
      */
     public void saveHostory() {
         String searchContent = mSearchContent.getText().toString();
         String sharedline = mPref.getString(KEY_SEARCH_HISTORY_KEYWORD, "");
          Log.e("tag",""+sharedline);

         Log.e("Tag",""+searchContent);
         Log.e("Tag",""+sharedline.contains(searchContent));

         if (TextUtils.isEmpty(searchContent) || sharedline.contains(searchContent)){
           return;
         }
         if (mHistoryKeywords.size() > 15){
             return;
         }
         SharedPreferences.Editor editor = mPref.edit();
         editor.putString(KEY_SEARCH_HISTORY_KEYWORD,searchContent+","+sharedline);
         editor.commit();

         mHistoryKeywords.add(0, searchContent);
     }



    /**
     * Reads the stored list, shows or hides the history block, and appends one label per keyword
     * to mFlowLayout. split(",") drops trailing empty strings, so "c,b,a," yields three keywords.
     * With nothing stored, mHistoryKeywords stays the empty list made in initView. Labels are only
     * appended here, never cleared, so each call adds a full set.
     */
    public void initSearchHistory() {
        mPref = getSharedPreferences("input", Context.MODE_PRIVATE);
        String sharedline = mPref.getString(KEY_SEARCH_HISTORY_KEYWORD, "");
        if (!TextUtils.isEmpty(sharedline)) {
            List<String> keywords = new ArrayList<>();
            String[] keys = sharedline.split(",");
            for (String key : keys) {
                keywords.add(key);
            }
            mHistoryKeywords = keywords;
        }

        if (mHistoryKeywords.size() > 0){
            mHostoryLL.setVisibility(View.VISIBLE);
        }else{
            mHostoryLL.setVisibility(View.GONE);
        }
        for (int i = 0; i < mHistoryKeywords.size(); i++) {
            TextView textView = (TextView) mInflater.inflate(R.layout.search_label_tv, mFlowLayout,false);
            textView.setText(mHistoryKeywords.get(i));
            // Held in a final local so each label's listener keeps its own keyword.
            final String str = textView.getText().toString();

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, SearchDetailsActivity.class);
                    intent.putExtra("search_content",str);
                    // Unlike the search button, tapping a label neither saves history nor closes
                    // this screen.
                    startActivity(intent);
                }
            });
            mFlowLayout.addView(textView);

        }

    }

    /**
     * Removes the key from storage, then empties the in-memory list and the labels so the screen
     * matches what is stored.
     */
    public void cleanHistory() {
        mPref = getSharedPreferences("input", Context.MODE_PRIVATE);
        mPref.edit().remove(KEY_SEARCH_HISTORY_KEYWORD).commit();
        mHistoryKeywords.clear();
        ToastUtils.showToast(mContext,"清除搜索历史成功!");
        mFlowLayout.removeAllViews();
        mHostoryLL.setVisibility(View.GONE);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String searchContent = v.getText().toString().trim();
            Log.i("SearchActivity", "searchContent == " + searchContent);
            if (searchContent.isEmpty()) {
                ToastUtils.showToast(mContext,"搜索关键字不能为空！");
                return false;
            }
            Intent intent = new Intent(mContext, SearchDetailsActivity.class);
            intent.putExtra("search_content",searchContent);
            startActivity(intent);
            saveHostory();
            finish();
        }
        return false;
    }


    /**
     * Starts over: drops the accumulated items, re-enables paging and requests page 1 with
     * isRefresh true.
     */
    public void onRefreshDate() {
        purchasInfos.clear();
        canLoadMore = true;
        PAGE = 1;
        initData(true);
    }

    /**
     * Requests page PAGE of ROWS items, passing the coordinates held in Infomation. isRefresh
     * decides whether the response replaces the adapter's list or is appended to it, and which
     * XRefreshView state is ended.
     */
    private void initData(final boolean isRefresh) {
        JDDataModel.commodity_mer_List_hotsearch(PAGE, ROWS, 1, Infomation.p_Longitude, Infomation.p_Latitude, new ResponseCallback<SearchItemCode>() {
            @Override
            public void onSuccess(SearchItemCode result) {

                purchasInfos.addAll(result.getItemList());
                int ptr = result.getRecordCount();

                // Example with a record count of 45 and ROWS of 20: after page 1, purchasInfos has
                // 20, so canLoadMore is true; after page 3 it has 45 and canLoadMore becomes
                // false.
                canLoadMore = ptr > purchasInfos.size();

                if (isRefresh) {
                    mAdapter.updata(result.getItemList(), canLoadMore);
                    mXRefreshView.stopRefresh();
                } else {
                    mAdapter.addAll(result.getItemList(), canLoadMore);

                    if (canLoadMore) {
                        mXRefreshView.stopLoadMore();
                    } else {
                        // Last page reached: marks the list fully loaded rather than only stopping
                        // the footer spinner.
                        mXRefreshView.setLoadComplete(true);
                    }
                }
                // Hides the whole list view when nothing at all has been received since the last
                // refresh.
                if(purchasInfos.size() > 0){
                    mXRefreshView.setVisibility(View.VISIBLE);
                }else{
                    mXRefreshView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String msg) {
                // Failure stops the matching spinner and gives a failed page back. Loaded items and
                // canLoadMore are left unchanged.
                if (isRefresh) {
                    mXRefreshView.stopRefresh();
                } else {
                    PAGE--;
                    mXRefreshView.stopLoadMore();
                }
            }
        });
    }
}
