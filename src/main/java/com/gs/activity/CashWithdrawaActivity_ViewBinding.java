/*
 * Connects CashWithdrawaActivity's fields and click handler to the inflated layout, in
 * ButterKnife's generated binding form. The constructor looks up each view, stores it in the
 * activity's fields and routes the clicks of five views to the activity's single onClick. unbind
 * undoes this by nulling those fields and detaching the listeners.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go.chatlib.R;

public class CashWithdrawaActivity_ViewBinding<T extends CashWithdrawaActivity> implements Unbinder {
  /**
   * The activity whose fields this binding fills. unbind sets it to null, which marks the binding
   * as cleared.
   */
  protected T target;

  /**
   * The clickable views are held here so that unbind can remove their listeners after the activity
   * fields are nulled. actionbar_img_left and default_bank_card have no field in the activity, so
   * these are their only references.
   */
  private View viewActionbarTvRight;

  private View viewActionbarImgLeft;

  private View viewDefaultBankCard;

  private View viewPayBtn;

  private View viewFullCashWithdrawa;

  /**
   * findRequiredView and its typed variant throw when an id is missing from source, and the
   * message names the field or method, so a layout without any of these ids fails at bind time. A
   * view that is both a field and a click target is looked up once and then cast, so one lookup
   * serves both uses.
   */
  @UiThread
  public CashWithdrawaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The title id comes from com.go.chatlib.R, the import here, to match @BindView. All other ids
    // name com.renvalor.nc.R explicitly.
    target.mActionTitletv = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'mActionTitletv'", TextView.class);
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_tv_right, "field 'mActionBarRightTv' and method 'onClick'");
    target.mActionBarRightTv = Utils.castView(view, com.renvalor.nc.R.id.actionbar_tv_right, "field 'mActionBarRightTv'", TextView.class);
    viewActionbarTvRight = view;
    // Every listener forwards to the same onClick, which dispatches on the view id. The debouncing
    // base class drops further clicks until the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBankIco = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.bank_ico, "field 'mBankIco'", ImageView.class);
    target.mBankName = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.bank_name, "field 'mBankName'", TextView.class);
    target.mBankExplan = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.bank_explan, "field 'mBankExplan'", TextView.class);
    target.mPayTitle = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.pay_title, "field 'mPayTitle'", TextView.class);
    target.mPayAmount = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.pay_amount, "field 'mPayAmount'", EditText.class);
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.pay_btn, "field 'mPayBtn' and method 'onClick'");
    target.mPayBtn = Utils.castView(view, com.renvalor.nc.R.id.pay_btn, "field 'mPayBtn'", Button.class);
    viewPayBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAvailableBalance = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.available_balance, "field 'mAvailableBalance'", TextView.class);
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.full_cash_withdrawa, "field 'mFullCashWithdrawa' and method 'onClick'");
    target.mFullCashWithdrawa = Utils.castView(view, com.renvalor.nc.R.id.full_cash_withdrawa, "field 'mFullCashWithdrawa'", TextView.class);
    viewFullCashWithdrawa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_img_left, "method 'onClick'");
    viewActionbarImgLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.default_bank_card, "method 'onClick'");
    viewDefaultBankCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * A second call throws because target is already null. Clearing the fields and listeners
   * releases the binding's references to the activity and its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionTitletv = null;
    target.mActionBarRightTv = null;
    target.mBankIco = null;
    target.mBankName = null;
    target.mBankExplan = null;
    target.mPayTitle = null;
    target.mPayAmount = null;
    target.mPayBtn = null;
    target.mAvailableBalance = null;
    target.mFullCashWithdrawa = null;

    viewActionbarTvRight.setOnClickListener(null);
    viewActionbarTvRight = null;
    viewPayBtn.setOnClickListener(null);
    viewPayBtn = null;
    viewFullCashWithdrawa.setOnClickListener(null);
    viewFullCashWithdrawa = null;
    viewActionbarImgLeft.setOnClickListener(null);
    viewActionbarImgLeft = null;
    viewDefaultBankCard.setOnClickListener(null);
    viewDefaultBankCard = null;

    this.target = null;
  }
}
