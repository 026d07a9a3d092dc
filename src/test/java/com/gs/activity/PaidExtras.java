/*
 * Shared helpers for the paid-service tests. They load the server config through the launcher and
 * find the caller's newest pay order in the stub store. They also read config prices, mark an
 * order paid server-side, read the app's custom-view toasts, click with a looper run, and build
 * the next started activity. Store reads go straight to the stub server, so assertions see the
 * server's state rather than the app's.
 */
package com.gs.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.gs.widget.AgreementDialog;
import com.renvalor.core.Constant;
import com.renvalor.nc.TestBackend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Account;
import stubserver.PayOrders;

import static org.robolectric.Shadows.shadowOf;

/** What the tests of the paid extras share: the launcher's config, the caller's pay order, toasts, clicks. */
final class PaidExtras {
	private PaidExtras() {
	}

	/**
	 * Runs the launcher until it has put the server's config (the prices of the paid services) into Constant
	 * and ended its start (the consent dialog on a first run).
	 */
	static void loadConfig() {
		Activity launcher = Robolectric.buildActivity(AgreeActivity.class).setup().get();
		// A filled ORDER_PRICE1 signals that the config has arrived. The second part waits until
		// the launcher has shown its consent dialog or finished, so none of its start is still
		// pending when the test goes on.
		TestBackend.await(() -> !Constant.ORDER_PRICE1.isEmpty()
				&& (ShadowDialog.getLatestDialog() instanceof AgreementDialog || launcher.isFinishing()));
	}

	/** The newest shown dialog of the type. */
	static <T extends Dialog> T dialog(Class<T> type) {
		java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
		// Scanning from the end returns the newest match; null when none of that type was shown.
		for (int i = shown.size() - 1; i >= 0; i--) {
			if (type.isInstance(shown.get(i))) {
				return type.cast(shown.get(i));
			}
		}
		return null;
	}

	static Account account(String phone) {
		return TestBackend.server().store().userByPhone(phone);
	}

	/** Waits for the account's newest pay order. */
	static PayOrders.PayOrder awaitOrder(Account a) {
		PayOrders.PayOrder[] found = new PayOrders.PayOrder[1];
		// The assignment inside the condition keeps the order found, and the wait polls until one
		// exists.
		TestBackend.await(() -> (found[0] = lastOrder(a)) != null);
		return found[0];
	}

	static PayOrders.PayOrder lastOrder(Account a) {
		PayOrders.PayOrder last = null;
		// Keeps the last match in the orders map's iteration order.
		for (PayOrders.PayOrder o : TestBackend.server().store().part(PayOrders.class).orders.values()) {
			if (o.userId == a.id) {
				last = o;
			}
		}
		return last;
	}

	static double configPrice(String key) {
		// A missing key gives null, and Double.parseDouble(null) throws NullPointerException.
		return Double.parseDouble(TestBackend.server().store().config.get(key));
	}

	static void markPaid(PayOrders.PayOrder o) {
		// Changes only the server's record; the app sees it on its next user info request.
		TestBackend.server().store().part(PayOrders.class).markPaid(o.orderNo);
	}

	/** Text of the app's latest (custom view) toast, or null. */
	static String toast() {
		Toast t = ShadowToast.getLatestToast();
		return t == null ? null : toastText(t);
	}

	/** Whether the app has shown a toast with this text. */
	static boolean toasted(String text) {
		for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
			if (text.equals(toastText(t))) {
				return true;
			}
		}
		return false;
	}

	private static String toastText(Toast t) {
		// Only toasts built on the custom view with textV_toast can be read this way.
		return ((TextView) t.getView().findViewById(com.go.chatlib.R.id.textV_toast)).getText().toString();
	}

	/** Clicks the view, then lets the main looper run (ButterKnife ignores a second click in the same frame). */
	static void click(Activity a, int id) {
		click(a.findViewById(id));
	}

	static void click(android.view.View v) {
		v.performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The activity the given one started last, built from its intent. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// A missing intent, or one for another class, fails with the intent in the message.
		if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
			throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
		}
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
