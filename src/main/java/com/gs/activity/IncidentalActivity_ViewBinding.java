/*
 * Connects IntentBuyActivity's @BindView fields and @OnClick handler to views in the inflated
 * layout, and undoes that in unbind. The constructor looks up each id in source and casts it to
 * the field type. For the three clickable ids it also keeps the view and sets a debouncing
 * listener that forwards to target.onClick. unbind nulls every field, detaches those listeners and
 * drops the target, so a second call throws.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

public class IncidentalActivity_ViewBinding<T extends IncidentalActivity> implements Unbinder {
    /**
     * Held until unbind; null afterwards, which marks the bindings as cleared.
     */
    protected T target;

    /**
     * The three clickable views are kept only so unbind can detach their listeners.
     */
    private View actionbarImgLeftView;
    private View actionbarTvRightView;
    private View commitBtnView;

    @UiThread
    public IncidentalActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, with a message naming the
        // field and method.
        view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'mActionbarImgBack' and method 'onClick'");
        target.mActionbarImgBack = Utils.castView(view, R.id.actionbar_img_left, "field 'mActionbarImgBack'", ImageView.class);
        actionbarImgLeftView = view;
        // The debouncing listener guards against a rapid second click triggering onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The title id comes from the chat library's R class, matching the field's annotation.
        target.mTitle = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.actionbar_tv_title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.actionbar_tv_right, "field 'mTvRight' and method 'onClick'");
        target.mTvRight = Utils.castView(view, R.id.actionbar_tv_right, "field 'mTvRight'", TextView.class);
        actionbarTvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mIncidentalRecycle = Utils.findRequiredViewAsType(source, R.id.incidental_recycle, "field 'mIncidentalRecycle'", RecyclerView.class);
        target.mIncidentalPrice = Utils.findRequiredViewAsType(source, R.id.incidental_price, "field 'mIncidentalPrice'", EditText.class);
        target.mIncidentalDetails = Utils.findRequiredViewAsType(source, R.id.incidental_details, "field 'mIncidentalDetails'", TextView.class);
        target.mSerciveFee = Utils.findRequiredViewAsType(source, R.id.service_fee, "field 'mSerciveFee'", TextView.class);
        view = Utils.findRequiredView(source, R.id.commit_btn, "field 'mCommit' and method 'onClick'");
        target.mCommit = Utils.castView(view, R.id.commit_btn, "field 'mCommit'", Button.class);
        commitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mOrderDetails = Utils.findRequiredViewAsType(source, R.id.order_details, "field 'mOrderDetails'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The binder can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mActionbarImgBack = null;
        target.mTitle = null;
        target.mTvRight = null;
        target.mIncidentalRecycle = null;
        target.mIncidentalPrice = null;
        target.mIncidentalDetails = null;
        target.mSerciveFee = null;
        target.mCommit = null;
        target.mOrderDetails = null;

        // The listeners are detached before the view references are dropped, so the views no
        // longer point back to the activity.
        actionbarImgLeftView.setOnClickListener(null);
        actionbarImgLeftView = null;
        actionbarTvRightView.setOnClickListener(null);
        actionbarTvRightView = null;
        commitBtnView.setOnClickListener(null);
        commitBtnView = null;

        this.target = null;
    }
}
