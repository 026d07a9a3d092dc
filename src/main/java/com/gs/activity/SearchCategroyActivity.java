/*
 * Searches categories by keyword and shows the matches in a grid; the first search uses the
 * "search_name" extra and later ones use the text field. What a tapped cell does depends on the
 * "intent_type" extra. With ProductSecondSortActivity.INTENT_TYPE_RESULT, the bottom bar is hidden
 * and taps do nothing. Otherwise the category is handed to AddcommodityActivity and this screen
 * closes. The bottom bar's button opens AddNewCategoryDialog, and the submitted name is sent with
 * JDDataModel.addCategory. Each request shows the shared LoadingProgress, and both of its
 * callbacks dismiss it.
 */
package com.gs.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.GategoryListInfo2;
import com.renvalor.nc.R;
import com.gs.adapter.GridViewAdapter;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;
import com.gs.widget.AddNewCategoryDialog;

import java.util.ArrayList;

public class SearchCategroyActivity extends Activity {
    @BindView(R.id._left)
    ImageView mBackIv;
    @BindView(R.id.category_gv_test)
    GridView myGridView;
    @BindView(R.id._title)
    TextView mTitle;
    @BindView(R.id.search_content)
    EditText mSearchContent;
    @BindView(R.id.search_btn)
    Button mSearchBtn;
    @BindView(R.id.not_find)
    TextView mNotFindTv;
    @BindView(R.id.add_new_categroy)
    Button mAddNewCategory;
    @BindView(R.id.buttom_ll)
    LinearLayout mButtonLl;
    private Context mContext;

    /**
     * The same list the grid adapter is built from, so a grid position indexes it directly;
     * replaced on each successful search.
     */
    ArrayList<GategoryListInfo2> mCategoryLists;
    private String mSearchName;
    /**添加新类别dialog*/
    AddNewCategoryDialog mAddNewCategoryDialog;
    private LoadingProgress mLoading;
    private int mIntentType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_search);
        ButterKnife.bind(this);
        mContext = this;
        mLoading =new LoadingProgress(this);
        mTitle.setText("搜索");
        // Passed as is to getCategoryList for the first search.
        mSearchName = getIntent().getStringExtra("search_name");

        // Defaults to 0 when the extra is missing.
        mIntentType = getIntent().getIntExtra("intent_type",0);
        if (mIntentType == ProductSecondSortActivity.INTENT_TYPE_RESULT){
            mButtonLl.setVisibility(View.GONE);
        }else{
            mButtonLl.setVisibility(View.VISIBLE);
        }
        search(mSearchName);
        myListener();
    }

    @OnClick({R.id._left, R.id.search_btn, R.id.add_new_categroy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id._left:
                finish();
                break;
            case R.id.search_btn:
                // Not trimmed: only a truly empty field is rejected, so spaces are sent as a
                // keyword.
                String searchName = mSearchContent.getText().toString();
                if (searchName.isEmpty()){
                    ToastUtils.showToast(mContext,"请输入查找内容！");
                    return;
                }
                search(searchName);
                break;
            case R.id.add_new_categroy:
                // The dialog is created once and reused, while its listener is set again each time
                // it opens.
                if (mAddNewCategoryDialog == null){
                    mAddNewCategoryDialog = new AddNewCategoryDialog(mContext);
                }
                mAddNewCategoryDialog.setApplyCatgotyListener(new AddNewCategoryDialog.ApplyCategoryListener() {
                    @Override
                    public void onApply(String content) {
                        appCategory(content);
                    }
                });
                mAddNewCategoryDialog.show();
                break;
        }
    }

    private void search(String keywords){
        if (mLoading != null){
            mLoading.show();
        }
        JDDataModel.getCategoryList(keywords, new ResponseCallback<ArrayList<GategoryListInfo2>>()  {
            @Override
            public void onSuccess(ArrayList<GategoryListInfo2> result) {
                // Stored together with the new adapter, so item clicks and the grid always refer
                // to the same results.
                mCategoryLists = result;
                GridViewAdapter adapter = new GridViewAdapter(mContext,result);
                myGridView.setAdapter(adapter);

                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
            }
            @Override
            public void onFailure(String msg) {
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
                ToastUtils.showToast(mContext,msg);
            }
        });
    }

    private void myListener(){
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // In result mode the tap is ignored here.
                if (mIntentType != ProductSecondSortActivity.INTENT_TYPE_RESULT){
                    // 点击类目之后跳转到发布商品界面
                    Intent intent = new Intent(mContext,AddcommodityActivity.class);
                    intent.putExtra("addcom_type", 1);
                    // Passes the whole selected category object as the extra.
                    intent.putExtra("addcom_data",mCategoryLists.get(position));
                    mContext.startActivity(intent);
                    finish();
                }
            }
        });
    }

    //提交新类别
    private void appCategory(String categoryName){
        if (mLoading != null){
            mLoading.show();
        }
        JDDataModel.addCategory(categoryName, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                ToastUtils.showToast(mContext,"提交成功,请等待审核！");
                // The dialog closes only on success, so after a failure it stays open.
                mAddNewCategoryDialog.dismiss();
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
                ToastUtils.showToast(mContext,msg);
            }
        });
    }
}
