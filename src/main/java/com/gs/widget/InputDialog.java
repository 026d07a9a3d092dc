/*
 * A plain platform Dialog on the given context, with no content or behaviour of its own.
 */
package com.gs.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * Placeholder dialog type: the publishing screens (HotSearchActivity, MrsjAddActivity,
 * ScreenAdAddActivity) declare a field of this type but never create or show it.
 */
public class InputDialog extends Dialog {

    public InputDialog(Context context) {
        super(context);
    }
}
