/*
 * A bottom dialog with two selectable options and a pay button. Tapping an option swaps the
 * backgrounds and check icons of both rows and records the choice in select. Pay opens KdbActivity
 * only when the first option is chosen, and the dialog closes either way. The close icon only
 * dismisses.
 */
package com.gs.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.nc.R;
import com.gs.activity.KdbActivity;
import com.gs.base.BaseDialogFragment;

public class ProductGoKdbFragment extends BaseDialogFragment {
    @BindView(R.id.ll_zero)
    LinearLayout ll_zero;
    @BindView(R.id.ll_one)
    LinearLayout ll_one;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.iv_select)
    ImageView iv_select;
    @BindView(R.id.iv_select_2)
    ImageView iv_select_2;
    private Context mContext;
    private MyOnclickLister lister;
    /**
     * 1 means the ll_zero option is chosen, which is the default, and 0 means the ll_one option;
     * only the tv_pay branch reads it.
     */
    private int select=1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_prodcut_go_kdb, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        initView();
        return view;

    }

    @OnClick({R.id.ll_zero, R.id.tv_pay, R.id.ll_one,R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_zero:
                // Both rows and both icons are set on every tap, so only one option ever appears
                // selected.
                ll_zero.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_gray_orange));
                ll_one.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_gray_dark));
                iv_select.setBackground(getResources().getDrawable(R.mipmap.hs_selected));
                iv_select_2.setBackground(getResources().getDrawable(R.mipmap.hs_no_selected));
                select=1;
                break;
            case R.id.ll_one:
                ll_zero.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_gray_dark));
                ll_one.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_gray_orange));
                iv_select_2.setBackground(getResources().getDrawable(R.mipmap.hs_selected));
                iv_select.setBackground(getResources().getDrawable(R.mipmap.hs_no_selected));
                select=0;
                break;
            case R.id.tv_pay:
                // With the second option chosen, pay only closes the dialog.
                if(select==1){
                    Intent intent=new Intent().setClass(getActivity(), KdbActivity.class);
                    startActivity(intent);
                }
                dismiss();
                break;
            case R.id.iv_close:
               dismiss();
                break;
        }
    }

    public interface MyOnclickLister {

        void goWebUrl1(String url);
    }

    public void setOnclickLister(MyOnclickLister lister){
        this.lister=lister;
    }

    private void initView() {

    }

    void tv_pay() {
    }

    /**
     * Returns a layout id to BaseDialogFragment; the view actually shown is the one onCreateView
     * inflates itself.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.fragment_dialog_wxmp_gen;
    }

    @Override
    protected boolean isBottom() {
        return true;
    }
}
