/*
 * Lets the user set a price, a minimum batch and a unit for a product, then hands the three
 * strings back to the calling screen as an activity result. onCreate binds the views, builds the
 * unit-picker dialog and fills the fields from the launching intent. It then requests the unit
 * list for a category id cut from the intent. On success the list is filled and its first unit
 * becomes the default. On failure the error is shown and the screen closes. The chosen unit lives
 * in the static unitStr, which the picker, the request callback and the commit step all read or
 * write.
 */
package com.gs.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.go.chatlib.R;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.GategoryUnit;
import com.gs.util.ToastUtils;
import com.gs.adapter.UnitListdapter;
import com.gs.base.BaseActivity;
import com.gs.util.LoadingProgress;
import com.gs.util.MoneyTextWatcher;

import java.util.ArrayList;

/**
 * 返回价格 页面
 * 1.commit：拿到“价格”和“产品单位”返回到上一级发布农货界面
 */
public class PriceReturnActivity extends BaseActivity {

    @BindView(R.id.actionbar_tv_title) TextView actionbar_tv_title;
    @BindView(com.renvalor.nc.R.id.actionbar_img_left) ImageView mActionbarImgBack;
    @BindView(com.renvalor.nc.R.id.unit_tv) TextView mTextUnit;
    @BindView(com.renvalor.nc.R.id.unit_atLeast) TextView mUnitAtLeast;
    @BindView(com.renvalor.nc.R.id.price) EditText mPriceEt;
    @BindView(com.renvalor.nc.R.id.batch) TextView mBatch;

