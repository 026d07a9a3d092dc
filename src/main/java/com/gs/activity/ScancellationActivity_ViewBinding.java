/*
 * Wires ScancellationActivity's title field and its two click targets, the back image and the
 * cancellation button, to an inflated layout, and undoes this in unbind. Both clicks go through
 * debouncing listeners into the same target.onClick, which tells them apart by view id.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go.chatlib.R;

public class ScancellationActivity_ViewBinding<T extends ScancellationActivity> implements Unbinder {
    protected T target;

    /**
     * The two click views are kept only so unbind can detach their listeners; neither is stored on
     * the activity.
     */
    private View viewActionbarImgLeft;
    private View viewScanellationBtn;

    @UiThread
    public ScancellationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The title id is taken from com.go.chatlib.R, while both click ids come from
        // com.renvalor.nc.R. A missing id, or a view that is not a TextView, makes construction
        // throw with the quoted description.
        target.mAbout_title = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'mAbout_title'", TextView.class);
        view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_img_left, "method 'onClick'");
        viewActionbarImgLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, com.renvalor.nc.R.id.scanellation_btn, "method 'onClick'");
        viewScanellationBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag: after the first unbind it is null, so a second call
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mAbout_title = null;

        viewActionbarImgLeft.setOnClickListener(null);
        viewActionbarImgLeft = null;
        viewScanellationBtn.setOnClickListener(null);
        viewScanellationBtn = null;

        this.target = null;
    }
}
