/*
 * Collects search filters in a dialog: price and quantity ranges, on/off toggles, one of three VIP
 * tiers, and an identity type and a position picked from two child list dialogs. The constructor
 * builds the main view and both child dialogs, and starts the requests that fill the two lists.
 * The filter state lives in fields that the click handlers, setFilterState and cleanData all
 * share. Confirm validates the ranges and hands every value to the ReportListener without closing.
 * Cancel resets the state, reports it and closes. show and dismiss move calls made off the main
 * thread onto it.
 */
package com.gs.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.go.chatlib.R;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.parser.User;
import com.renvalor.utils.StringUtil;
import com.gs.activity.JZSSActivity;
import com.gs.activity.LoginActivity;
import com.gs.adapter.IdentifyListdapter;
import com.gs.adapter.PositionListdapter;
import com.gs.beans.IdentifyCode;
import com.gs.beans.IdentifyContentCode;
import com.gs.beans.PositionCode;
import com.gs.beans.PositionContentCode;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;
import com.gs.utils.HttpDataModel;

import java.util.ArrayList;

/**
 * The dialog is the click listener for every tappable view in its layout, and onClick branches on
 * the view id.
 */
public class SearchtDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private View mReportView;

    private Button mDialogCancel;
    private Button mDialogComfirm;
    /**
     * Guard that makes repeated dismiss calls reach doDismiss once; doDismiss clears it after the
     * real dismiss.
     */
    private boolean isDismissing;
    private EditText mBottomPrice,mHighestPrice;
    private EditText mBottomNum,mHighestNum;
    private LinearLayout ll_realname,ll_enterprise,ll_sf,ll_position,ll_free_shipping,ll_in_stock;
    private LinearLayout ll_vip_normal,ll_vip_gold,ll_vip_diamond;
    private TextView tv_vip_normal,tv_vip_gold,tv_vip_diamond;
    private TextView ed_sf,tv_zw;

    /**
     * Toggle flags hold 0 or 1, and a view counts as selected only when its flag is 1. vip is 0
     * for no tier or 1 to 3 for the tier. rb_content is only ever reset to 0 and passed through to
     * the listener.
     */
    private int rb_content=0,realName=0,enterPrice=0,vip=0,freeShipping=0,supplyStatus=0;

    /**
     * Trimmed text of the four range fields, filled on confirm and passed unchanged, as strings,
     * to the listener.
     */
    String b_price="",h_price="",b_num="",h_num="";
    private LayoutInflater inflater;
    private View unitListView;
    private ListView unit_list,position_list;
    private IdentifyListdapter identifyListdapter;
    /**
     * The two child dialogs are built once in initView and reused on every open, so a list keeps
     * its rows and its highlighted row between openings.
     */
    private Dialog unitListDialog,positionListDialog;
    /**
     * Rows backing the identity list; empty until the getData request succeeds.
     */
    ArrayList<IdentifyContentCode> identifyContentCodeList = new ArrayList<IdentifyContentCode>();

    private LoadingProgress mLoading;

    /**
     * Current identity choice: an empty string and id 0 mean none is chosen.
     */
    private String sfStr="";
    private long sfId=0;

    /**
     * Current position choice, with the same empty-string and zero convention as the identity
     * fields.
     */
    private String positionStr="";
    private long positionId=0;

    private View positionListView;
    private PositionListdapter positionListdapter;

    /**
     * Rows backing the position list; empty until the getPositionData request succeeds.
     */
    ArrayList<PositionContentCode> positionContentCodeList = new ArrayList<PositionContentCode>();

    /**
     * initView runs inside the constructor, so the views exist and both list requests are already
     * under way before the first show.
     */
    public SearchtDialog(Context context) {
        super(context , R.style.myDialogTheme);
        this.mContext = context;
        initView();
    }

    private void initView() {
        final View view = View.inflate(mContext , com.renvalor.nc.R.layout.dialog_search , null);
        mLoading = new LoadingProgress(mContext);
        mReportView = view;
        ll_realname = (LinearLayout) view.findViewById(com.renvalor.nc.R.id.ll_realname);
        ll_realname.setOnClickListener(this);
        ll_enterprise = (LinearLayout) view.findViewById(com.renvalor.nc.R.id.ll_enterprise);
        ll_enterprise.setOnClickListener(this);
        ll_vip_normal = (LinearLayout) view.findViewById(com.renvalor.nc.R.id.ll_vip_normal);
        ll_vip_normal.setOnClickListener(this);
        ll_vip_gold = (LinearLayout) view.findViewById(com.renvalor.nc.R.id.ll_vip_gold);
        ll_vip_gold.setOnClickListener(this);
        ll_vip_diamond = (LinearLayout) view.findViewById(com.renvalor.nc.R.id.ll_vip_diamond);
        ll_vip_diamond.setOnClickListener(this);
        tv_vip_normal = (TextView) view.findViewById(com.renvalor.nc.R.id.tv_vip_normal);
        tv_vip_gold = (TextView) view.findViewById(com.renvalor.nc.R.id.tv_vip_gold);
        tv_vip_diamond = (TextView) view.findViewById(com.renvalor.nc.R.id.tv_vip_diamond);
       
        ll_sf = (LinearLayout) view.findViewById(com.renvalor.nc.R.id.ll_sf);
        ll_sf.setOnClickListener(this);

        ll_position = (LinearLayout) view.findViewById(com.renvalor.nc.R.id.ll_position);
        ll_position.setOnClickListener(this);

        ll_free_shipping = (LinearLayout) view.findViewById(com.renvalor.nc.R.id.ll_free_shipping);
        ll_free_shipping.setOnClickListener(this);
        
        ll_in_stock = (LinearLayout) view.findViewById(com.renvalor.nc.R.id.ll_in_stock);
        ll_in_stock.setOnClickListener(this);

        ed_sf = (TextView) view.findViewById(com.renvalor.nc.R.id.ed_sf);
        ed_sf.setOnClickListener(this);

        tv_zw = (TextView) view.findViewById(R.id.tv_zw);

        mDialogCancel = (Button) view.findViewById(com.renvalor.nc.R.id.dialog_cancel);
        mDialogCancel.setOnClickListener(this);
        mDialogComfirm = (Button) view.findViewById(com.renvalor.nc.R.id.dialog_comfirm);
        mDialogComfirm.setOnClickListener(this);

        mHighestPrice=(EditText) view.findViewById(com.renvalor.nc.R.id.highest_price);
        mBottomPrice=(EditText) view.findViewById(com.renvalor.nc.R.id.bottom_price);
        mBottomNum=(EditText) view.findViewById(com.renvalor.nc.R.id.bottomNum);
        mHighestNum=(EditText) view.findViewById(com.renvalor.nc.R.id.highestNum);

        setContentView(view);
        inflater = LayoutInflater.from(mContext);
        // The identity picker is a separate Dialog in the same theme; it can be dismissed by back
        // or by touching outside, and in that case the label is not updated.
        unitListView = inflater.inflate(com.renvalor.nc.R.layout.identify_list_dialog, null);
        unitListDialog = new Dialog(mContext, R.style.myDialogTheme);
        unitListDialog.setContentView(unitListView);
        unitListDialog.setCancelable(true);
        unitListDialog.setCanceledOnTouchOutside(true);

        unit_list = (ListView) unitListView.findViewById(com.renvalor.nc.R.id.unit_list);
        Button unitOkButton = (Button) unitListView.findViewById(com.renvalor.nc.R.id.unit_ok);

        identifyListdapter=new IdentifyListdapter(mContext);
        unit_list.setAdapter(identifyListdapter);

        // A tap stores the choice in sfStr and sfId at once, but ed_sf shows it only after OK is
        // pressed.
        unit_list.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                identifyListdapter.setPosition(position);
                identifyListdapter.notifyDataSetChanged();
                sfStr=identifyContentCodeList.get(position).getTypename();
                sfId=identifyContentCodeList.get(position).getId();
            }
        });

        unitOkButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With no choice made and at least one row, OK falls back to row 0. For rows A and
                // B and no tap, sfStr becomes A's type name. With an empty list and no choice, the
                // label is set to the empty string.
                if(identifyContentCodeList!=null&&identifyContentCodeList.size()>0&&StringUtil.isEmpty(sfStr)){
                    sfStr=identifyContentCodeList.get(0).getTypename();
                    sfId=identifyContentCodeList.get(0).getId();
                }
                ed_sf.setText(sfStr);
                unitListDialog.dismiss();
            }
        });
        // Asynchronous; until it succeeds, the picker opens with no rows.
        getData();

        positionListView = inflater.inflate(com.renvalor.nc.R.layout.position_list_dialog, null);
        positionListDialog = new Dialog(mContext, R.style.myDialogTheme);
        positionListDialog.setContentView(positionListView);
        positionListDialog.setCancelable(true);
        positionListDialog.setCanceledOnTouchOutside(true);

        // The position layout uses the same unit_list and unit_ok ids as the identity layout, so
        // they are looked up under those names.
        position_list = (ListView) positionListView.findViewById(com.renvalor.nc.R.id.unit_list);
        Button positionOkBbutton = (Button) positionListView.findViewById(com.renvalor.nc.R.id.unit_ok);

        positionListdapter=new PositionListdapter(mContext);
        position_list.setAdapter(positionListdapter);

        position_list.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // As with identity, the tap updates positionStr and positionId right away, and
                // tv_zw changes only on OK.
                positionListdapter.setPosition(position);
                positionListdapter.notifyDataSetChanged();
                positionStr=positionContentCodeList.get(position).getPositionName();
                positionId=positionContentCodeList.get(position).getId();
            }
        });

        positionOkBbutton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same fallback as the identity OK button: with no choice, the first row is used
                // if there is one.
                if(positionContentCodeList!=null&&positionContentCodeList.size()>0&&StringUtil.isEmpty(positionStr)){
                    positionStr=positionContentCodeList.get(0).getPositionName();
                    positionId=positionContentCodeList.get(0).getId();
                }
                tv_zw.setText(positionStr);
                positionListDialog.dismiss();
            }
        });

        // Second independent request; the two lists can arrive in either order.
        getPositionData();
    }

    @Override
    public void show() {
        // A call from a background thread re-posts show to the main looper and returns, so
        // super.show runs only on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show();
                }
            });
            return;
        }
        super.show();
    }

    /**
     * Restores a saved filter state without checking it. Flags are shown as selected only when
     * equal to 1. position1Id and position1Str set the identity choice, and position2Id and
     * position2Str set the position choice. The b_price to h_num fields are left as they are until
     * the next confirm.
     */
    public void setFilterState(String bPrice,String hPrice,String bNum,String hNum,int re,int en,int vi,int free,int in,long position1Id,String position1Str,long position2Id,String position2Str){
        mBottomPrice.setText(bPrice);
        mHighestPrice.setText(hPrice);
        mBottomNum.setText(bNum);
        mHighestNum.setText(hNum);
        realName=re;
        enterPrice=en;
        vip=vi;
        freeShipping=free;
        supplyStatus=in;
        ll_realname.setBackgroundColor(mContext.getResources().getColor(re==1?R.color.green:R.color.noselected));
        ll_enterprise.setBackgroundColor(mContext.getResources().getColor(en==1?R.color.green:R.color.noselected));
        // The vip field must be assigned before this call, because updateVipUI reads it.
        updateVipUI();
        ll_free_shipping.setBackgroundColor(mContext.getResources().getColor(free==1?R.color.green:R.color.noselected));
        ll_in_stock.setBackgroundColor(mContext.getResources().getColor(supplyStatus==1?R.color.green:R.color.noselected));

        // Setting sfStr makes the identity OK button keep this choice rather than fall back to the
        // first row.
        sfId=position1Id;
        sfStr=position1Str;
        ed_sf.setText(position1Str);


        positionId=position2Id;
        positionStr=position2Str;
        tv_zw.setText(position2Str);
    }

    @Override
    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Off the main thread, the call is re-posted through the content view's handler and
            // this call returns.
            mReportView.post(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });
            return;
        }
        // Repeated dismiss calls return here until doDismiss clears the flag.
        if (isDismissing) {
            return;
        }
        // The flag is set before doDismiss, so a dismiss that re-enters during the close returns
        // early.
        isDismissing = true;
        doDismiss();
    }

    /**
     * 更新会员状态 UI（根据 vip 字段高亮对应按钮，全部取消时都恢复未选中）
     */
    private void updateVipUI() {
        // Exactly one tier, or none when vip is 0, gets the green background with white text; the
        // others get the unselected background and dark text.
        int selectedBg = mContext.getResources().getColor(R.color.green);
        int normalBg = mContext.getResources().getColor(R.color.noselected);
        int normalTextColor = mContext.getResources().getColor(com.renvalor.nc.R.color.color_333333);
        if (ll_vip_normal != null) ll_vip_normal.setBackgroundColor(vip == 1 ? selectedBg : normalBg);
        if (tv_vip_normal != null) tv_vip_normal.setTextColor(vip == 1 ? 0xFFFFFFFF : normalTextColor);
        if (ll_vip_gold != null) ll_vip_gold.setBackgroundColor(vip == 2 ? selectedBg : normalBg);
        if (tv_vip_gold != null) tv_vip_gold.setTextColor(vip == 2 ? 0xFFFFFFFF : normalTextColor);
        if (ll_vip_diamond != null) ll_vip_diamond.setBackgroundColor(vip == 3 ? selectedBg : normalBg);
        if (tv_vip_diamond != null) tv_vip_diamond.setTextColor(vip == 3 ? 0xFFFFFFFF : normalTextColor);
    }

    /**
     * Public close that skips the thread check and the guard. After confirm, the listener calls it
     * to close the dialog, since confirm itself never closes.
     */
    public void doDismiss() {
        super.dismiss();
        isDismissing = false;

    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // The menu key closes the dialog through the guarded dismiss; every other key falls
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //实名会员
            case com.renvalor.nc.R.id.ll_realname:
                // Each tap flips between 0 and 1 and repaints the row to match.
                if (realName == 1) {
                    ll_realname.setBackgroundColor(mContext.getResources().getColor(R.color.noselected));
                    realName = 0;
                } else {
                    ll_realname.setBackgroundColor(mContext.getResources().getColor(R.color.green));
                    realName = 1;
                }

                break;
                //选择职位
            case com.renvalor.nc.R.id.ll_position:
                // Opening the position picker needs a logged-in user whose getAccurateSelection is
                // not 0. Otherwise another activity starts and this dialog stays open.
                if(!User.getUser().isLogin()){
                    Intent intent=new Intent();
                    mContext.startActivity(intent.setClass(mContext, LoginActivity.class));
                    break;
                }
                if(User.getUser().getAccurateSelection()==0){
                    Intent intent = new Intent(mContext , JZSSActivity.class);
                    mContext.startActivity(intent);
                    break;
                }
                positionListDialog.show();
                break;
            //取消按钮
            case com.renvalor.nc.R.id.dialog_cancel:
                // cleanData runs first, so the listener receives cleared flags and empty
                // selections, apart from the range strings of the last confirm. Then the dialog
                // closes directly.
                cleanData();
                onReportListener.onReason(rb_content,b_price,h_price,b_num,h_num,realName,enterPrice,
                        vip,sfId,sfStr,positionId,positionStr,freeShipping,supplyStatus);
                doDismiss();

                break;
                //确定按钮
            case com.renvalor.nc.R.id.dialog_comfirm:
                // Confirm only validates and reports; it never closes the dialog, so the listener
                // decides whether to call doDismiss. Each range must be given in full or left
                // fully empty, and a low above the high is rejected: prices 5 and 3 are refused,
                // while 3 and 3 pass. Prices and quantities parse as double, so "2.5" and
                // quantities beyond the int range are allowed.
                if (onReportListener != null) {
                    // Text is trimmed, so a field holding only spaces counts as empty.
                    b_price=mBottomPrice.getText().toString().trim();
                    h_price=mHighestPrice.getText().toString().trim();

                    if(b_price.isEmpty()&&!h_price.isEmpty()){
                        ToastUtils.showToast(mContext , "请输入最低价！");
                        return;
                    }else if(!b_price.isEmpty()&&h_price.isEmpty()){
                        ToastUtils.showToast(mContext , "请输入最高价！");
                        return;
                    }else if(!b_price.isEmpty()&&!h_price.isEmpty()){
                        try {
                            if(Double.parseDouble(b_price)>Double.parseDouble(h_price)){
                                ToastUtils.showToast(mContext , "最低价不得大于最高价！");
                                return;
                            }
                        } catch (NumberFormatException e) {
                            ToastUtils.showToast(mContext , "请输入有效价格！");
                            return;
                        }
                    }

                    // Quantities are read and checked only after the prices pass, and the first
                    // failing check shows its toast and ends the handler.
                    b_num=mBottomNum.getText().toString().trim();
                    h_num=mHighestNum.getText().toString().trim();

                    if(b_num.isEmpty()&&!h_num.isEmpty()){
                        ToastUtils.showToast(mContext , "请输入最低量！");
                        return;
                    }else if(!b_num.isEmpty()&&h_num.isEmpty()){
                        ToastUtils.showToast(mContext , "请输入最高量！");
                        return;
                    }else if(!b_num.isEmpty()&&!h_num.isEmpty()){
                        try {
                            if(Double.parseDouble(b_num)>Double.parseDouble(h_num)){
                                ToastUtils.showToast(mContext , "最低量不得大于最高量！");
                                return;
                            }
                        } catch (NumberFormatException e) {
                            ToastUtils.showToast(mContext , "请输入有效数量！");
                            return;
                        }
                    }
                    // The listener reaches this call only when both ranges are valid or empty.
                    onReportListener.onReason(rb_content, b_price, h_price, b_num, h_num, realName,
                            enterPrice, vip, sfId, sfStr,positionId,positionStr,freeShipping,supplyStatus);
                }
                break;
                //企业会员
            case com.renvalor.nc.R.id.ll_enterprise:
                if (enterPrice == 1) {
                    ll_enterprise.setBackgroundColor(mContext.getResources().getColor(R.color.noselected));
                    enterPrice = 0;
                } else {
                    ll_enterprise.setBackgroundColor(mContext.getResources().getColor(R.color.green));
                    enterPrice = 1;
                }

                break;
            //普通会员 点击只选中/取消，不在此处关闭弹窗
            case com.renvalor.nc.R.id.ll_vip_normal:
                // The tiers exclude each other: tapping the selected tier clears vip to 0, and
                // tapping another tier replaces it. For example, with vip at 2, tapping normal
                // sets 1.
                vip = vip == 1 ? 0 : 1;
                updateVipUI();
                break;
            //黄金会员
            case com.renvalor.nc.R.id.ll_vip_gold:
                vip = vip == 2 ? 0 : 2;
                updateVipUI();
                break;
            //钻石会员
            case com.renvalor.nc.R.id.ll_vip_diamond:
                vip = vip == 3 ? 0 : 3;
                updateVipUI();
                break;
            //包邮
            case com.renvalor.nc.R.id.ll_free_shipping:
                // Same 0/1 toggle-and-repaint pattern as the real-name row.
                if (freeShipping == 1) {
                    ll_free_shipping.setBackgroundColor(mContext.getResources().getColor(R.color.noselected));
                    freeShipping = 0;
                } else {
                    ll_free_shipping.setBackgroundColor(mContext.getResources().getColor(R.color.green));
                    freeShipping = 1;
                }

                break;
            //供应中
            case com.renvalor.nc.R.id.ll_in_stock:
                if (supplyStatus == 1) {
                    ll_in_stock.setBackgroundColor(mContext.getResources().getColor(R.color.noselected));
                    supplyStatus = 0;
                } else {
                    ll_in_stock.setBackgroundColor(mContext.getResources().getColor(R.color.green));
                    supplyStatus = 1;
                }

                break;
            //选择身份类型
            case com.renvalor.nc.R.id.ll_sf:
                // The identity picker has the same login and getAccurateSelection checks as the
                // position picker.
                if(!User.getUser().isLogin()){
                    Intent intent=new Intent();
                    mContext.startActivity(intent.setClass(mContext, LoginActivity.class));
                    break;
                }
                if(User.getUser().getAccurateSelection()==0){
                    Intent intent = new Intent(mContext , JZSSActivity.class);
                    mContext.startActivity(intent);
                    break;
                }
                unitListDialog.show();
                break;
            // The label itself opens the identity picker through the same checks as its row.
            case com.renvalor.nc.R.id.ed_sf:
                if(!User.getUser().isLogin()){
                    Intent intent=new Intent();
                    mContext.startActivity(intent.setClass(mContext, LoginActivity.class));
                    break;
                }
                if(User.getUser().getAccurateSelection()==0){
                    Intent intent = new Intent(mContext , JZSSActivity.class);
                    mContext.startActivity(intent);
                    break;
                }
                unitListDialog.show();
                break;
            default:
                break;
        }
    }

    private ReportListener onReportListener;

    /**
     * Must be set before cancel is pressed, because the cancel branch calls the listener without a
     * null check.
     */
    public void setOnReportListener(ReportListener onReportListener) {
        this.onReportListener = onReportListener;
    }

    /**
     * Resets the fields, toggles, tier and both picker choices to their empty state without
     * closing. The lists' highlighted rows and the stored range strings stay as they are.
     */
    public void cleanData(){
        rb_content = 0;
        mBottomPrice.setText("");
        mHighestPrice.setText("");
        mBottomNum.setText("");
        mHighestNum.setText("");

        realName=0;
        enterPrice=0;
        vip=0;
        updateVipUI();
        freeShipping=0;
        supplyStatus=0;
        ll_realname.setBackgroundColor(mContext.getResources().getColor(R.color.noselected));
        ll_enterprise.setBackgroundColor(mContext.getResources().getColor(R.color.noselected));
        ll_free_shipping.setBackgroundColor(mContext.getResources().getColor(R.color.noselected));
        ll_in_stock.setBackgroundColor(mContext.getResources().getColor(R.color.noselected));

        tv_zw.setText("");
        ed_sf.setText("");

        sfStr="";
        sfId=0;

        positionStr="";
        positionId=0;
    }
    /**
     * Receives the full filter in a fixed order. sfId and sfStr are the identity choice,
     * positionId and positionStr are the position choice, and the range values arrive as the
     * trimmed strings typed.
     */
    public interface ReportListener {

        public void onReason(int rb_content, String b_prce,String h_prce, String b_num,String h_num, int realName,
                             int en, int vip, long sfId, String sfStr,long positionId, String positionStr,int  freeShipping,
                             int   supplyStatus);
    }


    /**
     * 获取身份类型列表
     *
     */
    private void getData() {
        // Fetches the identity types. On success they replace the list rows; on failure the error
        // message is shown as a toast.
        HttpDataModel.listIdentify(new ResponseCallback<IdentifyCode>() {

            @Override
            public void onSuccess(IdentifyCode t) {
                // On success the list is replaced. The current identity selection, including one
                // set by setFilterState, is kept; the OK button falls back to the first row.
                identifyContentCodeList.clear();
                // The adapter receives the same list instance that the item-click handler indexes,
                // so tap positions line up with the rows.
                identifyContentCodeList.addAll(t.getRows());

                identifyListdapter.updata(identifyContentCodeList);
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }

            }

            @Override
            public void onFailure(String messageError) {
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
                ToastUtils.showToast(mContext , messageError);
            }

        });
    }

    /**
     * 获取职位列表
     *
     */
    private void getPositionData() {
        // Fetches the positions the same way getData fetches identity types: success replaces the
        // rows, failure shows a toast.
        HttpDataModel.listPosition(new ResponseCallback<PositionCode>() {

            @Override
            public void onSuccess(PositionCode t) {
                // Same rule as the identity list: the current position selection is kept.
                positionContentCodeList.clear();
                // Rows are replaced, not appended, so a repeated reply does not duplicate entries.
                positionContentCodeList.addAll(t.getRows());
                positionListdapter.updata(positionContentCodeList);
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }

            }

            @Override
            public void onFailure(String messageError) {
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
                // The message from the callback is shown as given; the list keeps whatever rows it
                // already had.
                ToastUtils.showToast(mContext , messageError);
            }

        });
    }

}
