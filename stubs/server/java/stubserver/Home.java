// Replacement backend (stand-in for the app's server): the order badges of the home and My tabs (issue 4).
package stubserver;

import java.util.HashMap;
import java.util.Map;

public final class Home implements Area {
	private static final int BUYER = 1, SELLER = 2;

	/** When each user last opened their buyer's or seller's order list. */
	public static final class Data {
		final Map<String, Long> seen = new HashMap<>();

		public Data(Store store) {
		}
	}

	private Store store;

	@Override
	public void register(BackendServer s) {
		store = s.store();
		s.route("unreadnumbs", req -> counts(req.user()));
		s.route("clearunreadnumbs", req -> {
			Account user = req.user();
			int role = req.intParam("userRoleStatus", 0);
			if (role != BUYER && role != SELLER) {
				throw Fail.bad("角色不正确");
			}
			store.part(Data.class).seen.put(user.id + "/" + role, store.now());
			return counts(user);
		});
	}

	/**
	 * The orders the other side moved since the user last looked: for a buyer the seller's confirming
	 * or closing, for a seller new orders and payments.
	 */
	private Object counts(Account user) {
		Data data = store.part(Data.class);
		long buyerSeen = data.seen.getOrDefault(user.id + "/" + BUYER, 0L);
		long sellerSeen = data.seen.getOrDefault(user.id + "/" + SELLER, 0L);
		int buyers = 0, sellers = 0;
		for (Orders.Order o : store.part(Orders.Data.class).orders.values()) {
			if (o.buyerId == user.id && !o.buyerDeleted && Math.max(o.confirmed, o.closeTime) > buyerSeen) {
				buyers++;
			}
			if (o.sellerId == user.id && !o.sellerDeleted && Math.max(o.created, o.payTime) > sellerSeen) {
				sellers++;
			}
		}
		return Json.obj("buyersNum", buyers, "sellerNum", sellers);
	}
}
