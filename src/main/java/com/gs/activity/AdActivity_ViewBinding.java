/*
 * Connects AdActivity's view fields to the views in its layout and forwards taps on seven views to
 * AdActivity.onClick. The constructor finds each view by id, casts it to the field's type and
 * stores it in the target. The clickable views are also kept in private fields so that unbind can
 * detach their listeners. unbind clears every bound field and listener, then drops the target, and
 * it can be called only once.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go.chatlib.R;

public class AdActivity_ViewBinding<T extends AdActivity> implements Unbinder {
    /**
     * The activity that receives the views. unbind sets it to null, which marks the binding as
     * cleared.
     */
    protected T target;

    /**
     * Clickable views kept for unbind. register_tv_agreenment has no field in the activity, so
     * registerTvAgreenmentClickView is the only reference to it.
     */
    private View actionbarImgLeftClickView;
    private View vipPriceClickView;
    private View llZeroClickView;
    private View llOneClickView;
    private View llTwoClickView;
    private View llYhClickView;
    private View registerTvAgreenmentClickView;

    /**
     * Must run on the UI thread after the layout is set, because every lookup searches source;
     * AdActivity.onCreate calls setContentView before ButterKnife.bind.
     */
    @UiThread
    public AdActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The unqualified R here is com.go.chatlib.R. Ids from com.renvalor.nc.R are written
        // out in full. Each id must come from the same R class as the field's @BindView, or the
        // lookup fails. findRequiredView throws when an id is absent, and the description string
        // names the field in that error.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // The description names both the field and the method, so an error for a missing view
        // reports both uses.
        View view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_img_left, "field 'actionbarImgLeft' and method 'onClick'");
        // castView throws when the found view is not an ImageView, so a wrong layout type fails
        // here at bind time.
        target.actionbarImgLeft = Utils.castView(view, com.renvalor.nc.R.id.actionbar_img_left, "field 'actionbarImgLeft'", ImageView.class);
        actionbarImgLeftClickView = view;
        // The debouncing listener ignores further clicks until its reset runs on the main thread,
        // so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.actionbarTvTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'actionbarTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, com.renvalor.nc.R.id.vip_price, "field 'vip_price' and method 'onClick'");
        target.vip_price = Utils.castView(view, com.renvalor.nc.R.id.vip_price, "field 'vip_price'", Button.class);
        vipPriceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Each tier card gets the same forwarding listener; onClick tells them apart by view id.
        view = Utils.findRequiredView(source, com.renvalor.nc.R.id.ll_zero, "field 'll_zero' and method 'onClick'");
        target.ll_zero = Utils.castView(view, com.renvalor.nc.R.id.ll_zero, "field 'll_zero'", LinearLayout.class);
        llZeroClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, com.renvalor.nc.R.id.ll_one, "field 'll_one' and method 'onClick'");
        target.ll_one = Utils.castView(view, com.renvalor.nc.R.id.ll_one, "field 'll_one'", LinearLayout.class);
        llOneClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, com.renvalor.nc.R.id.ll_two, "field 'll_two' and method 'onClick'");
        target.ll_two = Utils.castView(view, com.renvalor.nc.R.id.ll_two, "field 'll_two'", LinearLayout.class);
        llTwoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Display-only text views are found and cast in one step and get no listener.
        target.tv_zero_hour = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_zero_hour, "field 'tv_zero_hour'", TextView.class);
        target.tv_zero_price = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_zero_price, "field 'tv_zero_price'", TextView.class);
        target.tv_zero_old_price = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_zero_old_price, "field 'tv_zero_old_price'", TextView.class);
        target.tv_zero_avg_price = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_zero_avg_price, "field 'tv_zero_avg_price'", TextView.class);
        target.tv_one_hour = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_one_hour, "field 'tv_one_hour'", TextView.class);
        target.tv_one_price = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_one_price, "field 'tv_one_price'", TextView.class);
        target.tv_one_old_price = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_one_old_price, "field 'tv_one_old_price'", TextView.class);
        target.tv_one_avg_price = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_one_avg_price, "field 'tv_one_avg_price'", TextView.class);
        target.tv_two_hour = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_two_hour, "field 'tv_two_hour'", TextView.class);
        target.tv_two_price = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_two_price, "field 'tv_two_price'", TextView.class);
        target.tv_two_old_price = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_two_old_price, "field 'tv_two_old_price'", TextView.class);
        target.tv_two_avg_price = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_two_avg_price, "field 'tv_two_avg_price'", TextView.class);
        target.market_info = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.market_info, "field 'market_info'", TextView.class);
        target.tv_zj = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_zj, "field 'tv_zj'", TextView.class);
        target.tv_yh = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_yh, "field 'tv_yh'", TextView.class);
        target.tv_yh2 = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_yh2, "field 'tv_yh2'", TextView.class);
        target.tv_coupon_count = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_coupon_count, "field 'tv_coupon_count'", TextView.class);
        // ll_yh is bound both as a field and as a click source, like the tier cards.
        view = Utils.findRequiredView(source, com.renvalor.nc.R.id.ll_yh, "field 'll_yh' and method 'onClick'");
        target.ll_yh = Utils.castView(view, com.renvalor.nc.R.id.ll_yh, "field 'll_yh'", LinearLayout.class);
        llYhClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
        // Only a listener is attached here, since the agreement link has no field in AdActivity.
        view = Utils.findRequiredView(source, com.renvalor.nc.R.id.register_tv_agreenment, "method 'onClick'");
        registerTvAgreenmentClickView = view;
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
        // A second call throws, because the first call ended by setting target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Clearing the fields makes the activity drop its view references; any use of them after
        // unbind throws NullPointerException.
        target.scrollView = null;
        target.actionbarImgLeft = null;
        target.actionbarTvTitle = null;
        target.vip_price = null;
        target.ll_zero = null;
        target.ll_one = null;
        target.ll_two = null;
        target.tv_zero_hour = null;
        target.tv_zero_price = null;
        target.tv_zero_old_price = null;
        target.tv_zero_avg_price = null;
        target.tv_one_hour = null;
        target.tv_one_price = null;
        target.tv_one_old_price = null;
        target.tv_one_avg_price = null;
        target.tv_two_hour = null;
        target.tv_two_price = null;
        target.tv_two_old_price = null;
        target.tv_two_avg_price = null;
        target.market_info = null;
        target.tv_zj = null;
        target.tv_yh = null;
        target.tv_yh2 = null;
        target.tv_coupon_count = null;
        target.ll_yh = null;
        target.checkBox = null;

        // Listeners are removed before the saved views are dropped, so the views no longer hold
        // the anonymous listeners that reference target.
        actionbarImgLeftClickView.setOnClickListener(null);
        actionbarImgLeftClickView = null;
        vipPriceClickView.setOnClickListener(null);
        vipPriceClickView = null;
        llZeroClickView.setOnClickListener(null);
        llZeroClickView = null;
        llOneClickView.setOnClickListener(null);
        llOneClickView = null;
        llTwoClickView.setOnClickListener(null);
        llTwoClickView = null;
        llYhClickView.setOnClickListener(null);
        llYhClickView = null;
        registerTvAgreenmentClickView.setOnClickListener(null);
        registerTvAgreenmentClickView = null;

        // Marks the binding as cleared, which the null check at the start of unbind tests for.
        this.target = null;
    }
}
