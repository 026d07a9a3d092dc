/*
 * Binds PayAmountForResultActivity's views and forwards clicks on actionbar_img_left to its
 * onClick(View). mAddAccount is bound as a field with no listener, while the back button is bound
 * only as a listener with no field. unbind() nulls the five fields, detaches that one listener and
 * drops the target; a second call throws IllegalStateException.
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

public class PayAmountForResultActivity_ViewBinding<T extends PayAmountForResultActivity> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind() can remove the back button's listener.
     */
    private View actionbarImgLeftView;

    @UiThread
    public PayAmountForResultActivity_ViewBinding(final T target, View source) {
        // Must run on the UI thread. Each findRequired call throws if the id is missing from
        // source or the view has another type, so binding fails at once on a layout mismatch.
        this.target = target;

        View view;
        target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'mActionbarTitle'", TextView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
        // The ids from the app module are qualified with com.renvalor.nc.R because the imported R
        // belongs to the chat library.
        target.mAddAccount = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.add_account, "field 'mAddAccount'", Button.class);
        target.emptyBillLl = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.empty_bill_ll, "field 'emptyBillLl'", LinearLayout.class);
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

        // Detaching the listener releases its captured reference to target.
        actionbarImgLeftView.setOnClickListener(null);
        actionbarImgLeftView = null;

        this.target = null;
    }
}
