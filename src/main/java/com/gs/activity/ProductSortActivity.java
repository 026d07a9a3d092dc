/*
 * Lets the user pick a product category and hands it back to the launching screen as an activity
 * result. On creation it loads the top-level categories into the left list, highlights the first
 * one and loads its subcategories into the right list. Tapping a left row repeats that for the
 * tapped row. Picking a subcategory (through itemValue, called by the right list's adapter),
 * tapping a search result in the grid, or pressing the show-all button ends the screen with
 * RESULT_OK and the extras item_name and item_cid. What the search button does depends on
 * mIntentType, which is read from the launching intent.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.GategoryListInfo;
import com.renvalor.model.info.GategoryListInfo2;
import com.renvalor.nc.R;
import com.gs.adapter.GridViewAdapter;
import com.gs.adapter.LargeAdapter;
import com.gs.adapter.ProductLargerAdapter;
import com.gs.base.BaseActivity;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;

import java.util.ArrayList;

/**
 * Receives subcategory picks from ProductLargerAdapter through MyOnItemClickListener.itemValue,
 * because each new right-list adapter is given this activity as its listener.
 */
public class ProductSortActivity extends BaseActivity implements ProductLargerAdapter.MyOnItemClickListener {

    private Context mContext;

    @BindView(R.id.category_lv)
    ListView mCategoryLv;
    @BindView(R.id.product_list)
    ListView mContentLv;
    @BindView(R.id._title)
    TextView mTitle;
    @BindView(R.id._left)
    ImageView mBackIv;
    @BindView(R.id.search_content)
    EditText mSearchContent;
    @BindView(R.id.search_btn)
    Button mSearchBtn;
    @BindView(R.id.top_search)
    LinearLayout topSearchLLin;
    @BindView(R.id.seach_sort_one_lin)
    LinearLayout mSearchSortOneLin;
    @BindView(R.id.seach_sort_two_lin)
    LinearLayout mSearchSortTwoLin;
    @BindView(R.id.category_gv_test)
    GridView myGridView;
    @BindView(R.id.product_all_btn)
    Button mProductAllBtn;//显示全部按钮

    /**
     * Adapter for the left list; its tag marks which top-level row is drawn as selected.
     */
    private LargeAdapter adapter;
    /**
     * Top-level categories. A left-list click position is used as an index into this list, so its
     * order has to match the rows that adapter shows.
     */
    private ArrayList<GategoryListInfo> mLGategoryListInfos;
    /**
     * Subcategories of the currently selected top-level category, cleared and refilled on each
     * successful load.
     */
    private ArrayList<GategoryListInfo> mDetailslistInfos;
    /*最大分类名称、编码*/
    private String LargerCID, LargerName;
    private LoadingProgress mLoading;
    private ProductLargerAdapter mProductAdapter;
    /**
     * Per instance. Each initView sets it from its own launching intent, so it holds the value
     * this screen was created with.
     */
    private int mIntentType;

