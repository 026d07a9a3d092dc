/*
 * A bottom dialog that asks for the user's weixin code, prefilled from the stored user, and passes
 * the entered value to the listener set by setOnclickLister. onCreateView binds the views, keeps
 * the activity in mContext for toasts, and fills the field. onClick tells the submit and close
 * buttons apart by view id.
 */
package com.gs.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.utils.StringUtil;
import com.gs.util.ToastUtils;
import com.gs.base.BaseDialogFragment;

public class WxmpFragment_gen extends BaseDialogFragment {

    private MyOnclickLister lister;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.ed_wx)
    TextView ed_wx;

    private Context mContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_wxmp_gen, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        initView();
        return view;
    }

    private void initView() {

        // The stored code is shown only when it is non-empty and is not the literal text "null". A
        // stored "null" is treated like no value and leaves the field blank.
        if ((!StringUtil.isEmpty(User.getUser().getWeixinCode())) && (!User.getUser().getWeixinCode().equals("null"))) {
            ed_wx.setText(User.getUser().getWeixinCode());
        }
    }

    @OnClick({R.id.tv_pay, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                // Surrounding spaces are trimmed, so " abc " is passed on as "abc", and input made
                // only of spaces counts as empty.
                String wx = ed_wx.getText().toString().trim();
                // Empty input shows a toast asking for the code and keeps the dialog open. Any
                // other value goes to goWebUrl1 and then the dialog closes, so the listener must
                // already be set.
                if (StringUtil.isEmpty(wx)) {
                    ToastUtils.showToast(mContext, "请填写微信号");
                    return;
                } else {
                    lister.goWebUrl1(wx);
                    dismiss();
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }

    }

    void tv_pay() {
    }

    /**
     * Must be called before the submit button is tapped.
     */
    public void setOnclickLister(MyOnclickLister s) {
        this.lister = s;
    }

    public interface MyOnclickLister {
        void goWebUrl1(String wx);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_dialog_wxmp_gen;
    }

    @Override
    protected boolean isBottom() {
        return true;
    }
}
