/*
 * Wires OrderPayActivity's bound fields and its click handling to the inflated view tree, and
 * undoes this on unbind. The constructor looks up each view by id and fails if a view is missing
 * or has the wrong type. It routes taps on the pay button and on the action-bar left image to the
 * activity's onClick. unbind clears all of this, and it may run only once.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go.chatlib.R;

public class OrderPayActivity_ViewBinding<T extends OrderPayActivity> implements Unbinder {
    protected T target;

    /**
     * The two clickable views are kept so that unbind can detach their listeners.
     */
    private View orderPayBtnView;
    private View actionbarImgLeftView;

    @UiThread
    public OrderPayActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The title id comes from the chat library's R; every other id here comes from
        // com.renvalor.nc.R.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'mTitle'", TextView.class);
        target.mPayAmountTitle = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.pay_amount_title, "field 'mPayAmountTitle'", TextView.class);
        target.mPayAmount = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.pay_amount, "field 'mPayAmount'", TextView.class);
        target.mPayOrderID = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.pay_order_id, "field 'mPayOrderID'", RadioButton.class);
        target.aLipayRb = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.alipay_rb, "field 'aLipayRb'", RadioButton.class);
        target.mWecharRb = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.wechar_rb, "field 'mWecharRb'", RadioButton.class);
        View view;
        view = Utils.findRequiredView(source, com.renvalor.nc.R.id.order_pay_btn, "field 'mOrderpayBtn' and method 'onClick'");
        target.mOrderpayBtn = Utils.castView(view, com.renvalor.nc.R.id.order_pay_btn, "field 'mOrderpayBtn'", TextView.class);
        orderPayBtnView = view;
        // DebouncingOnClickListener drops further taps that arrive before its re-enable, posted to
        // the main thread, has run, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_img_left, "method 'onClick'");
        actionbarImgLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitle = null;
        target.mPayAmountTitle = null;
        target.mPayAmount = null;
        target.mPayOrderID = null;
        target.aLipayRb = null;
        target.mWecharRb = null;
        target.mOrderpayBtn = null;

        // Detaching the listeners drops their references to the activity, so the views no longer
        // keep it reachable.
        orderPayBtnView.setOnClickListener(null);
        orderPayBtnView = null;
        actionbarImgLeftView.setOnClickListener(null);
        actionbarImgLeftView = null;

        this.target = null;
    }
}
