/*
 * Presents a bottom-anchored order sheet that slides up on show and slides down before closing.
 * setOnActionSheetListener loads a product's batch price and unit, optionally pre-fills the
 * quantity, and stores the listener. As the quantity is edited, the TextWatcher recomputes a
 * two-decimal total from that quantity and the stored price. The place-order button hands the raw
 * text of the quantity, buyer message, address and price label to the listener. Tapping the
 * address asks the listener to supply one, which it can push back through setAddress. show() and
 * dismiss() post themselves to the main thread when called from another thread.
 */
package com.gs.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renvalor.model.info.ProductDetailsInfo;
import com.renvalor.nc.R;

public class PlaceOrderDialog extends Dialog implements View.OnClickListener, TextWatcher {

    public static interface PlaceOrderListener {
        void onPlaceOrder(String quantity, String buyerMsg, String address, String order_amount);

        void onAddressClickListener(View v);
    }

    private Context mContext;
    private View mRootView;
    private Animation mShowAnim;
    private Animation mDismissAnim;
    /**
     * True from the start of the slide-out animation until doDismiss closes the window, so
     * repeated dismiss() calls do not restart the animation.
     */
    private boolean isDismissing;
    private EditText mPoNum;
    private TextView mBatchNum;
    private TextView mPrice;
    /**
     * Raw batch price string used for the total; it stays null until setOnActionSheetListener has
     * run.
     */
    private String price_n;
    private TextView mAccount;
    private TextView mBuyeMsg;
    private TextView mAddressTv;
    private Button mGoPlaceOrder;
    private PlaceOrderListener onPlaceOrderListener;
    private TextView mUnit;

    public PlaceOrderDialog(Context context) {
        super(context, R.style.ActionAddressDialog);
        this.mContext = context;
        // Bottom gravity, zero decor padding, and full-width, wrap-height attributes make the
        // sheet span the screen width along its bottom edge.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        initView();
        initAnim(context);
    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.dialog_place_order, null);

        mRootView = view;
        mPoNum = ((EditText) view.findViewById(R.id.po_num));
        mPoNum.addTextChangedListener(this);
        mPrice = ((TextView) view.findViewById(R.id.price));
        mBatchNum = ((TextView) view.findViewById(R.id.batchNum));
        mBuyeMsg = ((TextView) view.findViewById(R.id.buyer_msg));
        mAddressTv = ((TextView) view.findViewById(R.id.address_tv));
        mAccount = ((TextView) view.findViewById(R.id.account));
        mGoPlaceOrder = ((Button) view.findViewById(R.id.go_place_order));
        mUnit = ((TextView) view.findViewById(R.id.unit));

        mGoPlaceOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPlaceOrderListener == null) return;
                String po_num = mPoNum.getText().toString();
                String buyer_msg = mBuyeMsg.getText().toString();
                String address = mAddressTv.getText().toString();
                // The amount passed on is the displayed price label, such as "12.5元/斤", not the
                // computed total.
                String order_amount = mPrice.getText().toString();
                onPlaceOrderListener.onPlaceOrder(po_num, buyer_msg, address, order_amount);

            }
        });

        mAddressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPlaceOrderListener == null) return;

                onPlaceOrderListener.onAddressClickListener(v);

            }
        });

        setContentView(view);


    }

    private void initAnim(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Both animations move only vertically, between the screen height and the root view's
        // height as read at construction, and each takes 800 ms.
        int screenHeight = display.getHeight();
        float height = mRootView.getHeight();

        mShowAnim = new TranslateAnimation(0, 0, screenHeight, height);
        mShowAnim.setDuration(800);
        mDismissAnim = new TranslateAnimation(0, 0, height, screenHeight);
        mDismissAnim.setDuration(800);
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
        // The slide-in starts after super.show() so that the content view is already attached to a
        // showing window.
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
        // The flag is set before the animation starts, and doDismiss clears it once the window is
        // gone.
        isDismissing = true;
        mRootView.startAnimation(mDismissAnim);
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
        switch (v.getId()) {

        }
    }

    public void setOnActionSheetListener(ProductDetailsInfo productDetailsInfo, int from, int buy_Quantity, PlaceOrderListener onActionSheetListener) {
        this.onPlaceOrderListener = onActionSheetListener;
        // A from value of 1 locks the quantity field and, further down, hides the batch-number
        // label; any other value leaves both in use.
        if (from == 1) {
            mPoNum.setEnabled(false);
        } else {
            mPoNum.setEnabled(true);
        }
        // The price must be stored before the quantity is pre-filled, because setText fires
        // onTextChanged, which parses price_n.
        price_n = productDetailsInfo.getBatchPrice();
        // A quantity of 0 leaves the field as it is, so no total is computed here.
        if (0 != buy_Quantity) {
            mPoNum.setText(buy_Quantity + "");
        }
        mUnit.setText(productDetailsInfo.getBatchUnit());
        String u;
        // A unit that already holds the "元/" prefix is shown as-is after the price and stripped to
        // the bare unit for the batch label; otherwise the prefix is inserted. For price 12.5, the
        // unit "元/斤" gives the label "12.5元/斤" with u = "斤", and the unit "斤" gives the same label
        // and the same u.
        if (productDetailsInfo.getBatchUnit().contains("元/")) {
            mPrice.setText(productDetailsInfo.getBatchPrice() + productDetailsInfo.getBatchUnit());
            u = productDetailsInfo.getBatchUnit().replace("元/", "");
        } else {
            mPrice.setText(productDetailsInfo.getBatchPrice() + "元/" + productDetailsInfo.getBatchUnit());
            u = productDetailsInfo.getBatchUnit();
        }
        if (from == 1) {
            mBatchNum.setVisibility(View.GONE);
        } else {
            // The batch label joins the minimum batch number, the bare unit and a literal suffix;
            // 10 and "斤" give "10斤起".
            mBatchNum.setText(productDetailsInfo.getBatchNum() + u + "起");
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        String replace = s.toString();


        // Clearing the field shows a zero total instead of parsing an empty string.
        if (replace.isEmpty()) {
            mAccount.setText("合计：￥0.00");
        } else {
            // Reads the field text, which equals s because this watcher is registered only on
            // mPoNum. Quantity 3 at price "12.5" gives 37.5, which is formatted to "37.50" and
            // shown after the total prefix.
            double poNum = Double.parseDouble(mPoNum.getText().toString());
            double price = Double.parseDouble(price_n);
            double poPrice = poNum * price;
            String newPiice = String.format("%.2f", poPrice);
            mAccount.setText("合计：￥" + newPiice);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * The new text is what the next place-order click passes to onPlaceOrder as the address.
     */
    public void setAddress(String address) {

        if (mAddressTv == null) return;
        mAddressTv.setText(address);
    }
}
