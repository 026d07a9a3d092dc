/*
 * Lets the user pick a product category from a two-level list, or find one by name, and hands the
 * choice back to the caller as an activity result. onCreate binds the views, then initView reads
 * the intent_type extra that decides which buttons show and what a search does, getDate loads the
 * top-level categories behind a synthetic first entry with code "001", and myListener makes each
 * tap on the left list reload the right list through getSecondSort. Picking from the right list
 * (itemValue), from the search grid, or pressing the whole-category button sets RESULT_OK with
 * item_name and item_cid and finishes. mLGategoryListInfos, LargerCID and LargerName are state
 * shared by the load callback, the left-list taps and the whole-category button.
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
import com.renvalor.model.info.MarketCategoryListInfo;
import com.renvalor.nc.R;
import com.gs.adapter.CategoryGridViewAdapter;
import com.gs.adapter.CategoryLargeAdapter;
import com.gs.adapter.CategoryProductLargerAdapter;
import com.gs.base.BaseActivity;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;

import java.util.ArrayList;

/**
 * Implements MyOnItemClickListener so the right-hand adapter can report the entry the user chose
 * through itemValue.
 */
public class CategorySortActivity extends BaseActivity implements CategoryProductLargerAdapter.MyOnItemClickListener {

    @BindView(R.id._left)
    ImageView mBackIv;
    @BindView(R.id.category_lv)
    ListView mCategoryLv;
    @BindView(R.id.product_list)
    ListView mContentLv;
    @BindView(R.id._title)
    TextView mTitle;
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
    Button mProductAllBtn;

