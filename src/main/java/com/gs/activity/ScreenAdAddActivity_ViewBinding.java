/*
 * Connects ScreenAdAddActivity's fields and click handling to the views of an already inflated
 * layout, and undoes that link on unbind. The constructor looks up each id in source and stores
 * the typed view in the target's field. For ten of the views it also installs a debouncing
 * listener that forwards to the single target.onClick, so that method must tell them apart by id.
 * Those ten click views are also kept in private fields, so unbind can detach their listeners
 * after nulling the target's fields. The constructor runs on the UI thread before any click, and
 * unbind may run only once.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.go.chatlib.R;
import com.gs.widgets.NineGridView;

/**
 * T lets this binding serve ScreenAdAddActivity and any subclass. target holds the activity
 * between construction and unbind, and its being null afterwards marks the bindings as cleared.
 */
public class ScreenAdAddActivity_ViewBinding<T extends ScreenAdAddActivity> implements Unbinder {
    protected T target;

    /**
     * Each field holds a view that received a click listener, kept only so unbind can remove it.
     * The ten fields match the ten setOnClickListener calls in the constructor.
     */
    private View viewActionbarTvRight;
    private View viewActionbarImgLeft;
    private View viewLlNickname;
    private View viewLlImage;
    private View viewSelectedImg;
    private View viewLlJumpType;
    private View viewLlProductStarttime;
    private View viewLlProductEndtime;
    private View viewBtnAddAd;
    private View viewProxyTvAgreenment;

