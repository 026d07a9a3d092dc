/*
 * A share panel with three options: send to a WeChat friend, post to WeChat Moments, and save the
 * image. Taps on these are forwarded to an OnShareClickListener. The dialog sits at the bottom of
 * the screen at full width. show and dismiss move themselves onto the main thread. show slides the
 * panel up from below the screen. dismiss starts a slide-down, and only when that animation ends
 * does doDismiss close the window. isDismissing makes repeat dismiss calls during the slide do
 * nothing.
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
import android.widget.LinearLayout;

import com.renvalor.nc.R;

public class ShareDialog extends Dialog implements View.OnClickListener {
    /**
     * Set when dismiss starts the slide-out and cleared by doDismiss after the window closes.
     * Between those two points, further dismiss calls return at once, so the animation is never
     * restarted.
     */
    private boolean     isDismissing;
    private Context     mContext;
    private View        mRootView;
    private Animation   mShowAnim;
    private Animation   mDismissAnim;
    private LinearLayout mDialogWechatFriend;
    private LinearLayout mDialogWechatCircle;
    private LinearLayout mDialogSaveImge;
    private OnShareClickListener mOnShareClickListener;


    public ShareDialog(Context context) {
        super(context, R.style.dialog_pay_theme);
        mContext = context;

        // Bottom gravity, zero decor padding and a MATCH_PARENT width make the panel span the
        // screen flush with its lower edge, with its height following the layout.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        // initView must run before initAnim, because initAnim reads mRootView.
        initView();
        initAnim(context);
    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.dialog_share, null);
        mRootView = view;
        mDialogWechatFriend = (LinearLayout) view.findViewById(R.id.dialog_wechat_friends_ll);
        mDialogWechatFriend.setOnClickListener(this);
        mDialogWechatCircle = (LinearLayout) view.findViewById(R.id.dialog_wechat_circle_ll);
        mDialogWechatCircle.setOnClickListener(this);
        mDialogSaveImge = (LinearLayout) view.findViewById(R.id.dialog_save_img_ll);
        mDialogSaveImge.setOnClickListener(this);
        setContentView(view);
    }

    private void initAnim(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();//animation dismiss position
        float y = mRootView.getHeight();

        // Starting the show translation at the full display height in pixels puts the panel below
        // the screen edge. The dismiss translation ends at the same point.
        mShowAnim = new TranslateAnimation(0f, 0f, height, y);
        mShowAnim.setDuration(600);
        mDismissAnim = new TranslateAnimation(0f, 0f, y, height);
        mDismissAnim.setDuration(600);
        // Closing the window waits for the end of the slide-out, so the panel stays visible while
        // it moves.
        mDismissAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                doDismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public void show() {
        // Off the main thread, the call reposts itself to the main looper and returns. The
        // reposted call then passes this check and shows the window.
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
        // The slide-in starts only after super.show has attached the window.
        mRootView.startAnimation(mShowAnim);
    }

    @Override
    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Retries on the UI thread through the root view's message queue.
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
        // super.dismiss is not called here; it runs in doDismiss once mDismissAnim ends.
        mRootView.startAnimation(mDismissAnim);
    }

    private void doDismiss() {
        // Clearing the flag after closing lets a later show and dismiss cycle animate again.
        super.dismiss();
        isDismissing = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // The menu key closes the panel through the animated dismiss and is consumed. Every other
        // key gets the default Dialog handling.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dialog_wechat_friends_ll:
                // Each option reaches the listener only if one has been set. With none, a tap does
                // nothing and the dialog stays open.
                if (mOnShareClickListener != null)
                    mOnShareClickListener.wechatFriend();
                break;
            case R.id.dialog_wechat_circle_ll:
                if (mOnShareClickListener != null)
                    mOnShareClickListener.wechatCircle();
                break;
            case R.id.dialog_save_img_ll:
                if (mOnShareClickListener != null)
                    mOnShareClickListener.saveImg();
                break;

        }
    }

    public void setShareClickListener(OnShareClickListener onShareClickListener){
        this.mOnShareClickListener = onShareClickListener;
    }

    /**
     * 是否显示保存图片
     *
     * @param isShow
     */
    public void setSaveViewIsVisiable(boolean isShow){
        // GONE rather than INVISIBLE, so the save option also gives up its space in the layout.
        if (isShow)
            mDialogSaveImge.setVisibility(View.VISIBLE);
        else
            mDialogSaveImge.setVisibility(View.GONE);
    }


    public interface OnShareClickListener {
        /**
         * 分享到微信好友
         */
        void wechatFriend();
        /**
         * 分享到微信朋友圈
         */
        void wechatCircle();
        /**
         * 保存图片
         */
        void saveImg();
    }
}
