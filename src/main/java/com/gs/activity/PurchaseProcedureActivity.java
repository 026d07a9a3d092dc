/*
 * Collects a purchase request and posts it to the server after validating it: category,
 * specification, address, price range, quantity, unit and up to five photos. Category and
 * specification are picked in other activities and come back through onActivityResult, which also
 * stores mTypeLayer for the unit lookup. The unit dialog is built once at creation and filled each
 * time units are fetched. On submit, any photos are uploaded first and their URLs joined into the
 * release info before releaseComm posts it. One loading indicator is shown before each network
 * call and dismissed in its callbacks.
 */
package com.gs.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.GategoryUnit;
import com.renvalor.model.info.ReleaseInfo;
import com.renvalor.model.models.ImgeUrl;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.utils.ImgUtil;
import com.gs.adapter.PhotoAdapter;
import com.gs.adapter.UnitListdapter;
import com.gs.base.BaseActivity;
import com.gs.core.RecyclerItemClickListener;
import com.gs.util.JDDialog;
import com.gs.util.LoadingProgress;
import com.gs.util.SpacesItemDecoration;
import com.gs.util.ToastUtils;
import com.gs.widget.AddressThreeDialog;

import java.util.ArrayList;

import lhl.com.pplibrary.PhotoPicker;
import lhl.com.pplibrary.PhotoPreview;

/***
 * 采购流程页面
 *
 */
public class PurchaseProcedureActivity extends BaseActivity {

    /**
     * Request codes tell the two child activities apart in onActivityResult; they must not clash
     * with 233 and 666, which the photo branch there handles.
     */
    private static final int REQUESTCODE_NAME = 0x0001;
    private static final int REQUESTCODE_SPEC = 0x0002;
    @BindView(R.id.purchase_name)
    TextView mPuchaseName;
    @BindView(R.id.purchase_spec)
    TextView mPurchaseSpec;
    @BindView(R.id.purchase_addre)
    TextView mPurchaseAddre;
    @BindView(R.id.purchase_pri_min)
    EditText mPurchasePriMin;
    @BindView(R.id.purchase_pri_max)
    EditText mPurchasePriMax;
    @BindView(R.id.purchase_pri_other)
    EditText purchasePriOther;
    @BindView(R.id.purchase_num)
    EditText mPurchaseNum;
    @BindView(R.id.purchase_unit)
    TextView mPurchaseUnit;
    @BindView(R.id.purchase_pro_btn)
    Button mPurchaseProBtn;
    @BindView(R.id.purchase_unit2)
    TextView purchaseUnit2;
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView title;
    @BindView(R.id._recycle)
    RecyclerView purchaseProRecycle;

