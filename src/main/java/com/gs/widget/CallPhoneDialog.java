/*
 * A dialog fragment with a call button and a cancel button, each forwarding to the registered
 * MyOnclickLister and then dismissing itself; the layout id and the isBottom flag are supplied to
 * BaseDialogFragment.
 */
package com.gs.widget;

import android.annotation.SuppressLint;

import butterknife.OnClick;

import com.renvalor.nc.R;
import com.gs.base.BaseDialogFragment;

@SuppressLint("ValidFragment")
public class CallPhoneDialog extends BaseDialogFragment {
    private MyOnclickLister lister;
    public interface  MyOnclickLister{
        void TakePhone();
        void Cancel();
    }

    /**
     * setOnclickLister must be called before either button is tapped, since both handlers call the
     * listener without a null check.
     */
    @OnClick(R.id.call_phone_tv)
    void TakePhoto(){
        lister.TakePhone();
        dismiss();
    }
    @OnClick(R.id.cancel)
    void Cancel(){
        lister.Cancel();
        dismiss();
    }


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_dialog_callphone;
    }

    @Override
    protected boolean isBottom() {
        return true;
    }

    public void setOnclickLister(MyOnclickLister Lister){
        this.lister=Lister;
    }
}
