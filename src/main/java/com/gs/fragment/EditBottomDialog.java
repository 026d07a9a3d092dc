/*
 * Bottom dialog offering delete and cancel. Each button calls the matching method on the
 * registered listener and then dismisses the dialog. setOnclickLister has to be called before
 * either button is clicked, because lister is used without a null check.
 */
package com.gs.fragment;

import butterknife.OnClick;

import com.renvalor.nc.R;
import com.gs.base.BaseDialogFragment;

public class EditBottomDialog extends BaseDialogFragment {



    @OnClick(R.id.delete)
    void Delete(){
        lister.Delete();
        dismiss();
    }
    @OnClick(R.id.cancel)
    void Cancel(){
        lister.Cancel();
        dismiss();
    }

    private MyOnclickLister lister;

    public void setOnclickLister(MyOnclickLister lister){
        this.lister=lister;
    }


    @Override
    protected int getContentViewId() {
        return R.layout.dialog_edit;
    }

    @Override
    protected boolean isBottom() {
        return true;
    }

    /**
     * Callbacks for the two buttons; each one runs just before the dialog dismisses.
     */
    public interface  MyOnclickLister{
        void Delete();
        void Cancel();
    }




}