    private Context mContext;
    AddressThreeDialog mAddressThreeDialog;
    private LoadingProgress mLoading;
    /**
     * Category id, taken from the launching intent and replaced whenever a category is picked; it
     * is sent as the cid of the release.
     */
    private String mCid;
    /**
     * Set only from the category picker result, so a unit lookup made before any pick uses an
     * empty category id.
     */
    private String mTypeLayer;
    /**
     * The single list shared by the photo adapter and both pickers; it is cleared and refilled in
     * place rather than replaced.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Maximum photos the picker may return, matching the adapter limit of 5 set in initRecycview
     * and onActivityResult.
     */
    private static final int SELECT_PHOTOS = 5;
    private PhotoAdapter photoAdapter;
    private LayoutInflater inflater;
    private Dialog unitListDialog;
    private ListView unitLv;
    private UnitListdapter unitAdapter;
    private View unitListView;
    /**
     * Pending unit choice in the dialog; it reaches the visible unit fields only when OK is
     * pressed.
     */
    private String unitStr;
    /**
     * Mirrors the rows shown in the unit dialog, so a clicked position maps straight to its unit.
     */
    private ArrayList<GategoryUnit> mUnits;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_procedure_purchase);
        mContext = this;
        // Views must be bound before initview, because initview writes the category name into
        // mPuchaseName.
        ButterKnife.bind(this);
        initview();
        initRecycview();
        myListener();
    }

    private void initview() {
        mLoading = new LoadingProgress(this);
        Intent intent = getIntent();
        if (intent != null) {
            String item_name = intent.getStringExtra("item_name");
            mCid = intent.getStringExtra("item_cid");
            mPuchaseName.setText(item_name);
        }
        initDialog();
    }

    private void initDialog() {
        mUnits=new ArrayList<>();
        inflater = LayoutInflater.from(mContext);
        unitListView = inflater.inflate(R.layout.unit_list_dialog, null);
        unitListDialog = new Dialog(mContext, com.go.chatlib.R.style.myDialogTheme);
        unitListDialog.setContentView(unitListView);
        unitListDialog.setCancelable(true);
        // Touches outside do not close the dialog; the back key or the OK button do.
        unitListDialog.setCanceledOnTouchOutside(false);
        unitLv = (ListView) unitListView.findViewById(R.id.unit_list);
        Button unitOkBtn = (Button) unitListView.findViewById(R.id.unit_ok);
        unitAdapter = new UnitListdapter(mContext);
        unitLv.setAdapter(unitAdapter);
        unitLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tells the adapter which row was picked and redraws the list so the selection is
                // shown.
                unitAdapter.setPosition(position);
                unitAdapter.notifyDataSetChanged();
                unitStr=mUnits.get(position).getUnitName();
            }
        });
        unitOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If OK is pressed without tapping a row, the first fetched unit is used; for a
                // unit "kg" the price label becomes "元/kg", and an empty unit list gives just
                // "元/".
                mPurchaseUnit.setText(unitStr);
                purchaseUnit2.setText("元/"+unitStr);
                unitListDialog.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        title.setText("我要采购");
    }

    @OnClick({R.id.actionbar_img_left, R.id.purchase_name, R.id.purchase_spec, R.id.purchase_unit, R.id.purchase_addre, R.id.purchase_pro_btn})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.actionbar_img_left:
                onBackPressed();
                break;
            case R.id.purchase_name:
                intent.setClass(mContext, ProductSortActivity.class);
                // Asks the category screen to return its choice as a result instead of navigating
                // onward.
                intent.putExtra("intent_type", ProductSecondSortActivity.INTENT_TYPE_RESULT);
                startActivityForResult(intent, REQUESTCODE_NAME);
                break;
            case R.id.purchase_spec:
                String purchase_spec = mPurchaseSpec.getText().toString();
                intent.setClass(mContext, SpecReturnActivity.class);
                intent.putExtra("a_type", "1");
                // The current specification text is passed along so the specification screen
                // receives what was already entered.
                intent.putExtra("a_product", purchase_spec);
                startActivityForResult(intent, REQUESTCODE_SPEC);
                break;
            case R.id.purchase_unit:
                // Units depend on the category, so the unit dialog is refused until a category
                // name is shown.
                if(mPuchaseName.getText().toString().isEmpty()){
                    ToastUtils.showToast(mContext,"请先选择品类！");
                    return;
                }
                String cateID="";
                // Only a layer string longer than 6 characters yields an id, namely its characters
                // at index 1 to 4; for example "x12345678" gives "1234", and anything shorter
                // sends an empty id.
                if(mTypeLayer != null && mTypeLayer.length()>6){
                    cateID=mTypeLayer.substring(1,5);
                }
                getCateUnits(cateID);
                break;
            case R.id.purchase_addre:
                addressDialog();
                break;
            case R.id.purchase_pro_btn:
                procedureData();
                break;
        }
    }

    private void myListener() {
        purchaseProRecycle.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // view type 1 is the "add photo" cell
                if (photoAdapter.getItemViewType(position) == 1) {
                    setAddPicker(SELECT_PHOTOS, selectedPhotos);
                } else {
                    // Guards the preview against an empty photo list.
                    if (selectedPhotos.isEmpty()) return;
                    setSelectPicker(selectedPhotos, position);
                }
            }
        }));
    }

    private void initRecycview() {
        // The adapter gets column 1 while the grid lays cells out in 5 spans; the limit of 5 caps
        // how many photos it shows.
        photoAdapter = getPhotoAdapter(1, selectedPhotos);
        SpacesItemDecoration decoration = new SpacesItemDecoration(2);
        photoAdapter.setMAX(5);
        purchaseProRecycle.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        purchaseProRecycle.setAdapter(photoAdapter);
        purchaseProRecycle.addItemDecoration(decoration);
    }

    private PhotoAdapter getPhotoAdapter(int column, ArrayList<String> imgs) {
        return new PhotoAdapter(this, column, imgs);
    }

    private void setAddPicker(int maxCount, ArrayList<String> past) {
        // Passing the current list as already selected makes the picker return the whole new
        // selection, which onActivityResult then uses to replace the list.
        PhotoPicker.builder().setPhotoCount(maxCount).setShowCamera(true).setPreviewEnabled(true).setSelected(past).start(this);
    }

    private void setSelectPicker(ArrayList<String> photos, int position) {
        PhotoPreview.builder().setPhotos(photos).setCurrentItem(position).start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // results from the photo picker (233) and photo preview (666)
            if (requestCode == 233 || requestCode == 666) {
                ArrayList<String> photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }
                // Clearing and refilling in place keeps the same list object that the pickers
                // receive; a missing intent or extra leaves no photos selected.
                selectedPhotos.clear();
                if (photos != null) {
                    selectedPhotos.addAll(photos);
                }
                // A fresh adapter is installed instead of notifying the old one, and the limit
                // must be set again on it.
                photoAdapter = getPhotoAdapter(1, selectedPhotos);
                photoAdapter.setMAX(5);
                purchaseProRecycle.setAdapter(photoAdapter);
            }
        }
        // This switch runs whatever the result code is; its branches act only when data is
        // present, so a child that returns no intent changes nothing.
        switch (requestCode) {
            case REQUESTCODE_NAME:
                if (data != null) {
                    String item_name = data.getStringExtra("item_name");
                    mCid = data.getStringExtra("item_cid");
                    mTypeLayer = data.getStringExtra("type_layer");
                    mPuchaseName.setText(item_name);
                    // The previous unit belonged to the old category, so it is cleared and must be
                    // chosen again.
                    mPurchaseUnit.setText("");
                }
                break;
            case REQUESTCODE_SPEC:
                if (data != null) {
                    String info = data.getStringExtra("info_et");
                    mPurchaseSpec.setText(info);
                }
                break;
        }
    }

    private void procedureData() {
        String productName = mPuchaseName.getText().toString();
        String productSpec = mPurchaseSpec.getText().toString();
        String productNum = mPurchaseNum.getText().toString();
        String minPrice = mPurchasePriMin.getText().toString();
        String productAddre = mPurchaseAddre.getText().toString();
        String maxPrice = mPurchasePriMax.getText().toString();
        String otherPrice = purchasePriOther.getText().toString();
        String unit = mPurchaseUnit.getText().toString();
        // The product number is created before validation and serves only as the key for the photo
        // upload.
        String productNo = ImgUtil.getProductNo();
        if (productName.isEmpty()) {
            ToastUtils.showToast(mContext, "请填写品类！");
            return;
        }
        if (productSpec.isEmpty()) {
            productSpec = "";
        }
        // "全部" (all) means no specific address, so it is sent as an empty string.
        if (productAddre.isEmpty() || productAddre.equals("全部")) {
            productAddre = "";
        }
        if (productNum.isEmpty()) {
            ToastUtils.showToast(mContext, "请填写数量！");
            return;
        }
        if(unit.isEmpty()){
            ToastUtils.showToast(mContext, "请填写货品单位！");
            return;
        }
        if (minPrice.isEmpty() || maxPrice.isEmpty()) {
            ToastUtils.showToast(mContext, "请填写心理价位！");
            return;
        }
        try {
            // The minimum must be strictly below the maximum, so 10 and 10 are rejected, and
            // non-numeric text lands in the catch below.
            if (Double.parseDouble(minPrice) >= Double.parseDouble(maxPrice)) {
                ToastUtils.showToast(mContext, "心理价位填写错误，请重新填写！");
                return;
            }
        } catch (NumberFormatException e) {
            ToastUtils.showToast(mContext, "心理价位填写错误，请重新填写！");
            return;
        }
        ReleaseInfo reInfo = new ReleaseInfo();
        reInfo.setBuyerId(User.getUser().getUserId());
        reInfo.setCid(mCid);
        reInfo.setSpecifications(productSpec);
        try {
            // Quantities such as "2.5", or values beyond int range, fail to parse and show the
            // quantity prompt.
            reInfo.setNum(Integer.parseInt(productNum));
        } catch (NumberFormatException e) {
            ToastUtils.showToast(mContext, "请填写数量！");
            return;
        }
        reInfo.setImage("");//有图片后再传
        reInfo.setBusinessAddress(productAddre);
        reInfo.setMinPrice(minPrice);
        reInfo.setMaxPrice(maxPrice);
        reInfo.setOtherDesc(otherPrice);
        reInfo.setPriceUnit(unit);
        reInfo.setLon(0.0);
        reInfo.setLat(0.0);
        if (mLoading != null) {
            mLoading.show();
        }
        // With photos, the upload runs first and the release is posted from its success callback;
        // without photos, the release is posted directly.
        if (!selectedPhotos.isEmpty()) {
            uploadImg(productNo, selectedPhotos, reInfo);
        } else {
            releaseComm(reInfo);
        }

    }

    private void releaseComm(ReleaseInfo reInfo) {
        JDDataModel.releaseCommdodity(reInfo, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean object) {
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
                // On success this opens the confirmation screen and closes the form, so going back
                // does not return to the filled-in request.
                Intent intent = new Intent(mContext, ReleaseSuccessActivity.class);
                startActivity(intent);
                PurchaseProcedureActivity.this.finish();
            }

            @Override
            public void onFailure(String error) {
                // On failure the form stays open with its data, so the user can submit again.
                ToastUtils.showToast(mContext, error);
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
            }
        });
    }

    //上传图片
    private void uploadImg(String productNo, ArrayList<String> list, final ReleaseInfo reInfo) {
        JDDataModel.uploadImgstoPurchase(mContext, productNo, list, new ResponseCallback<ImgeUrl>() {
            @Override
            public void onSuccess(ImgeUrl object) {
                // The URLs are joined with commas, for example ["u1","u2"] becomes "u1,u2", and
                // that string replaces the empty image field set in procedureData.
                ArrayList<String> urls = object.getURLs();
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < urls.size(); i++) {
                    if (i == 0) {
                        stringBuffer.append(urls.get(i));
                    } else {
                        stringBuffer.append("," + urls.get(i));
                    }

                }
                reInfo.setImage(stringBuffer.toString());
                releaseComm(reInfo);
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
            }

            @Override
            public void onFailure(String error) {
                // If the upload fails, nothing is posted; only the error is shown.
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
                ToastUtils.showToast(mContext, error);
            }
        });
    }

    //  填写地址
    private void addressDialog() {
        if (mAddressThreeDialog == null) {
            mAddressThreeDialog = new AddressThreeDialog(mContext);
        }
        // The dialog is reused across openings, and the listener is set again each time before it
        // is shown.
        mAddressThreeDialog.setOnAddressListener(new AddressThreeDialog.SelectAddressStrListener() {

            @Override
            public void onAddress(String address) {
                // Removes every whitespace character, so "A  B C" becomes "ABC".
                String trim = address.replaceAll("\\s*", "");
                mPurchaseAddre.setText(trim);
            }
        });

        mAddressThreeDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back always asks for confirmation, even when nothing was entered; only the right button
        // closes the screen.
        final JDDialog dialog = new JDDialog(this);
        dialog.setMessage("有数据未提交确认退出吗？").setRightButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                dialog.dismiss();
            }
        }).setLeftButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        }).show();
    }
    /**
     * Fetches the units for a category id, replaces mUnits and the adapter data with them,
     * preselects the first unit and then opens the unit dialog.
     */
    private void getCateUnits(String cateId) {
        if (mLoading != null) {
            mLoading.show();
        }
        JDDataModel.getCategoryUnits(cateId, new ResponseCallback<ArrayList<GategoryUnit>>() {
            @Override
            public void onSuccess(ArrayList<GategoryUnit> object) {
                mUnits.clear();
                mUnits.addAll(object);
                // Preselecting the first unit lets OK work without a tap; an empty result leaves
                // the choice empty.
                unitStr=mUnits.isEmpty() ? "" : mUnits.get(0).getUnitName();
                unitAdapter.updata(object);
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
                unitListDialog.show();

            }

            @Override
            public void onFailure(String error) {
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
                ToastUtils.showToast(PurchaseProcedureActivity.this,error);
                // A failed unit lookup closes the whole purchase screen, and anything already
                // entered is lost.
                PurchaseProcedureActivity.this.finish();
            }
        });
    }
}
