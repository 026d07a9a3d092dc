/*
 * Binds MainActivity's tab group, its five tab buttons, the home ViewPager and the unread-message
 * counter into the activity's fields by id, and nulls them again in unbind. Each lookup throws if
 * its view is missing or has a different type, so the layout must contain all eight ids. No click
 * listeners are set here, so unbind only clears fields.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvalor.nc.R;
import com.gs.widgets.TipRadioButton;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTabsRg = Utils.findRequiredViewAsType(source, R.id.tabs_rg, "field 'mTabsRg'", RadioGroup.class);
    target.mTabRbBuy = Utils.findRequiredViewAsType(source, R.id.buy_tab_rb, "field 'mTabRbBuy'", RadioButton.class);
    target.mTabRbSell = Utils.findRequiredViewAsType(source, R.id.sell_tab_rb, "field 'mTabRbSell'", RadioButton.class);
    // The circle tab is bound as a TipRadioButton, so the layout must declare that widget class
    // for this id.
    target.mTabCircle = Utils.findRequiredViewAsType(source, R.id.circle_tab_rb, "field 'mTabCircle'", TipRadioButton.class);
    target.mTabRbChat = Utils.findRequiredViewAsType(source, R.id.chat_tab_rb, "field 'mTabRbChat'", RadioButton.class);
    target.mTabRbMy = Utils.findRequiredViewAsType(source, R.id.my_tab_rb, "field 'mTabRbMy'", RadioButton.class);
    target.mVpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'mVpHome'", ViewPager.class);
    target.mHomeUnredMsgNum = Utils.findRequiredViewAsType(source, R.id.home_unreadmsg_num, "field 'mHomeUnredMsgNum'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target at its end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabsRg = null;
    target.mTabRbBuy = null;
    target.mTabRbSell = null;
    target.mTabCircle = null;
    target.mTabRbChat = null;
    target.mTabRbMy = null;
    target.mVpHome = null;
    target.mHomeUnredMsgNum = null;

    this.target = null;
  }
}