    private ArrayList<GategoryUnit> mUnits;
    private LayoutInflater inflater;
    private Dialog unitListDialog;
    private View unitListView;
    private ListView unit_list;
    private UnitListdapter unitAdapter;
    String mPriceIntent;
    String mBatchIntent;
    String mUnitIntent;
    String mCategoryId;
    /**
     * Static, so the last chosen unit is shared by every instance and carries over from one
     * opening of this screen to the next. It starts as an empty string.
     */
    private static String unitStr="";
    private LoadingProgress mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.renvalor.nc.R.layout.activity_price_return);
        ButterKnife.bind(this);
        actionbar_tv_title.setText("货品价格");
        // Must run before getCateUnits, because the request callback fills mUnits and refreshes
        // the adapter that initDialog creates.
        initDialog();
        mLoading = new LoadingProgress(this);
        mPriceIntent = getIntent().getStringExtra("add_price");
        mBatchIntent = getIntent().getStringExtra("add_batch");
        mUnitIntent = getIntent().getStringExtra("add_unit");
        String oldCateID = getIntent().getStringExtra("type_layer");
        // Keeps characters 1 to 4 of an id longer than six characters. For example, "0123456"
        // gives "1234". A shorter or missing id sends an empty string to the unit request.
        if (oldCateID != null && oldCateID.length()>6){
            mCategoryId = oldCateID.substring(1,5);
        }else{
            mCategoryId = "";
        }
        if (mPriceIntent!=null){
            mPriceEt.setText(mPriceIntent);
        }
        if (mBatchIntent!=null){
            mBatch.setText(mBatchIntent);
        }
        if (mUnitIntent!=null){
            // The incoming unit is only shown as text and never stored in unitStr. The labels are
            // replaced as soon as the request returns at least one unit.
            mTextUnit.setText("元/"+mUnitIntent);
            mUnitAtLeast.setText(mUnitIntent+"起批");
        }
        mPriceEt.addTextChangedListener(new MoneyTextWatcher(mPriceEt));
        getCateUnits();
    }

    private void initDialog() {
        mUnits = new ArrayList<GategoryUnit>();
        inflater = LayoutInflater.from(this);
        unitListView = inflater.inflate(com.renvalor.nc.R.layout.unit_list_dialog, null);
        unitListDialog = new Dialog(this, R.style.myDialogTheme);
        unitListDialog.setContentView(unitListView);
        unitListDialog.setCancelable(true);
        unitListDialog.setCanceledOnTouchOutside(true);
        unit_list = (ListView) unitListView.findViewById(com.renvalor.nc.R.id.unit_list);
        Button ok = (Button) unitListView.findViewById(com.renvalor.nc.R.id.unit_ok);
        unitAdapter = new UnitListdapter(this);
        unit_list.setAdapter(unitAdapter);
        unit_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a row only marks it in the adapter and stores its name. The on-screen
                // labels change only when OK is pressed.
                unitAdapter.setPosition(position);
                unitAdapter.notifyDataSetChanged();
                unitStr = mUnits.get(position).getUnitName();

            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies whatever unitStr holds, which is the first unit from the request if no
                // row was tapped.
                mTextUnit.setText("元/"+unitStr);
                mUnitAtLeast.setText(unitStr+"起批");
                unitListDialog.dismiss();
            }
        });
    }

    /**
     * One handler serves the back icon, the unit row that opens the picker, and the commit button.
     * The binding routes all three clicks here.
     */
    @OnClick({com.renvalor.nc.R.id.actionbar_img_left, com.renvalor.nc.R.id.unit_ll, com.renvalor.nc.R.id.commit_btn}) public void onClick(View v) {
        switch (v.getId()) {
            case com.renvalor.nc.R.id.actionbar_img_left:
                finish();
                break;
            case com.renvalor.nc.R.id.unit_ll:
                unitListDialog.show();
                break;
            case com.renvalor.nc.R.id.commit_btn:
                String priceValue = mPriceEt.getText().toString();
                String batchValue = mBatch.getText().toString();
                if (priceValue.isEmpty()){
                    ToastUtils.showToast(this,"请输入价格");
                }else if (batchValue.isEmpty()){
                    ToastUtils.showToast(this,"请输入起批量");
                }else{
                    double price;
                    double batch;
                    // Unparsable text is treated as zero, so it gets the same rejection as a
                    // non-positive number. For example, price "0" with batch "5" reaches the toast
                    // below.
                    try {
                        price = Double.parseDouble(priceValue);
                        batch = Double.parseDouble(batchValue);
                    } catch (NumberFormatException e) {
                        price = 0;
                        batch = 0;
                    }
                    if (price<=0 || batch<=0){
                        ToastUtils.showToast(this,"价格和起批量不能小于0");
                    }else{
                        mUnitAtLeast.setText(unitStr+"起批");
                        Intent intent = new Intent();
                        // The raw text, not the parsed numbers, is returned, so the caller gets
                        // the strings as typed, with the unit taken from unitStr.
                        intent.putExtra("p_price",priceValue);
                        intent.putExtra("p_batch",batchValue);
                        intent.putExtra("p_unit",unitStr);
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * 获取单位列表
     */
    private void getCateUnits(){
        if (mLoading!=null){
            mLoading.show();
        }
        // mCategoryId is empty here when the intent's id was short or missing.
        JDDataModel.getCategoryUnits(mCategoryId, new ResponseCallback<ArrayList<GategoryUnit>>() {
            @Override
            public void onSuccess(ArrayList<GategoryUnit> data) {
                // Clearing first keeps mUnits in step with the adapter's rows, which are refreshed
                // from the same data. Positions tapped in the dialog index into mUnits.
                mUnits.clear();
                mUnits.addAll(data);
                if (!mUnits.isEmpty()) {
                    // When no units come back, this default is skipped and unitStr keeps its
                    // earlier value.
                    unitStr = mUnits.get(0).getUnitName();
                    mTextUnit.setText("元/"+unitStr);
                    mUnitAtLeast.setText(unitStr+"起批");
                }
                unitAdapter.updata(data);
                if (mLoading.isShowing() && mLoading!=null) {
                    mLoading.dismiss();
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (mLoading.isShowing() && mLoading!=null) {
                    mLoading.dismiss();
                }
                ToastUtils.showToast(PriceReturnActivity.this,errorMessage);
                // Closes the screen without setting a result after a failed unit request.
                finish();
            }
        });
    }


}
