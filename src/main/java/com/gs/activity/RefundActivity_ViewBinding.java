/*
 * Wires a RefundActivity's view fields and click handlers to views found under a layout root, and
 * later undoes that wiring. The constructor looks up each view by ID, casts it to the field's type
 * and assigns it into the target. Five of these views also get a click listener that forwards to
 * target.onClick, and those views are kept in private fields so their listeners can be detached
 * later. unbind clears both the target's fields and those listeners, and it may run only once per
 * instance, because a second call throws.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;
import com.gs.widget.MyRadioGroup;

public class RefundActivity_ViewBinding<T extends RefundActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which sets it to null; unbind reads that null as
     * the sign that bindings were already cleared.
     */
    protected T target;

    /**
     * Views that received a click listener, kept only so unbind can remove it again.
     */
    private View clickedActionbarImgLeft;
    private View clickedBtnRefund;
    private View clickedComplainBtn;
    private View clickedAgainApplyBtn;
    /**
     * The confirm button has no field on the target, so this reference is the only handle unbind
     * has for detaching its listener.
     */
    private View clickedComfirmBtn;

    @UiThread
    public RefundActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The back image is both stored as a field and given a click handler, so it is looked up
        // once and then cast, rather than looked up twice.
        view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'mActionbarImgBack' and method 'onClick'");
        target.mActionbarImgBack = Utils.castView(view, R.id.actionbar_img_left, "field 'mActionbarImgBack'", ImageView.class);
        clickedActionbarImgLeft = view;
        // The ButterKnife debouncing listener drops a click that arrives before it re-enables
        // itself, so a fast double tap calls target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The title ID comes from the chat library's R class rather than this app's, so the
        // inflated layout must include that library's action bar view.
        target.mTitle = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.actionbar_tv_title, "field 'mTitle'", TextView.class);
        target.mRefundLayout1 = Utils.findRequiredViewAsType(source, R.id.refund_layout1, "field 'mRefundLayout1'", LinearLayout.class);
        target.mRefundLayout2 = Utils.findRequiredViewAsType(source, R.id.refund_layout2, "field 'mRefundLayout2'", LinearLayout.class);
        target.mRefundLayout3 = Utils.findRequiredViewAsType(source, R.id.refund_layout3, "field 'mRefundLayout3'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_refund, "field 'mBtnRefund' and method 'onClick'");
        target.mBtnRefund = Utils.castView(view, R.id.btn_refund, "field 'mBtnRefund'", Button.class);
        clickedBtnRefund = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRefundPrice = Utils.findRequiredViewAsType(source, R.id.refund_price, "field 'mRefundPrice'", EditText.class);
        target.mRefundAmount = Utils.findRequiredViewAsType(source, R.id.refund_amount, "field 'mRefundAmount'", TextView.class);
        target.mReasons = Utils.findRequiredViewAsType(source, R.id.reasons, "field 'mReasons'", EditText.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.refund_rg, "field 'mRadioGroup'", MyRadioGroup.class);
        target.mPRefundPrice = Utils.findRequiredViewAsType(source, R.id.p_refund_price, "field 'mPRefundPrice'", TextView.class);
        target.mPRefundAmount = Utils.findRequiredViewAsType(source, R.id.p_refund_amount, "field 'mPRefundAmount'", TextView.class);
        target.mPExplain = Utils.findRequiredViewAsType(source, R.id.p_explain, "field 'mPExplain'", TextView.class);
        target.mPReasons = Utils.findRequiredViewAsType(source, R.id.p_reasons, "field 'mPReasons'", TextView.class);
        target.mPRefundNum = Utils.findRequiredViewAsType(source, R.id.p_refund_num, "field 'mPRefundNum'", TextView.class);
        target.mRefundTime = Utils.findRequiredViewAsType(source, R.id.p_refund_time, "field 'mRefundTime'", TextView.class);
        target.mCallChatLL = Utils.findRequiredViewAsType(source, R.id.call_chat_ll, "field 'mCallChatLL'", LinearLayout.class);
        target.mRefundLL = Utils.findRequiredViewAsType(source, R.id.refund_ll, "field 'mRefundLL'", LinearLayout.class);
        target.mDisputeLL = Utils.findRequiredViewAsType(source, R.id.dispute_ll, "field 'mDisputeLL'", LinearLayout.class);
        target.mBannerExplainTv = Utils.findRequiredViewAsType(source, R.id.banner_explain, "field 'mBannerExplainTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.complain_btn, "field 'mComplainBtn' and method 'onClick'");
        target.mComplainBtn = Utils.castView(view, R.id.complain_btn, "field 'mComplainBtn'", TextView.class);
        clickedComplainBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.again_apply_btn, "field 'mAgainApplyBtn' and method 'onClick'");
        target.mAgainApplyBtn = Utils.castView(view, R.id.again_apply_btn, "field 'mAgainApplyBtn'", TextView.class);
        clickedAgainApplyBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRefundRecyclerView = Utils.findRequiredViewAsType(source, R.id.refund_recycle, "field 'mRefundRecyclerView'", RecyclerView.class);
        target.mCompleteTime = Utils.findRequiredViewAsType(source, R.id.p_complete_time, "field 'mCompleteTime'", TextView.class);
        // Bound for the click only: no target field is assigned, which is why unbind has nothing
        // to null for it.
        view = Utils.findRequiredView(source, R.id.comfirm_btn, "method 'onClick'");
        clickedComfirmBtn = view;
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
        // Copied to a local so the null check and the field clearing below work on the same
        // reference.
        T target = this.target;
        // A second unbind, or any unbind after this one, ends up here because this.target is
        // nulled at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields stops the activity from holding view references after its layout is
        // gone.
        target.mActionbarImgBack = null;
        target.mTitle = null;
        target.mRefundLayout1 = null;
        target.mRefundLayout2 = null;
        target.mRefundLayout3 = null;
        target.mBtnRefund = null;
        target.mRefundPrice = null;
        target.mRefundAmount = null;
        target.mReasons = null;
        target.mRadioGroup = null;
        target.mPRefundPrice = null;
        target.mPRefundAmount = null;
        target.mPExplain = null;
        target.mPReasons = null;
        target.mPRefundNum = null;
        target.mRefundTime = null;
        target.mCallChatLL = null;
        target.mRefundLL = null;
        target.mDisputeLL = null;
        target.mBannerExplainTv = null;
        target.mComplainBtn = null;
        target.mAgainApplyBtn = null;
        target.mRefundRecyclerView = null;
        target.mCompleteTime = null;

        // Removing each listener drops the anonymous listener, which holds the target, so the
        // views no longer keep the activity reachable.
        clickedActionbarImgLeft.setOnClickListener(null);
        clickedActionbarImgLeft = null;
        clickedBtnRefund.setOnClickListener(null);
        clickedBtnRefund = null;
        clickedComplainBtn.setOnClickListener(null);
        clickedComplainBtn = null;
        clickedAgainApplyBtn.setOnClickListener(null);
        clickedAgainApplyBtn = null;
        clickedComfirmBtn.setOnClickListener(null);
        clickedComfirmBtn = null;

        // Set last, so an exception partway through leaves the instance still marked as bound.
        this.target = null;
    }
}
