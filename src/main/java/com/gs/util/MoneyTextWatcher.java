/*
 * Rewrites the field's text in onTextChanged whenever the typed text breaks the money rules; the
 * other two callbacks do nothing.
 */
package com.gs.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount field in money form while typing: at most two digits after the point, a leading
 * "." becomes "0.", and a leading zero cannot be followed by another digit ("05" stays "0").
 */
public class MoneyTextWatcher implements TextWatcher {

    private static final int DECIMAL_DIGITS = 2;

    private final EditText editText;

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        String fixed = text;
        int point = fixed.indexOf('.');
        // Example: "12.345" has its point at index 2 and three digits after it, so it is cut to
        // substring(0, 5), which is "12.34".
        if (point >= 0 && fixed.length() - 1 - point > DECIMAL_DIGITS) {
            fixed = fixed.substring(0, point + DECIMAL_DIGITS + 1);
        }
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        // Example: "05" and "007" both become "0"; "0.5" is kept because its second char is the
        // point.
        if (fixed.length() > 1 && fixed.startsWith("0") && fixed.charAt(1) != '.') {
            fixed = fixed.substring(0, 1);
        }
        // setText() calls this watcher again, but the second pass finds nothing to change, so it
        // stops there; the cursor is moved to the end because setText resets it.
        if (!fixed.equals(text)) {
            editText.setText(fixed);
            editText.setSelection(fixed.length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
