/*
 * A bottom dialog offering three choices: take a photo, pick from the album, or cancel. Each
 * button calls the matching method on the listener given to setOnclickLister and then dismisses
 * the dialog. The listener must be set before any button is tapped, because every handler calls it
 * directly.
 */
package com.gs.fragment;

import butterknife.OnClick;

import com.renvalor.nc.R;
import com.gs.base.BaseDialogFragment;

public class ShareDialogheadIconFragment  extends BaseDialogFragment{
    private MyOnclickLister lister;

    @OnClick(R.id.takephoto)//拍照获取
    void TakePhoto() {
        lister.Takephoto();
        dismiss();
    }

    @OnClick(R.id.my_Photoalbum)//我的相册
    void MyPhotoalbum() {
         lister.MyPhotoalbumoto();
        dismiss();
    }

    @OnClick(R.id.cancel)//取消
    void Cancel() {
            lister.Cancel();
          dismiss();
    }



    public void setOnclickLister(MyOnclickLister s) {
        this.lister = s;
    }


    /**
     * Callbacks the host implements, with one method for each button, including Cancel.
     */
    public interface MyOnclickLister {
     void Takephoto();
     void MyPhotoalbumoto();
       void Cancel();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_dialog_headicon;
    }
    @Override
    protected boolean isBottom() {
        return true;
    }
}
