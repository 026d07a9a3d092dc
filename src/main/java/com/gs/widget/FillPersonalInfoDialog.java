package com.gs.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renvalor.nc.R;

/**
 * Asks the user to complete the personal profile (nickname and identity) before publishing. It
 * uses the same two-button layout as BugVipDialog. The dialog cannot be cancelled by back or an
 * outside touch: one of the two buttons has to be chosen, and each only notifies the listener,
 * which decides where to go and closes the dialog with doDismiss().
 */
public class FillPersonalInfoDialog extends Dialog implements View.OnClickListener {

    private VipListener vipListener;

    public FillPersonalInfoDialog(Context context) {
        super(context, R.style.myDialogTheme);
        View view = View.inflate(context, R.layout.dialog_buyvip, null);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView content = (TextView) view.findViewById(R.id.tv_content);
        Button cancel = (Button) view.findViewById(R.id.dialog_cancel);
        Button confirm = (Button) view.findViewById(R.id.dialog_comfirm);
        title.setText("完善个人信息");
        content.setText("发布前请先完善个人信息（昵称和身份类型）");
        cancel.setText("取消");
        confirm.setText("去完善");
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Without a listener a button simply closes the dialog.
     */
    @Override
    public void onClick(View v) {
        if (vipListener == null) {
            doDismiss();
            return;
        }
        if (v.getId() == R.id.dialog_comfirm) {
            vipListener.onComfirm();
        } else {
            vipListener.onCancle();
        }
    }

    public void doDismiss() {
        dismiss();
    }

    public void setVipListener(VipListener vipListener) {
        this.vipListener = vipListener;
    }

    public interface VipListener {
        void onComfirm();

        void onCancle();
    }
}
