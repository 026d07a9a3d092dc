/*
 * Keeps the sheet's state in fields (tier, selected duration, coupon, price arrays, pay type) and
 * redraws every view from them in refresh, which every setter and tap calls. The three option rows
 * are inflated once and only updated afterwards, so their order must match DURATION_NAMES,
 * DURATION_MONTHS and the PRICE_KEYS columns. refresh first runs in setData, so until then the
 * views show only what the layout holds. The coupon amount is worked out the same way for display
 * and for the pay callback, so the shown total and the reported discount agree.
 */
package com.gs.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.renvalor.nc.R;
import com.renvalor.utils.StringUtil;
import com.gs.beans.YhjInfo;

import java.util.Locale;

/**
 * Bottom payment sheet of the member page. It shows the three durations of the chosen tier with
 * their prices, the member coupon, WeChat / Alipay and the amount due, and hands the choice to
 * {@link OnPaySheetListener#onPayClick}. It starts no payment itself.
 */
public class MemberPaySheetDialog extends Dialog implements View.OnClickListener {

    public static final String PAY_TYPE_WECHAT = "wxPay";
    public static final String PAY_TYPE_ALIPAY = "aliPay";

    private static final String[] TIER_NAMES = {"普通会员", "黄金会员", "钻石会员"};
    /**
     * Config keys of the prices, which the server also takes as payPriceType, per tier and
     * duration.
     */
    private static final String[][] PRICE_KEYS = {
            {"ONE_STANDARD_MEMBER_PRICE", "TWO_STANDARD_MEMBER_PRICE", "THREE_STANDARD_MEMBER_PRICE"},
            {"ONE_GOLD_MEMBER_PRICE", "TWO_GOLD_MEMBER_PRICE", "THREE_GOLD_MEMBER_PRICE"},
            {"ONE_DIAMOND_MEMBER_PRICE", "TWO_DIAMOND_MEMBER_PRICE", "THREE_DIAMOND_MEMBER_PRICE"}};
    private static final String[] DURATION_NAMES = {"1年", "2年", "3年"};
    /**
     * Months for each duration index, sent as payMonth.
     */
    private static final int[] DURATION_MONTHS = {12, 24, 36};

    private Context mContext;
    private TextView mTitleTv;
    private LinearLayout mOptionsLl;
    private TextView mCouponTv;
    private RadioButton mWechatRb;
    private RadioButton mAlipayRb;
    private TextView mTotalTv;
    private TextView mDiscountTv;
    private OnPaySheetListener mListener;

    private int mVipType;
    /**
     * Index into the duration arrays. setData clamps it to 0..2, and option taps set it directly.
     */
    private int mSelectIndex;
    private YhjInfo mCoupon;
    /**
     * Zero arrays until setData replaces them with the caller's arrays, which are kept by
     * reference.
     */
    private double[] mPrices = new double[3];
    private double[] mOriginalPrices = new double[3];
    /**
     * WeChat stays selected until the user taps Alipay; setData does not reset it.
     */
    private String mPayType = PAY_TYPE_WECHAT;

    public MemberPaySheetDialog(Context context) {
        super(context, R.style.ActionAddressDialog);
        mContext = context;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
        initView();
    }

