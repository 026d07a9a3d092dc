// Replacement backend (stand-in for the app's server): pay orders. The WeChat and Alipay stand-ins never pay, so an
// order stays unpaid until a test's own call marks it paid; only then is its effect granted.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PayOrders {
	public static final class PayOrder {
		public final String orderNo;
		public final long userId;
		/** What is bought, e.g. "vip" or "top_ad". */
		public final String item;
		public final double amount;
		/** "1" WeChat, "2" Alipay, as the app sends it. */
		public final String payType;
		public final long created;
		public boolean paid;
		/** When the payment arrived (0 while unpaid). */
		public long paidTime;
		final Runnable grant;

		PayOrder(String orderNo, long userId, String item, double amount, String payType, long created, Runnable grant) {
			this.orderNo = orderNo;
			this.userId = userId;
			this.item = item;
			this.amount = amount;
			this.payType = payType;
			this.created = created;
			this.grant = grant;
		}
	}

	private final Store store;
	public final Map<String, PayOrder> orders = new LinkedHashMap<>();

	public PayOrders(Store store) {
		this.store = store;
	}

	/** An unpaid order; grant runs once, when the order is marked paid. */
	public PayOrder create(Account user, String item, double amount, String payType, Runnable grant) {
		String no = "P" + store.now() + store.randomString(6, "0123456789");
		PayOrder o = new PayOrder(no, user.id, item, Math.round(amount * 100) / 100.0, payType, store.now(), grant);
		orders.put(no, o);
		return o;
	}

	/** Test hook: the payment arrived; grants the order's effect once. */
	public void markPaid(String orderNo) {
		synchronized (store) {
			PayOrder o = orders.get(orderNo);
			if (o == null) {
				throw new IllegalArgumentException("no pay order " + orderNo);
			}
			if (!o.paid) {
				o.paid = true;
				o.paidTime = store.now();
				o.grant.run();
			}
		}
	}
}
