/*
 * Binds a SearchCategroyActivity to its layout. The constructor looks up eight required views by
 * id into the activity's fields. Three of them (back, search and add-category) also get a
 * debounced click listener that forwards to the activity's onClick. unbind clears those fields,
 * removes the listeners and nulls target, so a second call throws IllegalStateException.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

public class SearchCategroyActivity_ViewBinding<T extends SearchCategroyActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept apart from the activity's fields so unbind can still detach their
   * listeners after those fields are nulled.
   */
  private View backView;

  private View searchBtnView;

  private View addNewCategoryView;

  @UiThread
  public SearchCategroyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id._left, "field 'mBackIv' and method 'onClick'");
    // castView fails with the given description when the view found is not an ImageView.
    target.mBackIv = Utils.castView(view, R.id._left, "field 'mBackIv'", ImageView.class);
    backView = view;
    // Repeat clicks arriving right after a handled one are ignored before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.category_gv_test, "field 'myGridView'", GridView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id._title, "field 'mTitle'", TextView.class);
    target.mSearchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'mSearchContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'mSearchBtn' and method 'onClick'");
    target.mSearchBtn = Utils.castView(view, R.id.search_btn, "field 'mSearchBtn'", Button.class);
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mNotFindTv = Utils.findRequiredViewAsType(source, R.id.not_find, "field 'mNotFindTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_new_categroy, "field 'mAddNewCategory' and method 'onClick'");
    target.mAddNewCategory = Utils.castView(view, R.id.add_new_categroy, "field 'mAddNewCategory'", Button.class);
    addNewCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mButtonLl = Utils.findRequiredViewAsType(source, R.id.buttom_ll, "field 'mButtonLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackIv = null;
    target.myGridView = null;
    target.mTitle = null;
    target.mSearchContent = null;
    target.mSearchBtn = null;
    target.mNotFindTv = null;
    target.mAddNewCategory = null;
    target.mButtonLl = null;

    // Detaching the listeners drops the reference each one holds to the activity.
    backView.setOnClickListener(null);
    backView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    addNewCategoryView.setOnClickListener(null);
    addNewCategoryView = null;

    this.target = null;
  }
}
