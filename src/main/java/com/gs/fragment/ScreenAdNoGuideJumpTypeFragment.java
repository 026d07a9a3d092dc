/*
 * Three-option bottom dialog: camera, album and cancel. Each handler calls its MyOnclickLister
 * method and then dismisses, so setOnclickLister must be called before the dialog can be tapped.
 */
package com.gs.fragment;

import butterknife.OnClick;

import com.renvalor.nc.R;
import com.gs.base.BaseDialogFragment;

public class ScreenAdNoGuideJumpTypeFragment extends BaseDialogFragment {
    @OnClick(R.id.takephoto)
    void TakePhoto() {
        lister.Takephoto();
        dismiss();
    }

    @OnClick(R.id.my_Photoalbum)
    void MyPhotoalbum() {
        lister.MyPhotoalbumoto();
        dismiss();
    }

    @OnClick(R.id.cancel)
    void Cancel() {
        // Cancel is forwarded to the host as well, before the dialog closes.
        lister.Cancel();
        dismiss();
    }

    private MyOnclickLister lister;

    public interface MyOnclickLister {
        void MyPhotoalbumoto();

        void Takephoto();

        void Cancel();
    }

    public void setOnclickLister(MyOnclickLister lister) {
        this.lister = lister;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_dialog_screenadjumptype_noguide;
    }

    @Override
    protected boolean isBottom() {
        return true;
    }
}
