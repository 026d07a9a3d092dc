/*
 * Connects KdbActivity's annotated fields to views inside a source view and routes their clicks
 * back to its onClick. The constructor looks up each id, fails if a required view is missing or
 * has the wrong type, and stores it in the target field. For clickable ids, it also keeps the view
 * in a private field and attaches a listener. unbind may run once after construction; it nulls
 * every target field, detaches each stored listener and drops the target, and a second call throws
 * IllegalStateException.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;
import com.gs.widget.CircleImageView;

/**
 * The activity's fields have package access rather than private, because this class writes them
 * directly from the same package.
 */
public class KdbActivity_ViewBinding<T extends KdbActivity> implements Unbinder {
    protected T target;

    /**
     * Views that received click listeners, kept so unbind can remove them; display-only views need
     * nothing beyond nulling the target field.
     */
    private View viewLlZero;
    private View viewLlOne;
    private View viewLlTwo;
    private View viewRegisterTvAgreenment;
    private View viewLjkt1;
    private View viewLjkt2;
    private View viewLjkt3;
    private View viewActionbarImgLeft;
    private View viewLlYh;

    /**
     * Must run on the UI thread because it touches views and sets listeners.
     */
    @UiThread
    public KdbActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so an error for a missing view says
        // which binding needed it.
        view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'actionbarImgLeft' and method 'onClick'");
        target.actionbarImgLeft = Utils.castView(view, R.id.actionbar_img_left, "field 'actionbarImgLeft'", ImageView.class);
        viewActionbarImgLeft = view;
        // DebouncingOnClickListener ignores clicks arriving in quick succession, so a fast double
        // tap on a pay button yields one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This id comes from com.go.chatlib.R to match the activity's annotation; the unqualified
        // R here is com.renvalor.nc.R.
        target.actionbarTvTitle = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.actionbar_tv_title, "field 'actionbarTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_zero, "field 'll_zero' and method 'onClick'");
        target.ll_zero = Utils.castView(view, R.id.ll_zero, "field 'll_zero'", LinearLayout.class);
        viewLlZero = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_one, "field 'll_one' and method 'onClick'");
        target.ll_one = Utils.castView(view, R.id.ll_one, "field 'll_one'", LinearLayout.class);
        viewLlOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_two, "field 'll_two' and method 'onClick'");
        target.ll_two = Utils.castView(view, R.id.ll_two, "field 'll_two'", LinearLayout.class);
        viewLlTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only views are found and cast in one call and get no listener.
        target.tv_zero_hour = Utils.findRequiredViewAsType(source, R.id.tv_zero_hour, "field 'tv_zero_hour'", TextView.class);
        target.tv_zero_price = Utils.findRequiredViewAsType(source, R.id.tv_zero_price, "field 'tv_zero_price'", TextView.class);
        target.tv_zero_old_price = Utils.findRequiredViewAsType(source, R.id.tv_zero_old_price, "field 'tv_zero_old_price'", TextView.class);
        target.tv_one_hour = Utils.findRequiredViewAsType(source, R.id.tv_one_hour, "field 'tv_one_hour'", TextView.class);
        target.tv_one_price = Utils.findRequiredViewAsType(source, R.id.tv_one_price, "field 'tv_one_price'", TextView.class);
        target.tv_one_old_price = Utils.findRequiredViewAsType(source, R.id.tv_one_old_price, "field 'tv_one_old_price'", TextView.class);
        target.tv_two_hour = Utils.findRequiredViewAsType(source, R.id.tv_two_hour, "field 'tv_two_hour'", TextView.class);
        target.tv_two_price = Utils.findRequiredViewAsType(source, R.id.tv_two_price, "field 'tv_two_price'", TextView.class);
        target.tv_two_old_price = Utils.findRequiredViewAsType(source, R.id.tv_two_old_price, "field 'tv_two_old_price'", TextView.class);
        target.tv_zj = Utils.findRequiredViewAsType(source, R.id.tv_zj, "field 'tv_zj'", TextView.class);
        // All three pay buttons forward to the same onClick, which sends each of them to goPay.
        view = Utils.findRequiredView(source, R.id.ljkt_1, "field 'ljkt_1' and method 'onClick'");
        target.ljkt_1 = Utils.castView(view, R.id.ljkt_1, "field 'ljkt_1'", TextView.class);
        viewLjkt1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ljkt_2, "field 'ljkt_2' and method 'onClick'");
        target.ljkt_2 = Utils.castView(view, R.id.ljkt_2, "field 'ljkt_2'", TextView.class);
        viewLjkt2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ljkt_3, "field 'ljkt_3' and method 'onClick'");
        target.ljkt_3 = Utils.castView(view, R.id.ljkt_3, "field 'ljkt_3'", TextView.class);
        viewLjkt3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_yh = Utils.findRequiredViewAsType(source, R.id.tv_yh, "field 'tv_yh'", TextView.class);
        target.tv_yh2 = Utils.findRequiredViewAsType(source, R.id.tv_yh2, "field 'tv_yh2'", TextView.class);
        target.tv_coupon_count = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tv_coupon_count'", TextView.class);
        // Stored and wired like the other clickable views, so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.ll_yh, "field 'll_yh' and method 'onClick'");
        target.ll_yh = Utils.castView(view, R.id.ll_yh, "field 'll_yh'", LinearLayout.class);
        viewLlYh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_wkt = Utils.findRequiredViewAsType(source, R.id.ll_wkt, "field 'll_wkt'", LinearLayout.class);
        target.checkBox = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.checkbox, "field 'checkBox'", CheckBox.class);
        target.top_expire_day = Utils.findRequiredViewAsType(source, R.id.top_expire_day, "field 'top_expire_day'", LinearLayout.class);
        target.vip_expire_day = Utils.findRequiredViewAsType(source, R.id.vip_expire_day, "field 'vip_expire_day'", TextView.class);
        target.UserHeadIv = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.user_imgicon, "field 'UserHeadIv'", CircleImageView.class);
        // register_tv_agreenment has no field in the activity, only a click handler, so it is
        // looked up without a cast and kept only for unbind.
        view = Utils.findRequiredView(source, R.id.register_tv_agreenment, "method 'onClick'");
        viewRegisterTvAgreenment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, because this.target is nulled at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears every bound field so the activity no longer references the layout's views.
        target.actionbarImgLeft = null;
        target.actionbarTvTitle = null;
        target.ll_zero = null;
        target.ll_one = null;
        target.ll_two = null;
        target.tv_zero_hour = null;
        target.tv_zero_price = null;
        target.tv_zero_old_price = null;
        target.tv_one_hour = null;
        target.tv_one_price = null;
        target.tv_one_old_price = null;
        target.tv_two_hour = null;
        target.tv_two_price = null;
        target.tv_two_old_price = null;
        target.tv_zj = null;
        target.ljkt_1 = null;
        target.ljkt_2 = null;
        target.ljkt_3 = null;
        target.tv_yh = null;
        target.tv_yh2 = null;
        target.tv_coupon_count = null;
        target.ll_yh = null;
        target.ll_wkt = null;
        target.checkBox = null;
        target.top_expire_day = null;
        target.vip_expire_day = null;
        target.UserHeadIv = null;

        // Each anonymous listener captures target, so removing listeners before dropping the view
        // references keeps the views from holding the activity reachable.
        viewActionbarImgLeft.setOnClickListener(null);
        viewActionbarImgLeft = null;
        viewLlZero.setOnClickListener(null);
        viewLlZero = null;
        viewLlOne.setOnClickListener(null);
        viewLlOne = null;
        viewLlTwo.setOnClickListener(null);
        viewLlTwo = null;
        viewLjkt1.setOnClickListener(null);
        viewLjkt1 = null;
        viewLjkt2.setOnClickListener(null);
        viewLjkt2 = null;
        viewLjkt3.setOnClickListener(null);
        viewLjkt3 = null;
        viewRegisterTvAgreenment.setOnClickListener(null);
        viewRegisterTvAgreenment = null;
        viewLlYh.setOnClickListener(null);
        viewLlYh = null;

        // Set last, so the null check above makes any later unbind fail.
        this.target = null;
    }
}
