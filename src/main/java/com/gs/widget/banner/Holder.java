/*
 * Holder contract: createView builds a view, and updateUI binds item data by position.
 */
package com.gs.widget.banner;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);
    void updateUI(Context context, int position, T data);
}
