/*
 * Binds NewAccountActivity's widgets to its fields and routes three views' clicks to its onClick.
 * The constructor finds each view by id and type-checks it, throwing at bind time if one is
 * missing or of the wrong class. It keeps the three clickable views so that unbind can detach
 * their debouncing listeners. unbind nulls the activity's fields, removes those listeners and
 * clears the target, and it throws if called again.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

/**
 * Generic over NewAccountActivity subclasses so the same binding serves them; the bound activity
 * must expose the annotated fields and onClick at package level.
 */
public class NewAccountActivity_ViewBinding<T extends NewAccountActivity> implements Unbinder {
    protected T target;

    /**
     * These three views have click listeners and are kept only so that unbind can remove them.
     */
    private View actionbarImgLeftView;

    private View saveNewAccountView;

    private View deleteAccountView;

    @UiThread
    public NewAccountActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'mActionbarTitle'", TextView.class);
        target.mAccountEt = Utils.findRequiredViewAsType(source, R.id.account_et, "field 'mAccountEt'", EditText.class);
        target.mPayTypeRg = Utils.findRequiredViewAsType(source, R.id.pay_type_rg, "field 'mPayTypeRg'", RadioGroup.class);
        target.mAlipayRb = Utils.findRequiredViewAsType(source, R.id.alipay_rb, "field 'mAlipayRb'", RadioButton.class);
        target.mWechatRb = Utils.findRequiredViewAsType(source, R.id.wechat_rb, "field 'mWechatRb'", RadioButton.class);
        target.mDefalusAccount = Utils.findRequiredViewAsType(source, R.id.is_defauls_account, "field 'mDefalusAccount'", CheckBox.class);
        target.mPayeetName = Utils.findRequiredViewAsType(source, R.id.payee_name, "field 'mPayeetName'", EditText.class);
        // The delete view is both a field and a click source, so it is found once, then cast and
        // stored, then given a listener.
        View view =  Utils.findRequiredView(source, R.id.delete_account, "field 'mDeleteAccount' and method 'onClick'");
        target.mDeleteAccount = Utils.castView(view, R.id.delete_account, "field 'mDeleteAccount'", TextView.class);
        deleteAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mDefaultTv = Utils.findRequiredViewAsType(source, R.id.set_default_tv, "field 'mDefaultTv'", TextView.class);
        // The back and save views are looked up only to attach listeners; the activity has no
        // fields for them, so nothing is assigned to the target.
        view = Utils.findRequiredView(source, R.id.actionbar_img_left, "method 'onClick'");
        actionbarImgLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.save_new_account, "method 'onClick'");
        saveNewAccountView = view;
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
        // A second unbind throws, because the first one sets this.target to null at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mActionbarTitle = null;
        target.mAccountEt = null;
        target.mPayTypeRg = null;
        target.mAlipayRb = null;
        target.mWechatRb = null;
        target.mDefalusAccount = null;
        target.mPayeetName = null;
        target.mDeleteAccount = null;
        target.mDefaultTv = null;

        // Listeners are removed before the references are dropped, since each listener holds the
        // target activity.
        deleteAccountView.setOnClickListener(null);
        deleteAccountView = null;
        actionbarImgLeftView.setOnClickListener(null);
        actionbarImgLeftView = null;
        saveNewAccountView.setOnClickListener(null);
        saveNewAccountView = null;

        // Cleared last so that the already-cleared guard only trips after every other field has
        // been released.
        this.target = null;
    }
}