    private void initView() {
        View rootView = View.inflate(mContext, R.layout.dialog_member_pay_sheet, null);
        mTitleTv = (TextView) rootView.findViewById(R.id.tv_pay_sheet_title);
        ImageView closeIv = (ImageView) rootView.findViewById(R.id.iv_pay_sheet_close);
        mOptionsLl = (LinearLayout) rootView.findViewById(R.id.ll_pay_options);
        LinearLayout couponLl = (LinearLayout) rootView.findViewById(R.id.ll_pay_coupon);
        mCouponTv = (TextView) rootView.findViewById(R.id.tv_pay_coupon);
        mWechatRb = (RadioButton) rootView.findViewById(R.id.rb_pay_wechat);
        mAlipayRb = (RadioButton) rootView.findViewById(R.id.rb_pay_alipay);
        mTotalTv = (TextView) rootView.findViewById(R.id.tv_pay_total);
        mDiscountTv = (TextView) rootView.findViewById(R.id.tv_pay_discount);
        Button payBtn = (Button) rootView.findViewById(R.id.btn_pay_confirm);
        closeIv.setOnClickListener(this);
        couponLl.setOnClickListener(this);
        mWechatRb.setOnClickListener(this);
        mAlipayRb.setOnClickListener(this);
        payBtn.setOnClickListener(this);

        // One row is inflated per duration. refresh fills rows by child index, so the container
        // must hold only these rows.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (int i = 0; i < DURATION_NAMES.length; i++) {
            View option = inflater.inflate(R.layout.item_member_pay_option, mOptionsLl, false);
            final int index = i;
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectIndex = index;
                    refresh();
                }
            });
            mOptionsLl.addView(option);
        }
        setContentView(rootView);
    }

    /**
     * @param vipType       0 standard, 1 gold, 2 diamond (any other value is shown as diamond)
     * @param selectIndex   duration selected at first: 0, 1 or 2 for one, two or three years
     * @param coupon        member coupon to use, or null
     * @param prices        price of each duration
     * @param originalPrices original price of each duration, shown struck through
     */
    public void setData(int vipType, int selectIndex, YhjInfo coupon, double[] prices, double[] originalPrices) {
        mVipType = vipType;
        // Clamping makes an out-of-range index such as 5 select three years instead of overflowing
        // DURATION_MONTHS when pay is tapped.
        mSelectIndex = Math.max(0, Math.min(selectIndex, DURATION_NAMES.length - 1));
        mCoupon = coupon;
        mPrices = prices;
        mOriginalPrices = originalPrices;
        refresh();
    }

    /**
     * Replaces the coupon, e.g. when the coupon list arrives after the sheet was opened.
     */
    public void setCoupon(YhjInfo coupon) {
        mCoupon = coupon;
        refresh();
    }

    public void setListener(OnPaySheetListener listener) {
        mListener = listener;
    }

    private int tierIndex() {
        // An out-of-range tier such as 7 or -1 falls back to index 2 (diamond) for the title and
        // the price key, while the pay callback still receives the raw value.
        return mVipType >= 0 && mVipType < TIER_NAMES.length ? mVipType : TIER_NAMES.length - 1;
    }

    private void refresh() {
        mTitleTv.setText("开通" + TIER_NAMES[tierIndex()]);
        for (int i = 0; i < mOptionsLl.getChildCount(); i++) {
            View option = mOptionsLl.getChildAt(i);
            TextView name = (TextView) option.findViewById(R.id.tv_option_name);
            TextView price = (TextView) option.findViewById(R.id.tv_option_price);
            TextView original = (TextView) option.findViewById(R.id.tv_option_original);
            name.setText(DURATION_NAMES[i]);
            price.setText("￥" + money(priceAt(mPrices, i)));
            original.setText("￥" + money(priceAt(mOriginalPrices, i)));
            // OR-ing the flag is idempotent, so repeated refreshes leave the strike-through
            // unchanged.
            original.setPaintFlags(original.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            boolean selected = i == mSelectIndex;
            option.setSelected(selected);
            // The selected row is drawn red and the others dark grey.
            name.setTextColor(selected ? Color.parseColor("#FA241D") : Color.parseColor("#333333"));
            price.setTextColor(selected ? Color.parseColor("#FA241D") : Color.parseColor("#333333"));
        }

        // Example: a price of 298 with a "满200减50" coupon gives a coupon of 50 and a total of 248.
        double price = priceAt(mPrices, mSelectIndex);
        double couponAmount = couponAmountFor(price);
        // The coupon line shows one of three things: none available, the amount taken off, or the
        // threshold when the price, or an unparsable amount, leaves the coupon at 0.
        if (mCoupon == null) {
            mCouponTv.setText("暂无可用优惠券");
        } else if (couponAmount > 0) {
            mCouponTv.setText("-￥" + money(couponAmount));
        } else {
            mCouponTv.setText("满" + mCoupon.getUseConditionsAmount() + "元可用");
        }
        // max(0, …) keeps the total from going negative, on top of couponAmountFor already capping
        // the coupon at the price.
        mTotalTv.setText("￥" + money(Math.max(0, price - couponAmount)));
        // Example: original 398, price 298 and coupon 50 show 100 + 50 = 150 saved.
        mDiscountTv.setText("已优惠￥" + money(totalDiscount(price, couponAmount)));
        // Both buttons are set from mPayType, so only the chosen one stays checked after each tap.
        mWechatRb.setChecked(PAY_TYPE_WECHAT.equals(mPayType));
        mAlipayRb.setChecked(PAY_TYPE_ALIPAY.equals(mPayType));
    }

    private static double priceAt(double[] prices, int index) {
        // A null or short array reads as 0 instead of throwing; mSelectIndex is kept within 0..2
        // by setData.
        return prices != null && index < prices.length ? prices[index] : 0;
    }

    /**
     * The coupon counts only when the price reaches its threshold, e.g. "满100减20" gives 20 off a
     * price of 100 and nothing off 99. An amount that is not a number counts as no coupon.
     */
    private double couponAmountFor(double price) {
        // A missing coupon or an empty amount gives no discount.
        if (mCoupon == null || StringUtil.isEmpty(mCoupon.getCouponAmount())) {
            return 0;
        }
        try {
            // An empty threshold counts as 0, so the coupon applies at any price.
            double condition = StringUtil.isEmpty(mCoupon.getUseConditionsAmount())
                    ? 0 : Double.parseDouble(mCoupon.getUseConditionsAmount());
            if (price < condition) {
                return 0;
            }
            // The discount is capped at the price, so a coupon of 50 on a price of 30 gives 30.
            return Math.min(price, Double.parseDouble(mCoupon.getCouponAmount()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Original price minus price, plus the coupon.
     */
    private double totalDiscount(double price, double couponAmount) {
        // An original price at or below the price adds nothing. Example: original 298, price 298
        // and coupon 50 give 50.
        return Math.max(0, priceAt(mOriginalPrices, mSelectIndex) - price) + couponAmount;
    }

    private static String money(double value) {
        // Uses the default locale, so locales with a decimal comma print e.g. 248,00.
        return String.format(Locale.getDefault(), "%.2f", value);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_pay_sheet_close) {
            dismiss();
        } else if (id == R.id.ll_pay_coupon) {
            // The sheet only forwards the tap; a different coupon comes back through setCoupon.
            if (mListener != null) {
                mListener.onCouponClick();
            }
        } else if (id == R.id.rb_pay_wechat) {
            mPayType = PAY_TYPE_WECHAT;
            refresh();
        } else if (id == R.id.rb_pay_alipay) {
            mPayType = PAY_TYPE_ALIPAY;
            refresh();
        } else if (id == R.id.btn_pay_confirm) {
            // With no listener the tap does nothing and the sheet stays open.
            if (mListener == null) {
                return;
            }
            // Recomputed exactly as refresh does, so the reported values match what is on screen.
            double price = priceAt(mPrices, mSelectIndex);
            double couponAmount = couponAmountFor(price);
            // The coupon is sent only when it applies to the chosen price.
            Long userCouponId = couponAmount > 0 ? mCoupon.getUserCouponId() : null;
            // The sheet stays open here; the tier sent is raw, while the price key uses the
            // clamped tierIndex.
            mListener.onPayClick(mVipType, DURATION_MONTHS[mSelectIndex], PRICE_KEYS[tierIndex()][mSelectIndex],
                    mPayType, userCouponId, totalDiscount(price, couponAmount));
        }
    }

    public interface OnPaySheetListener {
        void onCouponClick();

        /**
         * @param vipType       tier as given to setData
         * @param payMonth      months bought: 12, 24 or 36
         * @param payment       price type sent to the server, the config key of the price, e.g.
         *                      "ONE_GOLD_MEMBER_PRICE"
         * @param payType       "wxPay" or "aliPay"
         * @param userCouponId  coupon used, or null
         * @param totalDiscount saving against the original price, coupon included
         */
        void onPayClick(int vipType, int payMonth, String payment, String payType, Long userCouponId,
                        double totalDiscount);
    }
}