    @UiThread
    public ScreenAdAddActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The title id comes from com.go.chatlib.R, while all other ids come from
        // com.renvalor.nc.R. Every id must exist in the inflated layout, or construction
        // throws.
        target.mAbout_title = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'mAbout_title'", TextView.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        // For views that are both a field and a click source, the view is found once as a plain
        // View. castView then checks it against the field's type, and that same object receives
        // the listener. The description names the field and the method, so the thrown message
        // points at both.
        view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(view, com.renvalor.nc.R.id.actionbar_tv_right, "field 'tv_right'", TextView.class);
        viewActionbarTvRight = view;
        // Every listener forwards the clicked view to target.onClick. The debouncing base class
        // drops further clicks that arrive in quick succession, until the main thread re-enables
        // it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_img_left, "field 'mAbout_left' and method 'onClick'");
        target.mAbout_left = Utils.castView(view, com.renvalor.nc.R.id.actionbar_img_left, "field 'mAbout_left'", ImageView.class);
        viewActionbarImgLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, com.renvalor.nc.R.id.ll_nickname, "field 'll_nickname' and method 'onClick'");
        target.ll_nickname = Utils.castView(view, com.renvalor.nc.R.id.ll_nickname, "field 'll_nickname'", LinearLayout.class);
        viewLlNickname = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, com.renvalor.nc.R.id.ll_image, "field 'll_image' and method 'onClick'");
        target.ll_image = Utils.castView(view, com.renvalor.nc.R.id.ll_image, "field 'll_image'", LinearLayout.class);
        viewLlImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // selected_img is bound as a clickable ImageView, while pro_iv below is only looked up by
        // type and gets no listener, so taps on it reach no handler here.
        view = Utils.findRequiredView(source, com.renvalor.nc.R.id.selected_img, "field 'selected_img' and method 'onClick'");
        target.selected_img = Utils.castView(view, com.renvalor.nc.R.id.selected_img, "field 'selected_img'", ImageView.class);
        viewSelectedImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.pro_iv = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.pro_iv, "field 'pro_iv'", ImageView.class);
        view = Utils.findRequiredView(source, com.renvalor.nc.R.id.ll_jump_type, "field 'll_jump_type' and method 'onClick'");
        target.ll_jump_type = Utils.castView(view, com.renvalor.nc.R.id.ll_jump_type, "field 'll_jump_type'", LinearLayout.class);
        viewLlJumpType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // These views are only filled or read by the activity and get no listener. Making one
        // clickable would need a stored view field, a listener here and a matching cleanup line in
        // unbind.
        target.tv_jump_type = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_jump_type, "field 'tv_jump_type'", TextView.class);
        target.pro_title_tv = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.pro_title_tv, "field 'pro_title_tv'", TextView.class);
        target.pro_speci_tv = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.pro_speci_tv, "field 'pro_speci_tv'", TextView.class);
        target.pro_price_tv = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.pro_price_tv, "field 'pro_price_tv'", TextView.class);
        target.tv_start_time = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        target.tv_hour = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_hour, "field 'tv_hour'", TextView.class);
        target.txt_content = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.txt_content, "field 'txt_content'", TextView.class);
        target.ll_product = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.ll_product, "field 'll_product'", LinearLayout.class);
        target.ll_circle = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.ll_circle, "field 'll_circle'", LinearLayout.class);
        // The start and end time rows are clickable containers, whereas tv_start_time and
        // tv_end_time above only show the chosen values.
        view = Utils.findRequiredView(source, com.renvalor.nc.R.id.ll_product_starttime, "field 'll_product_starttime' and method 'onClick'");
        target.ll_product_starttime = Utils.castView(view, com.renvalor.nc.R.id.ll_product_starttime, "field 'll_product_starttime'", LinearLayout.class);
        viewLlProductStarttime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, com.renvalor.nc.R.id.ll_product_endtime, "field 'll_product_endtime' and method 'onClick'");
        target.ll_product_endtime = Utils.castView(view, com.renvalor.nc.R.id.ll_product_endtime, "field 'll_product_endtime'", LinearLayout.class);
        viewLlProductEndtime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.ll_time = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.ll_time, "field 'll_time'", LinearLayout.class);
        view = Utils.findRequiredView(source, com.renvalor.nc.R.id.btn_add_ad, "field 'btn_add_ad' and method 'onClick'");
        target.btn_add_ad = Utils.castView(view, com.renvalor.nc.R.id.btn_add_ad, "field 'btn_add_ad'", Button.class);
        viewBtnAddAd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // These three are bound by type only. findRequiredViewAsType throws if the view at the id
        // is not of the requested class, for example if nine_grid_view were a plain LinearLayout
        // instead of a NineGridView.
        target.ad_checkbox = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.ad_checkbox, "field 'ad_checkbox'", CheckBox.class);
        target.nineGridView = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.nine_grid_view, "field 'nineGridView'", NineGridView.class);
        target.mImageWatcher = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.image_watcher, "field 'mImageWatcher'", ImageWatcher.class);
        // The agreement text is the one click view with no target field: its description names
        // only the method, and the view is held solely in viewProxyTvAgreenment for unbind.
        view = Utils.findRequiredView(source, com.renvalor.nc.R.id.proxy_tv_agreenment, "method 'onClick'");
        viewProxyTvAgreenment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Reverses the constructor. The 26 target fields are set to null first, then each of the ten
     * stored views has its listener removed and is dropped, and target is cleared last.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws here, before touching the view
        // fields that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mAbout_title = null;
        target.tv_nickname = null;
        target.tv_right = null;
        target.mAbout_left = null;
        target.ll_nickname = null;
        target.ll_image = null;
        target.selected_img = null;
        target.pro_iv = null;
        target.ll_jump_type = null;
        target.tv_jump_type = null;
        target.pro_title_tv = null;
        target.pro_speci_tv = null;
        target.pro_price_tv = null;
        target.tv_start_time = null;
        target.tv_end_time = null;
        target.tv_hour = null;
        target.txt_content = null;
        target.ll_product = null;
        target.ll_circle = null;
        target.ll_product_starttime = null;
        target.ll_product_endtime = null;
        target.ll_time = null;
        target.btn_add_ad = null;
        target.ad_checkbox = null;
        target.nineGridView = null;
        target.mImageWatcher = null;

        // Each anonymous listener holds target, so a view that outlives the binding would keep the
        // activity reachable if its listener stayed attached.
        viewActionbarTvRight.setOnClickListener(null);
        viewActionbarTvRight = null;
        viewActionbarImgLeft.setOnClickListener(null);
        viewActionbarImgLeft = null;
        viewLlNickname.setOnClickListener(null);
        viewLlNickname = null;
        viewLlImage.setOnClickListener(null);
        viewLlImage = null;
        viewSelectedImg.setOnClickListener(null);
        viewSelectedImg = null;
        viewLlJumpType.setOnClickListener(null);
        viewLlJumpType = null;
        viewLlProductStarttime.setOnClickListener(null);
        viewLlProductStarttime = null;
        viewLlProductEndtime.setOnClickListener(null);
        viewLlProductEndtime = null;
        viewBtnAddAd.setOnClickListener(null);
        viewBtnAddAd = null;
        viewProxyTvAgreenment.setOnClickListener(null);
        viewProxyTvAgreenment = null;

        // Clearing target last is what makes any later unbind call fail the check at the top.
        this.target = null;
    }
}
