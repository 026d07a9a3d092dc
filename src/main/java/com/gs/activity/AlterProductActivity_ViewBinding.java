/*
 * Connects an AlterProductActivity to its views. The constructor looks up the two LinearLayouts
 * and the back-arrow view in source, fails with an exception if any is missing, and sends
 * back-arrow clicks to target.onClick. unbind undoes this by clearing the fields and the click
 * listener and dropping the target.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

public class AlterProductActivity_ViewBinding<T extends AlterProductActivity> implements Unbinder {
    protected T target;

    private View actionbarImgLeftView;

    @UiThread
    public AlterProductActivity_ViewBinding(T target, View source) {
        this.target = target;

        View view;
        target.mAlterLl = Utils.findRequiredViewAsType(source, R.id.alter_ll, "field 'mAlterLl'", LinearLayout.class);
        target.mCommitLl = Utils.findRequiredViewAsType(source, R.id.commit_ll, "field 'mCommitLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.actionbar_img_left, "method 'onClick'");
        actionbarImgLeftView = view;
        // Clicks pass through DebouncingOnClickListener, which filters rapid repeat taps before
        // doClick calls target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of unbind, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mAlterLl = null;
        target.mCommitLl = null;

        actionbarImgLeftView.setOnClickListener(null);
        actionbarImgLeftView = null;

        this.target = null;
    }
}
