/*
 * A full-width dialog pinned to the bottom of the screen, with two buttons that forward taps to an
 * OnDeleteListener; its content slides in when shown and slides out when dismissed. The
 * constructor sets the window's gravity and size, then inflates the layout and builds the
 * animations. initView must run before initAnim because initAnim reads mRootView. show and dismiss
 * re-post themselves to the main thread when called from another thread. dismiss only starts the
 * slide-out, and the real dismissal happens in doDismiss when that animation ends, with
 * isDismissing blocking repeat calls in between.
 */
package com.go.chatlib.util;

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
import android.widget.TextView;

import com.go.chatlib.R;

public class DeleteBottomDialog extends Dialog implements View.OnClickListener {


    private Context mContext;
    private Button mDeleteBtn;
    private TextView mCopyBtn;

    private OnDeleteListener mOnDeleteListener;

    private Animation mShowAnim;
    private Animation mDismissAnim;
    private View mRootView;
    private boolean isDismissing;


    public DeleteBottomDialog(Context context) {
        super(context, R.style.ActionAddressDialog);
        mContext = context;
        this.getWindow().setGravity(Gravity.BOTTOM);
        // Clearing the decor view padding lets the content span the screen edge to edge.
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(lp);
        initView();
        initAnim(context);
    }

    private void initView() {
        View dv = View.inflate(mContext, R.layout.diaolog_delete, null);
        mRootView = dv;
        mDeleteBtn = (Button) dv.findViewById(R.id.delete_btn);
        mCopyBtn = (TextView) dv.findViewById(R.id.coty_content_btn);
        //菜单项的点击事件
        mDeleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while no listener is set, so setOnDeleteListener may be called
                // after show.
                if (mOnDeleteListener == null) return;
                mOnDeleteListener.onDeleteListener(v);
            }
        });
        mCopyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDeleteListener == null) return;
                mOnDeleteListener.onCotyListener(v);
            }
        });

        setContentView(dv);
    }

    private void initAnim(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        float rootTop = mRootView.getHeight();
        // Offsets are pixels relative to the view's laid-out position; on a 1920-pixel-high
        // display the content starts 1920 px below that position and moves to rootTop.
        mShowAnim = new TranslateAnimation(0, 0, height, rootTop);
        mShowAnim.setDuration(500);
        // Runs the show path in reverse, ending a full display height down.
        mDismissAnim = new TranslateAnimation(0, 0, rootTop, height);
        mDismissAnim.setDuration(500);
        mDismissAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The window is really closed only here, after the slide-out has finished playing.
                doDismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }


    @Override
    public void show() {
        // Called off the main thread, show re-posts itself to the main looper and returns, so the
        // window and the animation always start on the main thread.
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
        mRootView.startAnimation(mShowAnim);
    }


    @Override
    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Unlike show, this re-posts through the root view's message queue rather than a new
            // main-looper Handler.
            mRootView.post(new Runnable() {
                @Override
                public void run() {
                    DeleteBottomDialog.this.dismiss();
                }
            });
            return;
        }
        // A second dismiss during the slide-out is dropped, so the animation is not restarted and
        // doDismiss runs once per cycle.
        if (isDismissing) {
            return;
        }
        isDismissing = true;

        mRootView.startAnimation(mDismissAnim);
    }

    private void doDismiss() {
        // Calls Dialog.dismiss directly, bypassing the animated override; clearing the flag
        // afterwards lets the next show/dismiss cycle animate again.
        super.dismiss();
        isDismissing = false;
    }


    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // The menu key closes the dialog with the slide-out animation and is consumed; every other
        // key gets Dialog's default handling.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }


    /**
     * Callbacks for the delete button and the copy-content text view; each receives the tapped
     * view.
     */
    public interface OnDeleteListener {
        void onDeleteListener(View v);

        void onCotyListener(View v);

    }

    /**
     * Replaces any earlier listener; passing null turns both button callbacks into no-ops.
     */
    public void setOnDeleteListener(OnDeleteListener l) {
        this.mOnDeleteListener = l;
    }
}
