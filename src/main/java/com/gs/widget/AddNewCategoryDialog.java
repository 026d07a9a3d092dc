/*
 * Bottom-anchored, full-width dialog that reads one name from a text field and hands it to a
 * registered ApplyCategoryListener. The constructor sets up the window, then calls initView and
 * then initAnim; that order matters because initAnim reads mRootView. show and dismiss both re-run
 * themselves on the main thread. dismiss only starts the slide-out animation, and the real
 * Dialog.dismiss happens in doDismiss when that animation ends. isDismissing stops a second
 * slide-out from starting in the meantime.
 */
package com.gs.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvalor.nc.R;
import com.gs.util.ToastUtils;

public class AddNewCategoryDialog extends Dialog implements View.OnClickListener {

    private View mRootView;
    private TextView mApplyCategoryName;
    private Button applyBtn;
    private RelativeLayout mCloseRl;
    private Context mContext;
    private Animation mShowAnim;
    private Animation mDismissAnim;
    /**
     * Set to true when the slide-out starts and reset in doDismiss, so repeated dismiss calls
     * during the 800 ms animation are ignored.
     */
    private boolean isDismissing;
    /**
     * While this is null, the apply button returns at once, before the empty-name check, so not
     * even the toast appears.
     */
    private ApplyCategoryListener mApplyCategoryListener;

    public AddNewCategoryDialog(Context context) {
        super(context, R.style.ActionAddressDialog);
        this.mContext = context;
        // Bottom gravity, zero decor padding and MATCH_PARENT width together make the sheet span
        // the screen edge to edge along the bottom.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
        // Must follow initView, because initAnim reads mRootView to build both animations.
        initView();
        initAnim(context);
    }

    private void initView() {
        View rootView = View.inflate(mContext, R.layout.dialog_add_new_category, null);
        mRootView = rootView;
        mApplyCategoryName = rootView.findViewById(R.id.apply_category_name);
        applyBtn = rootView.findViewById(R.id.apply_btn);
        mCloseRl = rootView.findViewById(R.id.close_rl);
        mCloseRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        applyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mApplyCategoryListener == null)
                    return;
                else {
                    String categoryName = mApplyCategoryName.getText().toString();
                    // Empty text shows a toast and skips the listener, but whitespace-only text is
                    // not empty and is passed on as is.
                    if (categoryName.isEmpty()) {
                        ToastUtils.showToast(mContext, "请输入品种名");
                        return;
                    }
                    // This handler does not close the dialog after delivering the name.
                    mApplyCategoryListener.onApply(categoryName);
                }
            }
        });
        setContentView(rootView);
    }

    private void initAnim(Context context) {
        // The full display height is used as the off-screen Y offset where the slide-in starts and
        // the slide-out ends.
        int height = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        int viewHeight = mRootView.getHeight();

        // The Y offset moves from the display height to viewHeight, so the sheet rises from below
        // the screen.
        mShowAnim = new TranslateAnimation(0, 0, height, viewHeight);
        mShowAnim.setDuration(800);

        mDismissAnim = new TranslateAnimation(0, 0, viewHeight, height);
        mDismissAnim.setDuration(800);
        mDismissAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The window is removed only after the slide-out has finished, so the animation
                // stays visible.
                doDismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void show() {
        // Dialog.show must run on the UI thread, so a call from another thread is posted to the
        // main looper and re-enters show there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show();
                }
            });
            return;
        }

        super.show();
        // The animation starts after super.show so that the root view is already attached to the
        // window.
        mRootView.startAnimation(mShowAnim);
    }

    @Override
    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Posting through the view also re-enters dismiss on the main thread, just as show
            // does with a Handler.
            mRootView.post(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });
            return;
        }

        if (isDismissing) {
            return;
        }

        isDismissing = true;
        mRootView.startAnimation(mDismissAnim);
    }

    private void doDismiss() {
        // Calls Dialog.dismiss directly, which skips the overridden dismiss and so does not start
        // another animation.
        super.dismiss();
        isDismissing = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // The menu key closes the dialog with the animation and is consumed; every other key goes
        // to the default Dialog handling.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.apply_btn:

        }

    }

    /**
     * Replaces any earlier listener; passing null turns the apply button into a no-op.
     */
    public void setApplyCatgotyListener(ApplyCategoryListener listener) {
        mApplyCategoryListener = listener;
    }

    /**
     * Receives the field text, which is never empty when this is called.
     */
    public interface ApplyCategoryListener {
        void onApply(String categoryName);
    }
}
