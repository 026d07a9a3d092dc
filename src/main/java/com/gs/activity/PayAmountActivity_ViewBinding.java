/*
 * Binds PayAmountActivity's five view fields and its two clickable controls, add_account and
 * actionbar_img_left, both of which forward to the activity's onClick(View). The constructor fills
 * the target's fields and keeps the two clickable Views here. unbind() nulls those fields,
 * detaches both listeners and drops the target; a second call throws.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go.chatlib.R;
import com.renvalor.recyclerview.swipetoloadlayout.SwipeToLoadLayout;

/**
 * The imported R is the chat library's, so ids from the app module are written as
 * com.renvalor.nc.R.
 */
public class PayAmountActivity_ViewBinding<T extends PayAmountActivity> implements Unbinder {
    protected T target;
    /**
     * Held only so unbind() can remove the listeners attached in the constructor.
     */
    private View addAccountView;

    private View actionbarImgLeftView;

    @UiThread
    public PayAmountActivity_ViewBinding(final T target, View source) {
        // Each findRequired call throws if the id is missing from source or the view has another
        // type, so binding fails at once on a layout mismatch.
        this.target = target;

        View view;
        target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'mActionbarTitle'", TextView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, com.renvalor.nc.R.id.add_account, "field 'mAddAccount' and method 'onClick'");
        target.mAddAccount = Utils.castView(view, com.renvalor.nc.R.id.add_account, "field 'mAddAccount'", Button.class);
        addAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.emptyBillLl = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.empty_bill_ll, "field 'emptyBillLl'", LinearLayout.class);
        // The back button is bound for its click only. The activity has no field for it, so
        // unbind() only detaches its listener.
        view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_img_left, "method 'onClick'");
        actionbarImgLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mActionbarTitle = null;
        target.mSwipeToLoadLayout = null;
        target.mRecyclerView = null;
        target.mAddAccount = null;
        target.emptyBillLl = null;

        // The anonymous listeners capture target, so detaching them stops the views from keeping
        // the activity reachable.
        addAccountView.setOnClickListener(null);
        addAccountView = null;
        actionbarImgLeftView.setOnClickListener(null);
        actionbarImgLeftView = null;

        // Nulling target is what the check at the top reads on a repeated call.
        this.target = null;
    }
}
