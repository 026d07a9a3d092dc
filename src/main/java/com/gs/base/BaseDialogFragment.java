/*
 * Builds a dialog fragment from a layout id. onCreateDialog removes the title bar, onCreateView
 * inflates getContentViewId() and binds it with Butter Knife, onStart places and sizes the window,
 * and onDestroyView releases the bindings. The binding belongs to one view, so a fragment whose
 * view is created again binds again in the next onCreateView.
 */
package com.gs.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Dialog fragment built from a layout id. The view is bound with Butter Knife, so subclasses can
 * use @BindView / @OnClick without binding themselves. Bottom dialogs sit at the bottom of the
 * screen at full width; the others are centred.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Binding of the current view; null before onCreateView and after onDestroyView.
     */
    private Unbinder mUnbinder;

    protected abstract int getContentViewId();

    protected abstract boolean isBottom();

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature must be requested before the dialog's content is set, so it is done
        // while the dialog is built and not in onStart.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view itself.
        View view = inflater.inflate(getContentViewId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog, and then the window is
        // left alone.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        // The transparent background lets the layout's own shape and corners show instead of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        if (isBottom()) {
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        if (isBottom()) {
            // The decor view's default padding would leave gaps at the sides and bottom, so a
            // full-width bottom dialog sets it to zero to reach the screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Butter Knife's unbind throws when called twice, so the reference is cleared after use
        // and a repeated onDestroyView skips it.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
