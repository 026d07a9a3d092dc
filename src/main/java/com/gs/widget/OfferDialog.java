/*
 * Shows a centered dialog whose four text fields are filled by a caller-supplied
 * SetDataOfferListener each time show() runs, and reports taps on the offer area to an
 * OfferListener. show() and dismiss() may be called from any thread: off the main thread, each
 * posts itself to the main looper and returns. dismiss() uses the isDismissing flag so that
 * overlapping calls close the window once, while the decline button closes it directly through
 * doDismiss().
 */
package com.gs.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.go.chatlib.R;

public class OfferDialog extends Dialog implements View.OnClickListener {

    public static interface OfferListener {
        void onOffer();
    }

    public static interface SetDataOfferListener {
        void setViewData(TextView category_title, TextView user_name, TextView specifications, TextView distance);
    }

    private Context mContext;
    private View mOfferView;
    private LinearLayout mOfferNotLl;
    private Button mOfferNotBtn;
    /**
     * Set while a dismiss is running on the main thread and cleared by doDismiss once the window
     * has closed.
     */
    private boolean isDismissing;
    private OfferListener onOfferListener;
    private TextView mCategoryTitleTv;
    private TextView mUserNameTv;
    private TextView mSpecificationsTv;
    private TextView mDistanceTv;
    /**
     * Optional; when it is null, the text views keep whatever the layout or an earlier fill left
     * in them.
     */
    private SetDataOfferListener mSetDataOfferListener;
    private LinearLayout mOfferLl;

    public OfferDialog(Context context) {
        super(context, R.style.myDialogTheme);
        this.mContext = context;
        initView();
    }

    private void initView() {

        View view = View.inflate(mContext, com.renvalor.nc.R.layout.dialog_offer, null);
        mOfferView = view;
        mOfferNotLl = ((LinearLayout) view.findViewById(com.renvalor.nc.R.id.offer_ll));
        mOfferNotLl.setOnClickListener(this);
        mOfferNotBtn = ((Button) view.findViewById(com.renvalor.nc.R.id.offernot_btn));
        mOfferNotBtn.setOnClickListener(this);

        mCategoryTitleTv = ((TextView) view.findViewById(com.renvalor.nc.R.id.category_title));
        mUserNameTv = ((TextView) view.findViewById(com.renvalor.nc.R.id.user_name));
        mSpecificationsTv = ((TextView) view.findViewById(com.renvalor.nc.R.id.specifications));
        mDistanceTv = ((TextView) view.findViewById(com.renvalor.nc.R.id.distance));

        setContentView(view);
    }

    @Override
    public void show() {
        // The fill runs before the thread check, so a call from a background thread invokes
        // setViewData on that thread and then again on the main thread when the posted show()
        // runs.
        if (mSetDataOfferListener != null) {
            mSetDataOfferListener.setViewData(mCategoryTitleTv, mUserNameTv, mSpecificationsTv, mDistanceTv);
        }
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
    }

    @Override
    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Posting through the content view queues the retry on that view's UI thread.
            mOfferView.post(new Runnable() {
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
        doDismiss();
    }

    /**
     * Closes the window without checking isDismissing and then clears the flag; the decline button
     * calls this directly.
     */
    public void doDismiss() {
        super.dismiss();
        isDismissing = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // The menu key closes the dialog and is consumed, while every other key keeps the default
        // Dialog handling.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only this area notifies the listener, and the dialog stays open, so any closing is
            // up to the listener.
            case com.renvalor.nc.R.id.offer_ll:
                if (onOfferListener != null) {
                    onOfferListener.onOffer();
                }
                break;
            case com.renvalor.nc.R.id.offernot_btn:
                doDismiss();
                break;
        }
    }

    public void setOnOfferListener(OfferListener onOfferListener) {
        this.onOfferListener = onOfferListener;
    }

    public void setViewListener(SetDataOfferListener listener) {
        mSetDataOfferListener = listener;
    }

}
