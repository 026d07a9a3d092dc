/*
 * Shows a bottom-anchored share sheet with an image fetched from the server and three action rows.
 * Each row is forwarded to an OnShareClickListener as wechatFriend, wechatCircle or saveImg, and
 * saveImg also receives the image URL. Construction inflates the layout, starts the image request
 * and builds 600 ms slide-in and slide-out animations. Tapping the root view or outside the window
 * closes the sheet. dismiss() plays the slide-out and closes the window only when it ends, guarded
 * by isDismissing. Calls from other threads are posted to the main thread.
 */
package com.gs.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.go.chatlib.util.Utils;
import com.renvalor.core.Constant;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.models.VipImageCode;
import com.renvalor.nc.R;

public class ProxyShareDialog extends Dialog implements View.OnClickListener {

    public static interface OnShareClickListener {
        void wechatFriend();

        void wechatCircle();

        void saveImg(String imageUrl);
    }

    private View mRootView;
    private Context mContext;
    private LinearLayout mDialogWechatFriend;
    private LinearLayout mDialogWechatCircle;
    private LinearLayout mDialogSaveImge;
    private OnShareClickListener mOnShareClickListener;
    private Animation mShowAnim;
    private Animation mDismissAnim;
    private boolean isDismissing;
    private ImageView vipImage;
    /**
     * Full image URL, made of the base URL plus the path from the response; it is null until the
     * request succeeds, so saveImg can receive null if tapped before then.
     */
    private String imagUrl;

    public ProxyShareDialog(Context context) {
        super(context, R.style.dialog_pay_theme);
        this.mContext = context;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        // Touches outside the window cancel the dialog, in addition to the root-view tap handled
        // in onClick.
        setCanceledOnTouchOutside(true);
        initView();
        initAnim(context);
    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.dialog_proxy_share, null);

        mRootView = view;
        // With its own listener, the root closes the sheet when a tap lands on it outside the
        // clickable rows.
        mRootView.setOnClickListener(this);


        mDialogWechatFriend = ((LinearLayout) view.findViewById(R.id.dialog_wechat_friends_ll));
        mDialogWechatFriend.setOnClickListener(this);
        mDialogWechatCircle = ((LinearLayout) view.findViewById(R.id.dialog_wechat_circle_ll));
        mDialogWechatCircle.setOnClickListener(this);
        mDialogSaveImge = ((LinearLayout) view.findViewById(R.id.dialog_save_img_ll));
        vipImage = ((ImageView) view.findViewById(R.id.vip_image));
        // Making the image clickable means taps on it are consumed there and never reach the root
        // view's dismiss listener.
        vipImage.setClickable(true);
        mDialogSaveImge.setOnClickListener(this);
        setContentView(view);
        // The request starts during construction, before show(), so the image may already be
        // loaded when the sheet appears.
        getVipImage();
    }


    private void initAnim(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int screenHeight = display.getHeight();
        float height = mRootView.getHeight();

        // Both animations move only vertically, between the screen height and the root view's
        // height as read at construction.
        mShowAnim = new TranslateAnimation(0, 0, screenHeight, height);
        mShowAnim.setDuration(600);
        mDismissAnim = new TranslateAnimation(0, 0, height, screenHeight);
        mDismissAnim.setDuration(600);
        mDismissAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The window closes only after the slide-out finishes, which is why dismiss()
                // starts this animation instead of closing directly.
                doDismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void show() {
        // Calls from a background thread are posted to the main looper and return at once; the
        // slide-in then runs after super.show() on the main thread.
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

        if (isDismissing) {
            return;
        }
        // The flag is set before the animation starts so that a second dismiss() during the
        // slide-out returns early; doDismiss clears it.
        isDismissing = true;
        mRootView.startAnimation(mDismissAnim);
    }

    private void getVipImage() {
        JDDataModel.payVipImage(new ResponseCallback<VipImageCode>() {
            @Override
            public void onSuccess(VipImageCode data) {
                // The response path is appended to the image base URL before loading into
                // vipImage; on failure the message is only logged and imagUrl stays null.
                imagUrl = data.getUrl();
                imagUrl = Constant.URLs.BASE_URL_IMG + imagUrl;
                Utils.displayImage(imagUrl,vipImage, 1);
            }

            @Override
            public void onFailure(String msg) {
                Log.i("ProxyShareDialog","msg== " + msg);
            }
        });
    }

    private void doDismiss() {
        super.dismiss();
        isDismissing = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Both this case and the default branch close the sheet for a root tap, matched by id
            // here and by reference below.
            case R.id.dialog_proxy_share_root:
                dismiss();
                break;
            case R.id.dialog_wechat_friends_ll:
                // Each action only notifies the listener and leaves the sheet open, so closing it
                // is up to the listener.
                if (null != mOnShareClickListener) {
                    mOnShareClickListener.wechatFriend();
                }
                break;
            case R.id.dialog_wechat_circle_ll:
                if (null != mOnShareClickListener) {
                    mOnShareClickListener.wechatCircle();
                }
                break;
            case R.id.dialog_save_img_ll:
                if (null != mOnShareClickListener) {
                    mOnShareClickListener.saveImg(imagUrl);
                }
                break;
            default:
                if (v == mRootView) {
                    dismiss();
                }
                break;

        }
    }

    public void setShareClickListener(OnShareClickListener onShareClickListener) {
        this.mOnShareClickListener = onShareClickListener;
    }

    /**
     * false uses GONE rather than INVISIBLE, so the save row takes no space and the remaining rows
     * close the gap.
     */
    public void setSaveViewIsVisiable(boolean isVisiable) {

        if (isVisiable) {
            mDialogSaveImge.setVisibility(View.VISIBLE);
        } else {
            mDialogSaveImge.setVisibility(View.GONE);
        }

    }
}
