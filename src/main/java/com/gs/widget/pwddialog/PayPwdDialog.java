/*
 * A bottom-anchored payment password dialog that fills the screen width and 60% of the real screen
 * height and hosts a PayPassView. It slides up from the bottom of the display when shown and
 * slides back down before it closes. Both show and dismiss re-post themselves to the main thread
 * when they are called from another thread. The isDismissing flag stays set from the start of the
 * slide-out until doDismiss runs, so repeated dismiss calls start only one animation.
 */
package com.gs.widget.pwddialog;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.renvalor.nc.R;

public class PayPwdDialog extends Dialog implements View.OnClickListener {

    private View      mRootView;
    private Context   mContext;
    
    private PayPassView        mPayPassView;
    
    private Animation mShowAnim;
    private Animation mDismissAnim;

    @TargetApi(17)
    public PayPwdDialog(Context context) {
        super(context, R.style.dialog_pay_theme);
        mContext = context;

        DisplayMetrics d = new DisplayMetrics();
        // The context must be an Activity, or this cast throws ClassCastException.
        Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
        // getRealMetrics includes system bar areas and needs API 17, which is why the constructor
        // carries @TargetApi(17).
        display.getRealMetrics(d);
        int screenHeight = d.heightPixels;
        // 对话框高度为屏幕高度的 60%
        int finalHeight = (int) (screenHeight * 0.6);

        // 设置dialog的位置
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // For example, a real height of 1920 px gives (int) (1920 * 0.6) = 1152 px.
        params.height = finalHeight;
        getWindow().setAttributes(params);

        // initView must run first, because initAnim reads mRootView's height.
        initView();
        initAnim(context);

    }

    private void initView() {
        View  rootView = View.inflate(mContext, R.layout.view_paypass_dialog, null);
        
        mPayPassView = (PayPassView)rootView.findViewById(R.id.pay_View);
        
        mRootView = rootView;
        setContentView(rootView);
    }

    private void initAnim(Context context) {
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        int height = ((WindowManager)wm).getDefaultDisplay().getHeight();
        // This starts the view one full display height below its place, so it slides up into view.
        TranslateAnimation animation = new TranslateAnimation(0, 0, height, mRootView.getHeight());
        animation.setDuration(600);
        mShowAnim = animation;
        animation = new TranslateAnimation(0, 0, mRootView.getHeight(), height);
        animation.setDuration(600);
        mDismissAnim = animation;
        // Closing the window is deferred to the end of this animation, so that the slide-out is
        // visible.
        mDismissAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                doDismiss();
            }
        });
    }

    @Override
    public void show() {
        // Dialog windows must be shown on the UI thread, so calls from other threads re-enter show
        // through the main Looper.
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
            mRootView.post(new Runnable() {

                @Override
                public void run() {
                    dismiss();
                }
            });
            return;
        }

        // A second dismiss during the slide-out would restart the animation, so it is ignored
        // until doDismiss clears the flag.
        if (isDismissing) {
            return;
        }

        isDismissing = true;
        mRootView.startAnimation(mDismissAnim);

    }

    private boolean isDismissing;

    private void doDismiss() {
        super.dismiss();
        isDismissing = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // The menu key closes the dialog through the animated path, and the event is consumed.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
    
    /**
     * This clears all entered digits on each call, so every caller gets an empty password field.
     */
    public PayPassView getPayViewPass(){
        if (mPayPassView==null) {
            mPayPassView = (PayPassView)mRootView.findViewById(R.id.pay_View);
        }
        mPayPassView.cleanAllTv();
        return mPayPassView;
    }
}