    /**
     * Top-level categories backing the left list; index 0 is the synthetic entry added in getDate,
     * so list positions equal indexes here, which myListener relies on.
     */
    private ArrayList<MarketCategoryListInfo> mLGategoryListInfos;
    /**
     * Children of the selected top-level category, cleared and refilled on every getSecondSort.
     */
    private ArrayList<MarketCategoryListInfo> mDetailslistInfos;
    private ArrayList<MarketCategoryListInfo> totalSecondGategoryList = new ArrayList<>();
    private Context mContext;
    private CategoryProductLargerAdapter mProductAdapter;
    private CategoryLargeAdapter adapter;
    private LoadingProgress mLoading;
    //跳转判断标识
    private static int mIntentType;
    //记录分类
    private String LargerCID, LargerName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_sort);
        ButterKnife.bind(this);
        // initView must run before getDate because the load callback uses the adapter and lists
        // created there; myListener comes last and reads the same list.
        initView();
        getDate();
        myListener();
    }

    private void initView() {
        mTitle.setText("请选择商品分类");
        // A missing extra gives 0; the value picks the search branch in onClick and whether the
        // whole-category button shows.
        mIntentType = getIntent().getIntExtra("intent_type", 0);
        mContext = this;
        mLoading = new LoadingProgress(CategorySortActivity.this);
        mLGategoryListInfos = new ArrayList<>();
        mDetailslistInfos = new ArrayList<>();
        adapter = new CategoryLargeAdapter(mContext);
        mCategoryLv.setAdapter(adapter);

        // Only emptying the field restores the browse layout (part one shown, part two hidden);
        // editing the text otherwise leaves the search results on screen.
        mSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    mSearchSortOneLin.setVisibility(View.VISIBLE);
                    mSearchSortTwoLin.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // The whole-category button is offered only in home-purchase mode, where it returns the
        // category chosen on the left rather than a child.
        if (mIntentType == ProductSecondSortActivity.INTENT_TYPE_HOME_PURCHASE)
            mProductAllBtn.setVisibility(View.VISIBLE);
        else
            mProductAllBtn.setVisibility(View.GONE);
    }

    @OnClick({R.id.search_btn, R.id._left, R.id.product_all_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_btn:
                // Empty text shows a toast and stops; ADD mode opens SearchCategroyActivity with
                // the text, RESULT and HOME_PURCHASE search in place through searchSortTwo,
                // HOME_MORE opens SearchDetailsActivity, and any other mode does nothing.
                String search = mSearchContent.getText().toString();
                if (search.isEmpty()) {
                    ToastUtils.showToast(mContext, "请输入查找内容！");
                    return;
                }
                if (mIntentType == ProductSecondSortActivity.INTENT_TYPE_ADD) {
                    intentActivity(search, ProductSecondSortActivity.INTENT_TYPE_ADD);
                } else if (mIntentType == ProductSecondSortActivity.INTENT_TYPE_RESULT ||
                        mIntentType == ProductSecondSortActivity.INTENT_TYPE_HOME_PURCHASE) {
                    searchSortTwo(search);
                } else if (mIntentType == ProductSecondSortActivity.INTENT_TYPE_HOME_MORE) {
                    Intent intent = new Intent(mContext, SearchDetailsActivity.class);
                    intent.putExtra("search_content", search);
                    mContext.startActivity(intent);
                }
                break;
            case R.id._left:
                finish();
                break;

            case R.id.product_all_btn:
                // Returns the current left-hand selection: after the first load that is the
                // synthetic entry with code "001" until another row is tapped; if the load never
                // succeeded both extras are null.
                Intent intent = new Intent();
                intent.putExtra("item_name", LargerName);
                intent.putExtra("item_cid", LargerCID);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void getDate() {
        // Loads the children of root code "001"; a failure shows the message and closes the
        // screen.
        JDDataModel.getAllCategory("001", new ResponseCallback<ArrayList<MarketCategoryListInfo>>() {
            @Override
            public void onSuccess(ArrayList<MarketCategoryListInfo> infos) {
                // The synthetic entry reuses code "001", the code getSecondSort handles without a
                // request, so selecting it shows an empty right list.
                MarketCategoryListInfo listInfo = new MarketCategoryListInfo();
                listInfo.setId("1");
                listInfo.setIsParent(1);
                listInfo.setVarietyCode("001");
                listInfo.setParentCode("001");
                listInfo.setVarietyName("全部");
                mLGategoryListInfos.add(0, listInfo);
                mLGategoryListInfos.addAll(infos);
                // Only a non-empty server list feeds the adapter and selects row 0; with an empty
                // list the left list stays blank even though the synthetic entry is already in
                // mLGategoryListInfos.
                if (!infos.isEmpty()) {
                    adapter.setDate(mLGategoryListInfos);
                    adapter.setTag(0);
                    LargerCID = mLGategoryListInfos.get(0).getVarietyCode();
                    LargerName = mLGategoryListInfos.get(0).getVarietyName();
                    getSecondSort(mLGategoryListInfos.get(0).getVarietyCode());
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(mContext, message);
                finish();
            }
        });

    }

    private void myListener() {
        mCategoryLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Records the tapped category for the whole-category button, passes the position
                // to setTag as getDate does for row 0, then loads its children.
                LargerCID = mLGategoryListInfos.get(position).getVarietyCode();
                LargerName = mLGategoryListInfos.get(position).getVarietyName();
                adapter.setTag(position);
                getSecondSort(mLGategoryListInfos.get(position).getVarietyCode());
            }
        });
    }

    private void getSecondSort(String categoryCode) {
        try {
            // The indicator is shown only when not already up, so quick repeated taps do not stack
            // it.
            if (mLoading != null) {
                if (!mLoading.isShowing())
                    mLoading.show();
            }
            // Code "001" makes no request: the right list gets an adapter over the just-cleared
            // detail list, so it is empty, and the indicator is dismissed here because no callback
            // will do it.
            if (categoryCode.equals("001")) {
                mDetailslistInfos.clear();
                mProductAdapter = new CategoryProductLargerAdapter(mContext, mIntentType, mDetailslistInfos);
                mProductAdapter.setItemClickListener(this);
                mContentLv.setAdapter(mProductAdapter);
                if (mLoading != null) {
                    if (mLoading.isShowing())
                        mLoading.dismiss();
                }
                return;
            }
            JDDataModel.getAllCategory(categoryCode, new ResponseCallback<ArrayList<MarketCategoryListInfo>>() {
                @Override
                public void onSuccess(ArrayList<MarketCategoryListInfo> infos) {
                    mDetailslistInfos.clear();
                    mDetailslistInfos.addAll(infos);
                    // The adapter is built over the callback's own list; mDetailslistInfos holds a
                    // separate copy of its contents.
                    mProductAdapter = new CategoryProductLargerAdapter(mContext, mIntentType, infos);
                    mProductAdapter.setItemClickListener(CategorySortActivity.this);
                    mContentLv.setAdapter(mProductAdapter);
                    if (mLoading != null) {
                        if (mLoading.isShowing())
                            mLoading.dismiss();
                    }
                }

                @Override
                public void onFailure(String message) {
                    if (mLoading != null) {
                        if (mLoading.isShowing())
                            mLoading.dismiss();
                    }
                    ToastUtils.showToast(mContext, message);
                    // A failed child load closes the activity, not just the right list.
                    finish();
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void itemValue(MarketCategoryListInfo info) {
        // Returns the child chosen in the right list; type_layer carries the same code as
        // item_cid.
        Intent intent = new Intent();
        intent.putExtra("item_name", info.getVarietyName());
        intent.putExtra("item_cid", info.getVarietyCode());
        intent.putExtra("type_layer", info.getVarietyCode());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Starts the category search screen with the text and mode; this activity stays open
     * underneath.
     */
    private void intentActivity(String item_name, int type) {
        Intent intent = new Intent(mContext, SearchCategroyActivity.class);
        intent.putExtra("search_name", item_name);
        intent.putExtra("intent_type", type);
        startActivity(intent);
    }

    /**
     * Queries categories by name; a non-empty result swaps the browse layout for the grid, an
     * empty one shows a toast and leaves the grid with an empty adapter.
     */
    private void searchSortTwo(String name) {
        if (mLoading != null)
            mLoading.show();
        JDDataModel.getCategoryByName(name, new ResponseCallback<ArrayList<MarketCategoryListInfo>>() {
            @Override
            public void onSuccess(final ArrayList<MarketCategoryListInfo> infos) {
                if (!infos.isEmpty()) {
                    mSearchSortOneLin.setVisibility(View.GONE);
                    mSearchSortTwoLin.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showToast(mContext, "未找到相关数据！");
                }
                CategoryGridViewAdapter adapter = new CategoryGridViewAdapter(mContext, infos);
                myGridView.setAdapter(adapter);

                if (mLoading.isShowing()) {
                    if (mLoading != null)
                        mLoading.dismiss();
                }

                // The listener closes over this search's infos, so grid positions map to that
                // result list; each new search replaces both adapter and listener.
                myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent();
                        intent.putExtra("item_name", infos.get(position).getVarietyName());
                        intent.putExtra("item_cid", infos.get(position).getVarietyCode());
                        intent.putExtra("type_layer", infos.get(position).getVarietyCode());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }

            @Override
            public void onFailure(String message) {
                if (mLoading.isShowing()) {
                    if (mLoading != null)
                        mLoading.dismiss();
                }
                ToastUtils.showToast(mContext, message);
            }
        });
    }
}
