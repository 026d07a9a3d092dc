/*
 * Lists the subcategories of one category and returns the one the user picks to the calling
 * activity. onCreate reads the category name, id and i_type from the intent, shows the name as the
 * title, and fetches subcategories through JDDataModel.getCategory while a loading dialog is
 * shown. On success the rows go to a ProductLargerAdapter, which reports a pick back through
 * itemValue. itemValue puts the name, id and layer into a result Intent with RESULT_OK and closes
 * the activity. On failure the error is shown as a toast and the activity closes.
 */
package com.gs.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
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
import com.gs.adapter.ProductLargerAdapter;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;

import java.util.ArrayList;

public class ProductSecondSortActivity extends Activity implements ProductLargerAdapter.MyOnItemClickListener {
  /**
   * These are the i_type values callers can pass; this activity does not branch on them and only
   * hands iType to the adapter.
   */
  public static int INTENT_TYPE_ADD = 1;
  public static int INTENT_TYPE_RESULT = 2;
  public static int INTENT_TYPE_HOME_MORE = 3;
  public static int INTENT_TYPE_HOME_PURCHASE = 4;
  @BindView(R.id._left)
  ImageView mBackIv;
  @BindView(R.id.product_list)
  ListView mContentLv;
  @BindView(R.id._title)
  TextView mTitle;
  private ProductLargerAdapter adapter;
  private Context mContext;
  private LoadingProgress mLoading;
  private String mCid;
  private ArrayList<GategoryListInfo> mGategoryListInfos;
  private int iType;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_product_second);
    ButterKnife.bind(this);
    mContext = this;
    mLoading = new LoadingProgress(this);
    String categoryName = getIntent().getStringExtra("gategory_name");
    mTitle.setText(categoryName);
    mGategoryListInfos = new ArrayList<>();

    gatetroyID = getIntent().getStringExtra("gategory_id");
    //跳转来源的类型值
    iType = getIntent().getIntExtra("i_type", -1);
    getSecondSort(gatetroyID);
  }

  @OnClick({ R.id._left })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id._left:
        finish();
        break;
    }
  }

  private void getSecondSort(String gategoryID) {

    if (mLoading != null) mLoading.show();
    JDDataModel.getCategory(gategoryID, new ResponseCallback<ArrayList<GategoryListInfo>>() {
      @Override
      public void onSuccess(ArrayList<GategoryListInfo> data) {
        // The activity keeps its own list of the rows, while the adapter is built from the
        // callback's list itself.
        mGategoryListInfos.clear();
        mGategoryListInfos.addAll(data);
        adapter = new ProductLargerAdapter(mContext, iType, data);
        adapter.setItemClickListener(ProductSecondSortActivity.this);
        mContentLv.setAdapter(adapter);

        if (mLoading.isShowing() && mLoading != null) mLoading.dismiss();
      }

      @Override
      public void onFailure(String error) {
        if (mLoading.isShowing() && mLoading != null) mLoading.dismiss();

        ToastUtils.showToast(ProductSecondSortActivity.this, error);
        // Finishing without setResult gives the caller RESULT_CANCELED, so a failed load returns
        // no selection.
        finish();
      }
    });
  }

  /**
   * 设置选中分类作为返回值并关闭界面
   *
   * @param gategoryListInfo
   */
  @Override
  public void itemValue(GategoryListInfo2 gategoryListInfo) {
    Intent mIntent = new Intent();
    mIntent.putExtra("item_value", gategoryListInfo.getName());
    mIntent.putExtra("item_cid", gategoryListInfo.getId());
    mIntent.putExtra("type_layer", gategoryListInfo.getTypeLayer());
    // 设置结果，并进行传送
    this.setResult(RESULT_OK, mIntent);
    finish();
  }

  /**
   * Set from the gategory_id extra in onCreate and passed to getSecondSort.
   */
  private String gatetroyID;

}
