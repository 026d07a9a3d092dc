/*
 * Extends RadioGroup's single choice to radio buttons at any depth. addView hands each added
 * ViewGroup to attachNested, which walks it and gives every nested RadioButton one shared
 * listener. That listener routes a checked button through RadioGroup.check, and
 * mProtectFromCheckedChange stops the re-entry caused by check's own checking and unchecking. Only
 * buttons already inside a layout when it is added are wired.
 */
package com.gs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * A RadioGroup whose radio buttons may sit inside nested layouts (e.g. rows of buttons), not only
 * directly under the group. Checking any of them unchecks the others and reports the id through
 * the usual {@link RadioGroup.OnCheckedChangeListener}. Nested buttons need ids.
 */
public class MyRadioGroup extends RadioGroup {

    /**
     * True while check runs, so the check-state changes that check causes do not call check again.
     */
    private boolean mProtectFromCheckedChange;

    private final CompoundButton.OnCheckedChangeListener mNestedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecks are ignored because RadioGroup.check unchecks the previous button itself.
            if (mProtectFromCheckedChange || !isChecked) {
                return;
            }
            mProtectFromCheckedChange = true;
            try {
                // RadioGroup.check finds the buttons by id anywhere below the group.
                check(buttonView.getId());
            } finally {
                mProtectFromCheckedChange = false;
            }
        }
    };

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every way of adding a child ends here; an inflated child arrives with its own children
     * already in place.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof ViewGroup) {
            attachNested((ViewGroup) child);
        }
    }

    /**
     * Direct children are handled by RadioGroup itself; this covers the buttons further down. A
     * nested button checked in the layout becomes the group's checked button.
     */
    private void attachNested(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                RadioButton button = (RadioButton) child;
                // A button without an id gets a generated one, since check finds buttons only by
                // id.
                if (button.getId() == View.NO_ID) {
                    button.setId(View.generateViewId());
                }
                // Replaces any checked-change listener the button already had.
                button.setOnCheckedChangeListener(mNestedListener);
                // If several buttons are checked in the layout, the last one walked stays checked,
                // because each check unchecks the one before.
                if (button.isChecked()) {
                    mNestedListener.onCheckedChanged(button, true);
                }
            } else if (child instanceof ViewGroup) {
                attachNested((ViewGroup) child);
            }
        }
    }
}
