/*
 * Binds the back image, list and title of ProductSecondSortActivity and sends back-image clicks to
 * its onClick. unbind clears those fields and the listener once, and a second call throws
 * IllegalStateException.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

public class ProductSecondSortActivity_ViewBinding<T extends ProductSecondSortActivity> implements Unbinder {
  protected T target;

  private View backIvView;

  @UiThread
  public ProductSecondSortActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back image is found once, cast to ImageView for mBackIv, and kept as backIvView so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id._left, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id._left, "field 'mBackIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mContentLv = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'mContentLv'", ListView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id._title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackIv = null;
    target.mContentLv = null;
    target.mTitle = null;

    // Clearing the listener breaks the view's link to the anonymous listener that captures target.
    backIvView.setOnClickListener(null);
    backIvView = null;

    this.target = null;
  }
}
