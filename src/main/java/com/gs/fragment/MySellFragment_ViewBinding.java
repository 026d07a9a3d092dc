/*
 * Wires MySellFragment's layout to the fragment. The constructor looks up each view by id in the
 * inflated source and stores twelve of them in the fragment's fields. It also gives fifteen views
 * a debounced click listener that passes every click to the fragment's single onClick(View). Each
 * clickable view is also kept in a private field of this binding, so unbind() can remove its
 * listener later, even for views the fragment holds no field for. The constructor runs on the UI
 * thread after inflation, and unbind() may be called only once.
 */
package com.gs.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

public class MySellFragment_ViewBinding<T extends MySellFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind(); a null value here marks the binding
   * as already released.
   */
  protected T target;

  private View viewShareEarnChange;

  private View viewTvGth;

  private View viewTvGth2;

  private View viewLlWxmp;

  private View viewBtnFbsp;

  private View viewSellOrederLl;

  private View viewLlRzzx;

  private View viewLlKdb;

  private View viewLlBzj;

  private View viewLlKpgg;

  private View viewLlKtdp;

  private View viewOferLl;

  private View viewLlMrsj;

  private View viewLlSrs;

  private View viewIvTongzhi;

  /**
   * Every lookup is required: if an id is missing from the source layout, or the view has a
   * different class, the lookup throws an IllegalStateException whose message uses the quoted
   * description. A layout change that drops one of these ids therefore fails at bind time rather
   * than later.
   */
  @UiThread
  public MySellFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, so the single lookup result can be cast into the fragment's
    // field, saved for unbind() and given its listener without searching the layout again.
    View view;
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.sell_radiogroup, "field 'mRadioGroup'", RadioGroup.class);
    target.publishGoodsLl = Utils.findRequiredViewAsType(source, R.id.publish_goods_ll, "field 'publishGoodsLl'", LinearLayout.class);
    target.mBillManagerLl = Utils.findRequiredViewAsType(source, R.id.sell_bill_manager, "field 'mBillManagerLl'", RelativeLayout.class);
    target.mPullonsRB = Utils.findRequiredViewAsType(source, R.id.pullons_rb, "field 'mPullonsRB'", RadioButton.class);
    target.mPulloffsRB = Utils.findRequiredViewAsType(source, R.id.pulloffs_rb, "field 'mPulloffsRB'", RadioButton.class);
    target.mInvestVp = Utils.findRequiredViewAsType(source, R.id.investment_vp, "field 'mInvestVp'", ViewPager.class);
    // Looked up once, then cast to LinearLayout for the fragment and also saved in
    // viewShareEarnChange. unbind() needs that saved copy to remove the listener after it has set
    // the fragment field to null.
    view = Utils.findRequiredView(source, R.id.share_earn_change, "field 'mShareEarnChang' and method 'onClick'");
    target.mShareEarnChang = Utils.castView(view, R.id.share_earn_change, "field 'mShareEarnChang'", LinearLayout.class);
    viewShareEarnChange = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread has
    // re-enabled clicking, so a quick double tap reaches the fragment once. Every listener here
    // passes the clicked view to the same onClick, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mOfferUnreadMsgNum = Utils.findRequiredViewAsType(source, R.id.offer_unreadmsg_num, "field 'mOfferUnreadMsgNum'", TextView.class);
    target.mShellUnreadMsgNum = Utils.findRequiredViewAsType(source, R.id.sell_unreadmsg_num, "field 'mShellUnreadMsgNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gth, "field 'tv_gth' and method 'onClick'");
    target.tv_gth = Utils.castView(view, R.id.tv_gth, "field 'tv_gth'", TextView.class);
    viewTvGth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gth2, "field 'tv_gth2' and method 'onClick'");
    target.tv_gth2 = Utils.castView(view, R.id.tv_gth2, "field 'tv_gth2'", TextView.class);
    viewTvGth2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wxmp, "field 'll_wxmp' and method 'onClick'");
    target.ll_wxmp = Utils.castView(view, R.id.ll_wxmp, "field 'll_wxmp'", LinearLayout.class);
    viewLlWxmp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views are bound only for clicks. The fragment has no field for them, so the
    // private field in this class is the only reference kept.
    view = Utils.findRequiredView(source, R.id.btn_fbsp, "method 'onClick'");
    viewBtnFbsp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sell_oreder_ll, "method 'onClick'");
    viewSellOrederLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rzzx, "method 'onClick'");
    viewLlRzzx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kdb, "method 'onClick'");
    viewLlKdb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bzj, "method 'onClick'");
    viewLlBzj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kpgg, "method 'onClick'");
    viewLlKpgg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ktdp, "method 'onClick'");
    viewLlKtdp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ofer_ll, "method 'onClick'");
    viewOferLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mrsj, "method 'onClick'");
    viewLlMrsj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_srs, "method 'onClick'");
    viewLlSrs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tongzhi, "method 'onClick'");
    viewIvTongzhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reverses the constructor: sets the twelve fragment fields to null, removes all fifteen
   * listeners and drops the saved views. Each anonymous listener holds the fragment as target, so
   * a listener left attached would let a view that outlives this binding still call into the
   * fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRadioGroup = null;
    target.publishGoodsLl = null;
    target.mBillManagerLl = null;
    target.mPullonsRB = null;
    target.mPulloffsRB = null;
    target.mInvestVp = null;
    target.mShareEarnChang = null;
    target.mOfferUnreadMsgNum = null;
    target.mShellUnreadMsgNum = null;
    target.tv_gth = null;
    target.tv_gth2 = null;
    target.ll_wxmp = null;

    // Listeners are removed through this class's saved views, because the fragment's own fields
    // were set to null just above.
    viewShareEarnChange.setOnClickListener(null);
    viewShareEarnChange = null;
    viewTvGth.setOnClickListener(null);
    viewTvGth = null;
    viewTvGth2.setOnClickListener(null);
    viewTvGth2 = null;
    viewLlWxmp.setOnClickListener(null);
    viewLlWxmp = null;
    viewBtnFbsp.setOnClickListener(null);
    viewBtnFbsp = null;
    viewSellOrederLl.setOnClickListener(null);
    viewSellOrederLl = null;
    viewLlRzzx.setOnClickListener(null);
    viewLlRzzx = null;
    viewLlKdb.setOnClickListener(null);
    viewLlKdb = null;
    viewLlBzj.setOnClickListener(null);
    viewLlBzj = null;
    viewLlKpgg.setOnClickListener(null);
    viewLlKpgg = null;
    viewLlKtdp.setOnClickListener(null);
    viewLlKtdp = null;
    viewOferLl.setOnClickListener(null);
    viewOferLl = null;
    viewLlMrsj.setOnClickListener(null);
    viewLlMrsj = null;
    viewLlSrs.setOnClickListener(null);
    viewLlSrs = null;
    viewIvTongzhi.setOnClickListener(null);
    viewIvTongzhi = null;

    // Cleared last, so the guard at the top rejects any later call.
    this.target = null;
  }
}
