// Replacement backend (stand-in for the app's server): banner and top ads, opening-screen ads, agent programme (issue 10).
package stubserver;

import com.alibaba.fastjson.JSONArray;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

final class Promotion implements Area {
	private static final long HOUR = 3600_000L;

	/** A home-banner booking of one product: its image and the hours ("yyyy-MM-dd HH") it was bought for. */
	public static final class HomeAd {
		public final long id;
		public final long userId;
		public final String itemId;
		public final String adImg;
		public final List<String> hours;
		public final long created;
		/** The pay order; null for a placement taken from the free quota. */
		public PayOrders.PayOrder order;

		HomeAd(long id, long userId, String itemId, String adImg, List<String> hours, long created) {
			this.id = id;
			this.userId = userId;
			this.itemId = itemId;
			this.adImg = adImg;
			this.hours = hours;
			this.created = created;
		}

		public boolean paid() {
			return order == null || order.paid;
		}

		/** Paid and one of its hours is the current one. */
		public boolean running(long now) {
			if (!paid()) {
				return false;
			}
			for (String h : hours) {
				long start = hourStart(h);
				if (start <= now && now < start + HOUR) {
					return true;
				}
			}
			return false;
		}
	}

	/** Everything this area keeps. */
	public static final class Data {
		public final List<HomeAd> homeAds = new ArrayList<>();

		public Data(Store store) {
		}
	}

	private Store store;
	private Data data;

	@Override
	public void register(BackendServer s) {
		store = s.store();
		data = store.part(Data.class);
		s.route("advertisement", this::advertisement);
	}

	/** "yyyy-MM-dd HH" → start of that hour (epoch ms, default time zone). */
	static long hourStart(String hour) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH").parse(hour.trim()).getTime();
		} catch (ParseException e) {
			throw Fail.bad("广告时段格式错误: " + hour);
		}
	}

	/** categoryId "0" (the home page) → the banner ads running this hour, newest booking first: [{id, itemId, itemAdImg}]. */
	private Object advertisement(Request req) {
		JSONArray out = Json.arr();
		if (!req.opt("categoryId").equals("0")) {
			return out;
		}
		long now = store.now();
		for (int i = data.homeAds.size() - 1; i >= 0; i--) {
			HomeAd ad = data.homeAds.get(i);
			if (ad.running(now)) {
				out.add(Json.obj("id", String.valueOf(ad.id), "itemId", ad.itemId, "itemAdImg", ad.adImg));
			}
		}
		return out;
	}
}
