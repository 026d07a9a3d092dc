/*
 * Drives an order to completion and sets up wallet prerequisites. It calls the app's data layer
 * through OrderFlow and changes the backend's store where a payment's arrival or the passing of
 * time is needed. Most helpers act for whoever is logged in, so the order of logins matters:
 * soldOnline pays while the buyer is logged in and switches to the seller only at the end.
 */
package com.gs.activity;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvalor.core.JDDataModel;
import com.renvalor.model.models.ModeCode;
import com.renvalor.model.info.WechatInfo;
import com.renvalor.model.parser.User;
import com.renvalor.nc.Answer;
import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;

import java.util.function.LongSupplier;

import stubserver.PayOrders;
import stubserver.Store;

import static org.robolectric.Shadows.shadowOf;

/** Money in the wallet and its pay password, made through the app's own calls, for the wallet tests. */
final class WalletFlow {
	private WalletFlow() {
	}

	/**
	 * The buyer pays the seller's order online (the test marks the pay order paid), the seller ships and the buyer
	 * confirms receipt: the seller's wallet gets 100 goods + 30 fees − 1.00 commission − 0.78 channel fee = 128.22.
	 * The seller is logged in afterwards.
	 */
	static OrderFlow soldOnline(String buyerPhone, String sellerPhone) {
		OrderFlow flow = new OrderFlow(buyerPhone, sellerPhone).placed().confirmed();
		OrderFlow.call((Answer<WechatInfo> a) -> JDDataModel.wechatPay(flow.orderId, a));
		// markPaid looks up orders by the logged-in user, so it must run here while the buyer is
		// still logged in. The pay order's item is "order:" plus the order id.
		markPaid("order:" + flow.orderId);
		flow.shipped();
		OrderFlow.ok((Answer<Boolean> a) -> JDDataModel.confirmGoods(flow.orderId, 0, a));
		OrderFlow.login(sellerPhone);
		return flow;
	}

	/** Marks the newest pay order of the logged-in user for the item paid, as the payment's arrival would. */
	static void markPaid(String item) {
		PayOrders orders = TestBackend.server().store().part(PayOrders.class);
		long user = Long.parseLong(User.getUser().getUserId());
		String no = null;
		// When several orders match, the one visited last in the map is the one marked.
		for (PayOrders.PayOrder o : orders.orders.values()) {
			if (o.userId == user && o.item.equals(item)) {
				no = o.orderNo;
			}
		}
		orders.markPaid(no);
	}

	/** The type-3 SMS code to the logged-in user's phone, then the pay password set with it. */
	static void setPayPassword(String phone, String password) {
		// Must come first, because a code was just sent to this phone at registration.
		minuteLater();
		OrderFlow.ok((Answer<ModeCode> a) -> JDDataModel.fetchRegiterCode(phone, "3", "", "device", a));
		// The code is read from the server's store and then spent on the pay-password reset.
		String code = TestBackend.server().store().smsCodes.get(phone).code;
		OrderFlow.ok((Answer<Boolean> a) -> JDDataModel.FindPayPWD(code, password, a));
	}

	/** Moves the server's clock past the SMS resend interval (the phone got its register code just now). */
	static void minuteLater() {
		Store store = TestBackend.server().store();
		LongSupplier clock = store.clock;
		// The old clock is captured and wrapped, so calls stack: after two calls the server reads
		// real time plus 122 000 ms, and its time keeps moving.
		store.clock = () -> clock.getAsLong() + 61_000;
	}

	/** An Alipay account of the logged-in user, made the default one. */
	static void addAlipay(String account, String payee) {
		OrderFlow.ok((Answer<Boolean> a) -> JDDataModel.updatePayAccount(payee, "", User.getUser().getUserId(),
				account, "1", "1", 1, a));
	}

	/** Types the digits on a PayPassView's keypad. */
	static void keypad(View payPassView, String digits) {
		ViewGroup keyboard = payPassView.findViewById(R.id.ll_pay_keyboard);
		for (char c : digits.toCharArray()) {
			// Keys are found by their text, so the keypad must show plain digit labels.
			key(keyboard, String.valueOf(c)).performClick();
		}
		// Idles the main looper so the view's posted reactions to the last digit run before the
		// caller checks anything.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static View key(ViewGroup group, String text) {
		// Searches nested rows depth-first. The first TextView with exactly this text wins; null
		// is returned when there is none.
		for (int i = 0; i < group.getChildCount(); i++) {
			View v = group.getChildAt(i);
			if (v instanceof ViewGroup) {
				View k = key((ViewGroup) v, text);
				if (k != null) {
					return k;
				}
			} else if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
				return v;
			}
		}
		return null;
	}
}
