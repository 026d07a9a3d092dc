/*
 * Wires a profile screen's views into an OtherMyDynamicActivity instance and routes five clickable
 * views to its single onClick(View) handler. The constructor looks up each required view in
 * source, casts it and stores it in the target's field. For the clickable views it also keeps the
 * View here and attaches a debouncing click listener. unbind() is meant to run once after
 * construction: it nulls every field it set on the target, detaches the five listeners using the
 * Views kept here, then drops the target reference.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;
import com.gs.widget.CircleImageView;

/**
 * T lets a subclass of the activity reuse this binding; target stays non-null from construction
 * until unbind() clears it.
 */
public class OtherMyDynamicActivity_ViewBinding<T extends OtherMyDynamicActivity> implements Unbinder {
    protected T target;
    /**
     * These five View fields exist only so unbind() can detach the click listeners attached in the
     * constructor; each is assigned once there and nulled in unbind().
     */
    private View actionbarImgLeftView;

    private View txtFocusView;

    private View txtTalkView;

    private View txtEditView;

    private View txtGoshopView;

    @UiThread
    public OtherMyDynamicActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'mActionbarImgBack' and method 'onClick'");
        target.mActionbarImgBack = Utils.castView(view, R.id.actionbar_img_left, "field 'mActionbarImgBack'", ImageView.class);
        actionbarImgLeftView = view;
        // Every listener forwards to the same target.onClick, so the activity tells the five views
        // apart by v.getId(). DebouncingOnClickListener swallows rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The title id is taken from the chat library's R class, unlike the app-module ids around
        // it.
        target.mTitle = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.actionbar_tv_title, "field 'mTitle'", TextView.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
        target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txtUserName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_focus, "field 'txt_focus' and method 'onClick'");
        target.txt_focus = Utils.castView(view, R.id.txt_focus, "field 'txt_focus'", TextView.class);
        txtFocusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_talk, "field 'txt_talk' and method 'onClick'");
        target.txt_talk = Utils.castView(view, R.id.txt_talk, "field 'txt_talk'", TextView.class);
        txtTalkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_edit, "field 'txt_edit' and method 'onClick'");
        target.txt_edit = Utils.castView(view, R.id.txt_edit, "field 'txt_edit'", TextView.class);
        txtEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_goshop, "field 'txt_goshop' and method 'onClick'");
        target.txt_goshop = Utils.castView(view, R.id.txt_goshop, "field 'txt_goshop'", TextView.class);
        txtGoshopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining views get no listener; the activity only reads or sets them.
        target.tv_line_shop = Utils.findRequiredViewAsType(source, R.id.tv_line_shop, "field 'tv_line_shop'", TextView.class);
        target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
        target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
        target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", TextView.class);
        target.companyTv = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'companyTv'", TextView.class);
        target.tv_mjd = Utils.findRequiredViewAsType(source, R.id.tv_mjd, "field 'tv_mjd'", TextView.class);
        target.tv_bao = Utils.findRequiredViewAsType(source, R.id.tv_bao, "field 'tv_bao'", TextView.class);
        target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
        target.tv_personal_type = Utils.findRequiredViewAsType(source, R.id.tv_personal_type, "field 'tv_personal_type'", TextView.class);
        target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Reading target into a local before the check makes a second unbind() fail at once with
        // IllegalStateException, rather than with a NullPointerException on the already-nulled
        // listener views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the target's fields lets the activity drop its references to the view tree once
        // it is unbound.
        target.mActionbarImgBack = null;
        target.mTitle = null;
        target.imgAvatar = null;
        target.txtUserName = null;
        target.txt_focus = null;
        target.txt_talk = null;
        target.txt_edit = null;
        target.txt_goshop = null;
        target.tv_line_shop = null;
        target.tv_line = null;
        target.txtContent = null;
        target.realName = null;
        target.companyTv = null;
        target.tv_mjd = null;
        target.tv_bao = null;
        target.tv_vip = null;
        target.tv_personal_type = null;
        target.tv_position = null;

        // The anonymous listeners capture target, so leaving them attached would keep the activity
        // reachable through the views.
        actionbarImgLeftView.setOnClickListener(null);
        actionbarImgLeftView = null;
        txtFocusView.setOnClickListener(null);
        txtFocusView = null;
        txtTalkView.setOnClickListener(null);
        txtTalkView = null;
        txtEditView.setOnClickListener(null);
        txtEditView = null;
        txtGoshopView.setOnClickListener(null);
        txtGoshopView = null;

        // Nulling target last is what the check at the top reads on a repeated call.
        this.target = null;
    }
}
