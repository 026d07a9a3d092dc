/*
 * Bottom-anchored dialog with six choices. Each click handler forwards to the matching
 * MyOnclickLister method and then dismisses the dialog. setOnclickLister must be called before any
 * button is tapped, because the handlers use lister without a null check.
 */
package com.gs.fragment;

import butterknife.OnClick;

import com.renvalor.nc.R;
import com.gs.base.BaseDialogFragment;

public class ScreenAdJumpTypeFragment extends BaseDialogFragment {
    @OnClick(R.id.takephoto)
    void TakePhoto() {
        // The listener runs before dismiss, so it acts while the dialog is still showing.
        lister.Takephoto();
        dismiss();
    }

    @OnClick(R.id.my_Photoalbum)
    void MyPhotoalbum() {
        lister.MyPhotoalbumoto();
        dismiss();
    }

    @OnClick(R.id.screen_ad)
    void screenAd() {
        lister.screenAd();
        dismiss();
    }

    @OnClick(R.id.vip)
    void vip() {
        lister.vip();
        dismiss();
    }

    @OnClick(R.id.proxy)
    void proxy() {
        lister.proxy();
        dismiss();
    }

    @OnClick(R.id.cancel)
    void Cancel() {
        lister.Cancel();
        dismiss();
    }

    private MyOnclickLister lister;

    /**
     * Implemented by the host to receive the chosen action; Cancel is also forwarded rather than
     * only closing the dialog.
     */
    public interface MyOnclickLister {
        void MyPhotoalbumoto();

        void Takephoto();

        void screenAd();

        void vip();

        void proxy();

        void Cancel();
    }

    public void setOnclickLister(MyOnclickLister lister) {
        this.lister = lister;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_dialog_screenadjumptype;
    }

    @Override
    protected boolean isBottom() {
        // Reported to BaseDialogFragment as true for this dialog.
        return true;
    }
}