    /**
     * Binding has to run before initView, because initView writes to bound views. initView has to
     * run before getDate, because the request callbacks use the adapter, the lists and mLoading
     * that initView creates.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_sort);
        ButterKnife.bind(this);
        initView();
        getDate();
        myListener();
    }

    private void initView(){
        mTitle.setText("请选择商品分类");
        // Defaults to 0 when the launching intent has no intent_type extra.
        mIntentType = getIntent().getIntExtra("intent_type",0);
        mContext = this;
        mLoading = new LoadingProgress(this);
        mLGategoryListInfos = new ArrayList<>();
        mDetailslistInfos = new ArrayList<>();
        adapter = new LargeAdapter(mContext);
        mCategoryLv.setAdapter(adapter);

        mSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only clearing the box brings back the category panel. Typing text does not
                // switch panels; only a non-empty search result shows the results panel.
                if (s.length() == 0){
                    mSearchSortOneLin.setVisibility(View.VISIBLE);
                    mSearchSortTwoLin.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The show-all button appears only when the screen was opened for a home purchase. Only
        // then can the whole top-level category be returned.
        if(mIntentType == ProductSecondSortActivity.INTENT_TYPE_HOME_PURCHASE){
            mProductAllBtn.setVisibility(View.VISIBLE);
        }else{
            mProductAllBtn.setVisibility(View.GONE);

        }
    }

    @OnClick({R.id.search_btn, R.id.product_all_btn,R.id._left})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.search_btn:
                String string = mSearchContent.getText().toString();
                // Only a truly empty string is rejected; text made of spaces is passed on as a
                // search term.
                if (string.isEmpty()){
                    ToastUtils.showToast(mContext,"请输入查找内容！");
                }else{
                    // Each launch type gets its own search path: open the category search screen,
                    // search in place into the grid, or open the details screen. Any other launch
                    // type does nothing on search.
                    if(mIntentType == ProductSecondSortActivity.INTENT_TYPE_ADD){
                        intentActivity(string,ProductSecondSortActivity.INTENT_TYPE_ADD);
                    }else if(mIntentType == ProductSecondSortActivity.INTENT_TYPE_RESULT||
                            mIntentType == ProductSecondSortActivity.INTENT_TYPE_HOME_PURCHASE){
                        searchSortTwo(string);
                    }else if(mIntentType == ProductSecondSortActivity.INTENT_TYPE_HOME_MORE){
                        Intent i = new Intent(mContext,SearchDetailsActivity.class);
                        i.putExtra("search_content",string);
                        mContext.startActivity(i);
                    }
                }
                break;
            case R.id.product_all_btn:
                // Returns the top-level category that is highlighted at that moment, without
                // type_layer. LargerName and LargerCID are set only after the first load succeeds
                // or a row is clicked, so a press before that returns null extras.
                Intent intent = new Intent();
                intent.putExtra("item_name",LargerName);
                intent.putExtra("item_cid",LargerCID);

                setResult(RESULT_OK,intent);
                this.finish();

                break;

            case R.id._left:
                finish();
                break;

        }
    }

    /**
     * Requests the category list with the fixed argument "1", and its results fill the left list.
     */
    private void getDate(){
        //获得最大分类
        JDDataModel.getCategory("1", new ResponseCallback<ArrayList<GategoryListInfo>>() {
            @Override
            public void onSuccess(ArrayList<GategoryListInfo> gategoryListInfos) {
                // The list is appended to before the empty check. On an empty reply nothing is
                // highlighted, the selection fields stay unset and the right list stays empty.
                mLGategoryListInfos.addAll(gategoryListInfos);
                if(!gategoryListInfos.isEmpty()){
                    adapter.setDate(gategoryListInfos);
                    adapter.setTag(0);
                    LargerCID = gategoryListInfos.get(0).getId();
                    LargerName = gategoryListInfos.get(0).getName();
                    // Preselects the first top-level row so the right list is not blank when the
                    // screen opens. For example, with categories [A, B], LargerCID becomes A's id
                    // and A's subcategories are loaded.
                    getSecondSort(mLGategoryListInfos.get(0).getId());
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(mContext,message);
                // A failed top-level load closes the screen, because nothing on it works without
                // categories.
                finish();
            }
        });
    }
    private void myListener(){
        mCategoryLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the clicked category first, so the show-all button returns it even before
                // its subcategories arrive.
                LargerCID  = mLGategoryListInfos.get(position).getId();
                LargerName = mLGategoryListInfos.get(position).getName();
                adapter.setTag(position);
                getSecondSort(mLGategoryListInfos.get(position).getId());
            }
        });
    }

    private void getSecondSort(final String cid){
        try{
            // Shows the loading dialog only if it is not already up, so rapid row taps do not
            // stack dialogs.
            if(mLoading!=null&&!mLoading.isShowing()){
                mLoading.show();
            }
            JDDataModel.getCategory(cid, new ResponseCallback<ArrayList<GategoryListInfo>>() {
                @Override
                public void onSuccess(ArrayList<GategoryListInfo> gategoryListInfos) {
                    mDetailslistInfos.clear();
                    mDetailslistInfos.addAll(gategoryListInfos);
                    // A new adapter is built for each response and given mIntentType, so rows can
                    // act on the launch type. Passing this activity as listener routes a row pick
                    // to itemValue.
                    mProductAdapter = new ProductLargerAdapter(mContext,mIntentType,gategoryListInfos);
                    mProductAdapter.setItemClickListener(ProductSortActivity.this);
                    mContentLv.setAdapter(mProductAdapter);
                    if(mLoading!=null&&mLoading.isShowing()){
                        mLoading.dismiss();
                    }
                }

                @Override
                public void onFailure(String message) {
                    if(mLoading!=null&&mLoading.isShowing()){
                        mLoading.dismiss();
                    }
                    ToastUtils.showToast(mContext,message);
                    // Unlike a failed search, a failed subcategory load closes the whole screen.
                    finish();
                }
            });
        }catch (Exception e){

        }


    }

    @Override
    public void itemValue(GategoryListInfo2 categoryInfos2) {
        Intent intent = new Intent();
        intent.putExtra("item_name", categoryInfos2.getName());
        intent.putExtra("item_cid", categoryInfos2.getId());
        intent.putExtra("type_layer", categoryInfos2.getTypeLayer());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /*搜索，跳转页面*/
    private void intentActivity(String name,int intenttypes){
        // Hands the search term and the same launch type to SearchCategroyActivity, and this
        // screen stays open beneath it.
        Intent in = new Intent(mContext,SearchCategroyActivity.class);
        in.putExtra("search_name",name);
        in.putExtra("intent_type",intenttypes);
        startActivity(in);
    }

    /*搜索二级分类*/
    private void searchSortTwo(String name){
        // Shows the dialog without the isShowing check that getSecondSort uses.
        if(mLoading!=null){
            mLoading.show();
        }

        JDDataModel.getCategoryList(name, new ResponseCallback<ArrayList<GategoryListInfo2>>() {
            @Override
            public void onSuccess(final ArrayList<GategoryListInfo2> categoryList2) {
                // On an empty result it shows a toast and still sets a new empty grid adapter,
                // which clears earlier results. The panels are switched only when something was
                // found.
                if(categoryList2.isEmpty()){
                    ToastUtils.showToast(mContext,"未找到相关数据！");
                }else{
                    mSearchSortOneLin.setVisibility(View.GONE);
                    mSearchSortTwoLin.setVisibility(View.VISIBLE);
                }

                GridViewAdapter adapter = new GridViewAdapter(mContext, categoryList2);
                myGridView.setAdapter(adapter);
                if( mLoading.isShowing()&&mLoading!=null){
                    mLoading.dismiss();
                }

                // The listener captures this response's list, so a grid position always indexes
                // the results it was built from.
                myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent();
                        intent.putExtra("item_name", categoryList2.get(position).getName());
                        intent.putExtra("item_cid", categoryList2.get(position).getId());
                        intent.putExtra("type_layer", categoryList2.get(position).getTypeLayer());
                        setResult(RESULT_OK, intent);
                        finish();

                    }
                });
            }

            @Override
            public void onFailure(String message) {
                if( mLoading.isShowing()&&mLoading!=null){
                    mLoading.dismiss();
                }
                // A failed search leaves the screen open so the user can try again.
                ToastUtils.showToast(mContext,message);
            }
        });
    }
}
