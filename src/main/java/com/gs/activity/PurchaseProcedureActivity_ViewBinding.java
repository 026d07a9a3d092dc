/*
 * Binds the purchase screen's views to fields of a PurchaseProcedureActivity and sends their
 * clicks to its onClick method. The constructor looks up each view in the source hierarchy, stores
 * it on the target and attaches a ButterKnife debouncing click listener to six of them. Those six
 * views are also kept in this object so that unbind can detach their listeners, null every target
 * field and finally drop the target. The constructor must run first, and unbind can succeed only
 * once.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go.chatlib.R;

public class PurchaseProcedureActivity_ViewBinding<T extends PurchaseProcedureActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in; it stays non-null until unbind, which uses null to
   * mean the bindings were already cleared.
   */
  protected T target;

  /**
   * Only views that get a click listener are kept here, so unbind can reach them after it has
   * nulled the target's fields.
   */
  private View purchaseProBtnView;

  private View purchaseNameView;

  private View purchaseSpecView;

  private View purchaseUnitView;

  private View purchaseAddreView;

  private View actionbarImgLeftView;

  @UiThread
  public PurchaseProcedureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The title id comes from the chatlib R class while the other ids come from the nc R class; a
    // required lookup throws if its id is not in the source hierarchy.
    target.title = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'title'", TextView.class);
    target.purchaseProRecycle = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id._recycle, "field 'purchaseProRecycle'", RecyclerView.class);
    // The raw view is found first, then cast, because it is needed both as a typed field and as
    // the holder of a listener; the quoted description is used in the error message if the view is
    // missing.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.purchase_pro_btn, "field 'mPurchaseProBtn' and method 'onClick'");
    target.mPurchaseProBtn = Utils.castView(view, com.renvalor.nc.R.id.purchase_pro_btn, "field 'mPurchaseProBtn'", Button.class);
    purchaseProBtnView = view;
    // All six listeners call the same target.onClick, so that method must tell the views apart by
    // id; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.purchase_name, "field 'mPuchaseName' and method 'onClick'");
    target.mPuchaseName = Utils.castView(view, com.renvalor.nc.R.id.purchase_name, "field 'mPuchaseName'", TextView.class);
    purchaseNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.purchase_spec, "field 'mPurchaseSpec' and method 'onClick'");
    target.mPurchaseSpec = Utils.castView(view, com.renvalor.nc.R.id.purchase_spec, "field 'mPurchaseSpec'", TextView.class);
    purchaseSpecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Input fields get no listener, so no reference to them is kept in this object.
    target.mPurchaseNum = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.purchase_num, "field 'mPurchaseNum'", EditText.class);
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.purchase_unit, "field 'mPurchaseUnit' and method 'onClick'");
    target.mPurchaseUnit = Utils.castView(view, com.renvalor.nc.R.id.purchase_unit, "field 'mPurchaseUnit'", TextView.class);
    purchaseUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.purchase_addre, "field 'mPurchaseAddre' and method 'onClick'");
    target.mPurchaseAddre = Utils.castView(view, com.renvalor.nc.R.id.purchase_addre, "field 'mPurchaseAddre'", TextView.class);
    purchaseAddreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPurchasePriMin = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.purchase_pri_min, "field 'mPurchasePriMin'", EditText.class);
    target.mPurchasePriMax = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.purchase_pri_max, "field 'mPurchasePriMax'", EditText.class);
    target.purchasePriOther = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.purchase_pri_other, "field 'purchasePriOther'", EditText.class);
    target.purchaseUnit2 = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.purchase_unit2, "field 'purchaseUnit2'", TextView.class);
    // The back view is bound only to the click method and not to any field, so this object holds
    // the only reference that unbind can use.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_img_left, "method 'onClick'");
    actionbarImgLeftView = view;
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
    // A second unbind call fails here, because the target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding views after unbind.
    target.title = null;
    target.purchaseProRecycle = null;
    target.mPurchaseProBtn = null;
    target.mPuchaseName = null;
    target.mPurchaseSpec = null;
    target.mPurchaseNum = null;
    target.mPurchaseUnit = null;
    target.mPurchaseAddre = null;
    target.mPurchasePriMin = null;
    target.mPurchasePriMax = null;
    target.purchasePriOther = null;
    target.purchaseUnit2 = null;

    // Detaching each listener drops the anonymous listener's reference to the target, which it
    // captured in the constructor.
    purchaseProBtnView.setOnClickListener(null);
    purchaseProBtnView = null;
    purchaseNameView.setOnClickListener(null);
    purchaseNameView = null;
    purchaseSpecView.setOnClickListener(null);
    purchaseSpecView = null;
    purchaseUnitView.setOnClickListener(null);
    purchaseUnitView = null;
    purchaseAddreView.setOnClickListener(null);
    purchaseAddreView = null;
    actionbarImgLeftView.setOnClickListener(null);
    actionbarImgLeftView = null;

    // The target is cleared last so that any later unbind call fails the null check above.
    this.target = null;
  }
}
