// Replacement backend (stand-in for the app's server): banner and top ads, opening-screen ads, agent programme (issue 10).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

public final class Promotion implements Area {
	static final long HOUR = 3600_000L;
	static final long DAY = 24 * HOUR;

	/** A paid (or free) placement of one product: home banner hours or category-top days. */
	public static final class Booking {
		public final long id;
		/** "home" (banner, slots "yyyy-MM-dd HH") or "top" (category top, slots "yyyy-MM-dd"). */
		public final String kind;
		public final long userId;
		public final long itemId;
		/** Banner image (one of the product's images); "" for top. */
		public final String adImg;
		/** Booked slots in time order. */
		public final List<String> slots;
		public final double amount;
		public final long created;
		/** The pay order; null for a placement taken from the month's free quota. */
		public PayOrders.PayOrder order;

		Booking(long id, String kind, long userId, long itemId, String adImg, List<String> slots, double amount,
				long created) {
			this.id = id;
			this.kind = kind;
			this.userId = userId;
			this.itemId = itemId;
			this.adImg = adImg;
			this.slots = slots;
			this.amount = amount;
			this.created = created;
		}

		public boolean free() {
			return order == null;
		}

		public boolean paid() {
			return order == null || order.paid;
		}

		long start(String slot) {
			return kind.equals("home") ? hourStart(slot) : dayStart(slot);
		}

		long length() {
			return kind.equals("home") ? HOUR : DAY;
		}

		/** 1 one of its slots is now, 2 a slot is still to come, 0 over (or not paid). */
		public int status(long now) {
			if (!paid()) {
				return 0;
			}
			int s = 0;
			for (String slot : slots) {
				long start = start(slot);
				if (start <= now && now < start + length()) {
					return 1;
				}
				if (start > now) {
					s = 2;
				}
			}
			return s;
		}

		/** Whether the booking holds the slot (paid, or free). */
		public boolean holds(String slot) {
			return paid() && slots.contains(slot);
		}
	}

	/** A change of a user's opening-screen hours tied to a plan (ScreenAdHistoryActivity). */
	public static final class ScreenHistory {
		public final long id;
		public final long userId;
		/** 0 compensation, 1 consumed by a new plan, 2 given back when a plan was deleted. */
		public final int operateType;
		public final int changeHours;
		public final String planName;
		public final int jumpType;
		public final long created;

		ScreenHistory(long id, long userId, int operateType, int changeHours, String planName, int jumpType,
				long created) {
			this.id = id;
			this.userId = userId;
			this.operateType = operateType;
			this.changeHours = changeHours;
			this.planName = planName;
			this.jumpType = jumpType;
			this.created = created;
		}
	}

	/** An agent application (AgentApplyActivity); the agency starts when its pay order is paid. */
	public static final class AgentApplication {
		public final long userId;
		public final String contacts;
		public final String phone;
		public final String cardnum;
		public final String mailbox;
		/** ONE_PROXY_PRICE, TWO_PROXY_PRICE or THERE_PROXY_PRICE. */
		public final String priceType;
		public final int years;
		public final PayOrders.PayOrder order;
		/** End of the agency (set when paid). */
		public long until;

		AgentApplication(long userId, String contacts, String phone, String cardnum, String mailbox,
				String priceType, int years, PayOrders.PayOrder order) {
			this.userId = userId;
			this.contacts = contacts;
			this.phone = phone;
			this.cardnum = cardnum;
			this.mailbox = mailbox;
			this.priceType = priceType;
			this.years = years;
			this.order = order;
		}
	}

	/** Everything this area keeps; other areas reach it through {@code store.part(Promotion.Data.class)}. */
	public static final class Data {
		private final Store store;
		/** data/promotion/promotion.properties. */
		public final Map<String, String> settings;
		public final List<Booking> bookings = new ArrayList<>();
		/** User id → opening-screen hours bought and not yet given to a plan. */
		public final Map<Long, Integer> screenHours = new HashMap<>();
		/** Plan id → hours given to the plan when it was made (its userHours). */
		public final Map<Long, Integer> planHours = new HashMap<>();
		public final List<ScreenHistory> screenHistory = new ArrayList<>();
		/** User id → the agent application that made (or will make) the user an agent. */
		public final Map<Long, AgentApplication> agents = new LinkedHashMap<>();
		/** User id → superior agent set through /request_setsuperproxy, and since when. */
		public final Map<Long, Long> superiors = new HashMap<>();
		public final Map<Long, Long> superiorSince = new HashMap<>();
		/** User id → path of the agent's share poster and the invitation code drawn on it. */
		public final Map<Long, String[]> posters = new HashMap<>();

		public Data(Store store) {
			this.store = store;
			settings = stubserver.Data.props("promotion/promotion.properties");
		}

		String setting(String key) {
			String v = settings.get(key);
			if (v == null) {
				throw new IllegalStateException("promotion.properties: missing " + key);
			}
			return v.trim();
		}

		int intSetting(String key, int def) {
			String v = settings.get(key);
			return v == null ? def : Integer.parseInt(v.trim());
		}

		/** Free placements of the kind left to the user this calendar month (the product list's adNumber / topNumber). */
		public int freeLeft(Account user, String kind) {
			int quota = intSetting("free." + kind + ".vip." + user.vip, 0);
			String month = new SimpleDateFormat("yyyy-MM").format(new Date(store.now()));
			for (Booking b : bookings) {
				if (b.userId == user.id && b.kind.equals(kind) && b.free()
						&& new SimpleDateFormat("yyyy-MM").format(new Date(b.created)).equals(month)) {
					quota--;
				}
			}
			return Math.max(0, quota);
		}

		/** Places of the kind still open in the slot. */
		int placesLeft(String kind, String slot) {
			int left = intSetting(kind.equals("home") ? "home.slots.per.hour" : "top.slots.per.day", 1);
			for (Booking b : bookings) {
				if (b.kind.equals(kind) && b.holds(slot)) {
					left--;
				}
			}
			return left;
		}

		/** Brings the product's adStatus/adHourNums and topStatus/topDayNums up to date with its bookings. */
		public void refresh(Products.Product p) {
			long now = store.now();
			p.adStatus = 0;
			p.topStatus = 0;
			Set<String> hours = new LinkedHashSet<>();
			Set<String> days = new LinkedHashSet<>();
			for (Booking b : bookings) {
				if (b.itemId != p.id) {
					continue;
				}
				int s = b.status(now);
				if (s == 0) {
					continue;
				}
				for (String slot : b.slots) {
					if (b.start(slot) + b.length() > now) {
						(b.kind.equals("home") ? hours : days).add(slot);
					}
				}
				if (b.kind.equals("home")) {
					p.adStatus = p.adStatus == 1 ? 1 : s;
				} else {
					p.topStatus = p.topStatus == 1 ? 1 : s;
				}
			}
			p.adHourNums = String.join(",", sorted(hours));
			p.topDayNums = String.join(",", sorted(days));
		}

		/** The user's opening-screen hours not yet given to a plan (/getremainhours). */
		public int screenHours(long userId) {
			Integer h = screenHours.get(userId);
			return h == null ? 0 : h;
		}

		void addScreenHours(long userId, int hours) {
			screenHours.put(userId, screenHours(userId) + hours);
		}

		/** The account's superior agent: set through SearchProxyActivity, else whoever invited it (0 = none). */
		public long superiorOf(Account a) {
			Long s = superiors.get(a.id);
			return s != null ? s : a.inviterId;
		}

		/** When the account joined its superior's team. */
		long joined(Account a) {
			Long t = superiorSince.get(a.id);
			return t != null ? t : a.created;
		}

		/** The agent's team: open accounts whose superior it is, in joining order. */
		public List<Account> team(Account agent) {
			List<Account> out = new ArrayList<>();
			for (Account a : store.users.values()) {
				if (!a.cancelled && a.id != agent.id && superiorOf(a) == agent.id) {
					out.add(a);
				}
			}
			out.sort((x, y) -> Long.compare(joined(x), joined(y)));
			return out;
		}

		/** The agent's share of paid orders of its team members, paid after they joined; newest first. */
		public List<Object[]> rewards(Account agent) {
			double proportion = configDouble(store, "PROXY_PROPORTION") / 100;
			List<Object[]> out = new ArrayList<>();
			for (Account m : team(agent)) {
				for (PayOrders.PayOrder o : store.part(PayOrders.class).orders.values()) {
					if (o.userId == m.id && o.paid && o.created >= joined(m)) {
						out.add(new Object[] {o, m, Math.round(o.amount * proportion * 100) / 100.0});
					}
				}
			}
			out.sort((x, y) -> Long.compare(((PayOrders.PayOrder) y[0]).created, ((PayOrders.PayOrder) x[0]).created));
			return out;
		}
	}

	private BackendServer server;
	private Store store;
	private Data data;

	@Override
	public void register(BackendServer s) {
		server = s;
		store = s.store();
		data = store.part(Data.class);
		String page = data.setting("proxy.share.page");
		store.files.put("promotion/" + page, new Store.StoredFile("promotion/" + page,
				stubserver.Data.text("promotion/" + page).getBytes(java.nio.charset.StandardCharsets.UTF_8),
				"text/html; charset=utf-8", page, 0, "promotion", Collections.<String, String>emptyMap(), store.now()));
		// banner and top
		s.route("advertisement", this::advertisement);
		s.route("adeffectivenum", this::effectiveNum);
		s.route("home_ad_arouse", this::buyHomeAd);
		s.route("top_ad", this::buyTopAd);
		s.route("home_adrecord", req -> records(req, "home"));
		s.route("top_adrecord", req -> records(req, "top"));
		s.route("home_ad_details", req -> details(req, "home"));
		s.route("top_ad_details", req -> details(req, "top"));
		// opening-screen ads
		s.route("getremainhours", req -> data.screenHours(req.user().id));
		s.route("apply_ad", this::buyScreenHours);
		s.route("addscreenad", this::addScreenAd);
		s.route("userscreenlist", this::screenAds);
		s.route("ad_hisotry", this::screenHistory);
		s.route("del_screenad", this::deleteScreenAd);
		// agents
		s.route("proxy_agency", this::applyAgent);
		s.route("getproxyinfo", this::proxyInfo);
		s.route("proxyamount", this::proxyAmount);
		s.route("getlowproxys", this::team);
		s.route("reward", this::rewards);
		s.route("request_superproxy", this::searchAgents);
		s.route("request_setsuperproxy", this::setSuperior);
		s.route("getvipimage", this::sharePoster);
	}

	// ---------------------------------------------------------------- helpers

	private static Date parse(String pattern, String text, String msg) {
		SimpleDateFormat f = new SimpleDateFormat(pattern);
		f.setLenient(false);
		try {
			return f.parse(text.trim());
		} catch (ParseException e) {
			throw Fail.bad(msg);
		}
	}

	/** "yyyy-MM-dd HH" → start of that hour (epoch ms, default time zone). */
	static long hourStart(String hour) {
		return parse("yyyy-MM-dd HH", hour, "广告时段格式错误: " + hour).getTime();
	}

	/** "yyyy-MM-dd" → start of that day. */
	static long dayStart(String day) {
		return parse("yyyy-MM-dd", day, "日期格式错误: " + day).getTime();
	}

	private long today() {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(store.now());
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}

	/** Start of the day `days` after the given day start (DST-safe). */
	private static long addDays(long dayStart, int days) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(dayStart);
		c.add(Calendar.DAY_OF_MONTH, days);
		return c.getTimeInMillis();
	}

	static double configDouble(Store store, String key) {
		String v = store.config.get(key);
		if (v == null) {
			throw new IllegalStateException("config.properties: missing " + key);
		}
		return Double.parseDouble(v.trim());
	}

	private static double round2(double v) {
		return Math.round(v * 100) / 100.0;
	}

	private static List<String> sorted(Set<String> s) {
		List<String> l = new ArrayList<>(s);
		Collections.sort(l);
		return l;
	}

	private static JSONObject page(Request req, JSONArray all) {
		int page = Math.max(1, req.intParam("page", 1));
		int rows = Math.max(1, req.intParam("rows", 10));
		JSONArray out = Json.arr();
		for (int i = (page - 1) * rows; i < all.size() && i < page * rows; i++) {
			out.add(all.get(i));
		}
		return Json.page(all.size(), out);
	}

	/** The pay order's answer for the app's payType ("wxPay" → WechatInfo, "aliPay" → {orderInfo}). */
	private Object payAnswer(PayOrders.PayOrder o, String subject) {
		// The pay answers are built locally, which is not how the real payment services work. For
		// WeChat, the prepayid is made from the order number, and the sign is an uppercase MD5
		// over the fields without any merchant API key. WeChat Pay's APP flow instead takes the
		// prepayid from its unified-order call and includes the API key in the sign. For Alipay,
		// the orderInfo is signed with an MD5 of itself and has no sign_type, whereas
		// alipay.trade.app.pay expects an RSA signature. So the payment SDKs would not accept
		// these values.
		String amount = String.format("%.2f", o.amount);
		if (o.payType.equals("wxPay")) {
			String nonce = store.randomString(32, Store.ALNUM);
			String ts = String.valueOf(o.created / 1000);
			String appid = data.setting("pay.wechat.appid");
			String partner = data.setting("pay.wechat.partnerid");
			String prepay = "wx" + o.orderNo;
			String sign = Store.md5("appid=" + appid + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + partner
					+ "&prepayid=" + prepay + "&timestamp=" + ts).toUpperCase();
			return Json.obj("appid", appid, "partnerid", partner, "prepayid", prepay, "noncestr", nonce,
					"timestamp", ts, "packageStr", "Sign=WXPay", "sign", sign, "orderNo", o.orderNo);
		}
		String content = Json.write(Json.obj("out_trade_no", o.orderNo, "total_amount", amount, "subject", subject));
		String info = "app_id=" + data.setting("pay.alipay.appid") + "&method=alipay.trade.app.pay&charset=utf-8"
				+ "&biz_content=" + content;
		return Json.obj("orderInfo", info + "&sign=" + Store.md5(info), "orderNo", o.orderNo);
	}

	private static String payType(Request req) {
		String t = req.required("payType", "请选择支付方式");
		if (!t.equals("wxPay") && !t.equals("aliPay")) {
			throw Fail.bad("不支持的支付方式");
		}
		return t;
	}

	/** The Extras area's coupon types of opening-screen ads and agents, and its bill type of other purchases. */
	private static final int SCREEN_AD_COUPON = 4, AGENT_COUPON = 6, OTHER_BILL = 11;

	/** Banner and top placements take no coupon. */
	private static void noCoupon(Request req) {
		if (req.has("userCouponId") && !req.opt("userCouponId").equals("0")) {
			throw Fail.bad("优惠券不存在或已使用");
		}
	}

	/** 0 WeChat, 1 Alipay, 2 free (as the records and details show it). */
	private static int payTypeCode(Booking b) {
		if (b.free()) {
			return 2;
		}
		return b.order.payType.equals("wxPay") ? 0 : 1;
	}

	private Products.Product ownProduct(Request req, Account user) {
		Products.Product p = store.part(Products.Data.class).find(req.required("itemId", "未获取商品信息"));
		if (p == null || p.sellerId != user.id) {
			throw Fail.bad("商品不存在");
		}
		return p;
	}

	// ---------------------------------------------------------------- banner and top

	/** categoryId "0" (the home page) → the banner ads running this hour, newest booking first: [{id, itemId, itemAdImg}]. */
	private Object advertisement(Request req) {
		JSONArray out = Json.arr();
		if (!req.opt("categoryId").equals("0")) {
			return out;
		}
		long now = store.now();
		Products.Data pd = store.part(Products.Data.class);
		// The home page opens with this call: bring every promoted product's placement status up to date.
		Set<Long> promoted = new LinkedHashSet<>();
		for (Booking b : data.bookings) {
			promoted.add(b.itemId);
		}
		for (long id : promoted) {
			if (pd.find(id) != null) {
				data.refresh(pd.find(id));
			}
		}
		for (int i = data.bookings.size() - 1; i >= 0; i--) {
			Booking b = data.bookings.get(i);
			Products.Product p = pd.find(b.itemId);
			if (b.kind.equals("home") && b.status(now) == 1 && p != null && p.onSale()) {
				out.add(Json.obj("id", String.valueOf(b.id), "itemId", String.valueOf(b.itemId), "itemAdImg", b.adImg));
			}
		}
		return out;
	}

	/**
	 * HOME_AD (adDateStr "yyyy-MM-dd"): the day's 24 hours; CAT_TOP (adDateStr "yyyy-MM"): the days from tomorrow
	 * (or from the month's first day, if later) to MAX_TOP_DAY_NUM days from today. Each: price after the discount and the places left.
	 */
	private Object effectiveNum(Request req) {
		req.user();
		String type = req.required("effectiveTypeEnum", "缺少广告类型");
		String date = req.required("adDateStr", "请选择日期");
		long now = store.now();
		long tomorrow = addDays(today(), 1);
		JSONArray out = Json.arr();
		if (type.equals("HOME_AD")) {
			long day = dayStart(date);
			int discount = (int) configDouble(store, "AD_DISCOUNT");
			long last = addDays(today(), (int) configDouble(store, "MAX_AD_DAY_NUM"));
			String[] prices = data.setting("home.hour.price").split(",");
			for (int h = 0; h < 24; h++) {
				String hh = String.format("%02d", h);
				String slot = date.trim() + " " + hh;
				long start = hourStart(slot);
				int left = data.placesLeft("home", slot);
				boolean open = start > now && day <= last && left > 0;
				out.add(Json.obj("id", "HOME_AD-" + slot.replace(' ', '-'), "effectiveType", 1,
						"discountPrice", round2(Double.parseDouble(prices[h].trim()) * discount / 10), "discount", discount,
						"effectiveTime", hh, "effectiveStatus", open, "effectiveNum", Math.max(0, left),
						"effectiveTimeSection", hh + ":00-" + String.format("%02d", h + 1) + ":00"));
			}
			return out;
		}
		if (!type.equals("CAT_TOP")) {
			throw Fail.bad("未知的广告类型");
		}
		long first = Math.max(tomorrow, parse("yyyy-MM", date, "日期格式错误: " + date).getTime());
		int discount = (int) configDouble(store, "TOP_DISCOUNT");
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		long last = addDays(today(), (int) configDouble(store, "MAX_TOP_DAY_NUM"));
		for (long day = first; day <= last; day = addDays(day, 1)) {
			c.setTimeInMillis(day);
			int dow = c.get(Calendar.DAY_OF_WEEK);
			double price = Double.parseDouble(data.setting(dow == Calendar.SATURDAY || dow == Calendar.SUNDAY
					? "top.weekend.price" : "top.day.price"));
			String slot = f.format(new Date(day));
			int left = data.placesLeft("top", slot);
			out.add(Json.obj("id", "CAT_TOP-" + slot, "effectiveType", 2, "discountPrice", round2(price * discount / 10),
					"discount", discount, "effectiveTime", slot, "effectiveStatus", left > 0,
					"effectiveNum", Math.max(0, left), "effectiveTimeSection", slot));
		}
		return out;
	}

	/** The price after the discount of one slot (the same table as /adeffectivenum). */
	private double slotPrice(String kind, String slot) {
		if (kind.equals("home")) {
			int h = Integer.parseInt(slot.substring(slot.length() - 2));
			return round2(Double.parseDouble(data.setting("home.hour.price").split(",")[h].trim())
					* (int) configDouble(store, "AD_DISCOUNT") / 10);
		}
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(dayStart(slot));
		int dow = c.get(Calendar.DAY_OF_WEEK);
		double price = Double.parseDouble(data.setting(dow == Calendar.SATURDAY || dow == Calendar.SUNDAY
				? "top.weekend.price" : "top.day.price"));
		return round2(price * (int) configDouble(store, "TOP_DISCOUNT") / 10);
	}

	private Object buyHomeAd(Request req) {
		Account u = req.user();
		Products.Product p = ownProduct(req, u);
		String img = req.required("adImage", "请选择广告图片");
		if (!java.util.Arrays.asList(p.image.split(",")).contains(img)) {
			throw Fail.bad("广告图片须为该商品的图片");
		}
		return book(req, u, p, "home", img, req.required("adDateHourNums", "请至少选择一段广告时间"));
	}

	private Object buyTopAd(Request req) {
		Account u = req.user();
		Products.Product p = ownProduct(req, u);
		return book(req, u, p, "top", "", req.required("topDateDays", "请至少选择一段广告时间"));
	}

	/**
	 * Checks the slots (future, inside the booking window, open, the minimum count unless VIP 2/3) and books
	 * them: free while the month's quota lasts, else through an unpaid pay order that books them once paid.
	 */
	private Object book(Request req, Account u, Products.Product p, String kind, String img, String slotsCsv) {
		if (!p.onSale()) {
			throw Fail.bad("商品未上架，不能推广");
		}
		boolean home = kind.equals("home");
		long now = store.now();
		// Slots start after now and before the end of the day MAX_*_DAY_NUM days from today.
		long last = addDays(today(), (int) configDouble(store, home ? "MAX_AD_DAY_NUM" : "MAX_TOP_DAY_NUM") + 1);
		Set<String> slots = new LinkedHashSet<>();
		for (String s : slotsCsv.split(",")) {
			String slot = s.trim();
			long start = home ? hourStart(slot) : dayStart(slot);
			if (start <= now || start >= last) {
				throw Fail.bad((home ? "广告时段" : "置顶日期") + "不可选: " + slot);
			}
			if (!slots.add(slot)) {
				throw Fail.bad("重复的" + (home ? "广告时段" : "置顶日期") + ": " + slot);
			}
			if (data.placesLeft(kind, slot) <= 0) {
				throw Fail.bad((home ? "广告时段" : "置顶日期") + "已排满: " + slot);
			}
		}
		int min = (int) configDouble(store, home ? "ONCE_AD_COUNT" : "ONCE_TOP_COUNT");
		if (u.vip != 2 && u.vip != 3 && slots.size() < min) {
			throw Fail.bad("必须满" + min + (home ? "小时" : "天"));
		}
		String payType = payType(req);
		List<String> list = sorted(slots);
		double amount = 0;
		for (String slot : list) {
			amount += slotPrice(kind, slot);
		}
		boolean free = data.freeLeft(u, kind) > 0;
		Booking b = new Booking(store.nextId("promotion"), kind, u.id, p.id, img, list, free ? 0 : round2(amount),
				store.now());
		if (free) {
			data.bookings.add(b);
			data.refresh(p);
			return new Reply(home ? "免费打广告成功" : "免费置顶成功", Json.obj("orderNo", ""));
		}
		noCoupon(req);
		PayOrders.PayOrder o = store.part(PayOrders.class).create(u, home ? "home_ad" : "top_ad", b.amount, payType,
				() -> data.refresh(p));
		b.order = o;
		data.bookings.add(b);
		return payAnswer(o, (home ? "首页广告 " : "类目置顶 ") + p.title);
	}

	/** The user's bookings of the item, newest first, paid or not (HomeRecordInfo rows). */
	private Object records(Request req, String kind) {
		Account u = req.user();
		long item = req.longParam("itemId", 0);
		JSONArray all = Json.arr();
		for (int i = data.bookings.size() - 1; i >= 0; i--) {
			Booking b = data.bookings.get(i);
			if (b.userId != u.id || b.itemId != item || !b.kind.equals(kind)) {
				continue;
			}
			boolean home = kind.equals("home");
			String first = b.slots.get(0);
			String end = store.format(b.start(b.slots.get(b.slots.size() - 1)) + b.length());
			String csv = String.join(",", b.slots);
			all.add(Json.obj("id", String.valueOf(b.id), "userId", String.valueOf(b.userId), "itemId",
					String.valueOf(b.itemId), "useIntegral", 0, "useMoney", b.amount, "adType", home ? 1 : 0,
					"adStartDate", home ? store.format(b.start(first)) : "", "adEndDate", home ? end : "",
					"created", store.format(b.created), "orderNum", b.free() ? "" : b.order.orderNo,
					"payType", payTypeCode(b), "platform", 2, "payStatus", b.paid() ? 1 : 0, "itemAdImg", b.adImg,
					"adHourNums", home ? csv : "", "topType", home ? 0 : 1,
					"topStartDate", home ? "" : store.format(b.start(first)), "topEndDate", home ? "" : end,
					"topDayNums", home ? "" : csv));
		}
		return page(req, all);
	}

	/** The item's current placement: the latest paid booking still running or to come, else the latest paid one. */
	private Object details(Request req, String kind) {
		Account u = req.user();
		Products.Product p = ownProduct(req, u);
		data.refresh(p);
		long now = store.now();
		Booking found = null;
		for (Booking b : data.bookings) {
			if (b.itemId == p.id && b.kind.equals(kind) && b.paid()
					&& (found == null || b.status(now) != 0 || found.status(now) == 0)) {
				found = b;
			}
		}
		if (found == null) {
			throw Fail.bad(kind.equals("home") ? "该商品暂无广告" : "该商品暂无置顶");
		}
		boolean home = kind.equals("home");
		String csv = String.join(",", found.slots);
		return Json.obj("topId", home ? "" : String.valueOf(found.id), "topRecordId", home ? "" : String.valueOf(found.id),
				"userId", String.valueOf(u.id), "itemId", String.valueOf(p.id), "useMoney", found.amount,
				"created", store.format(found.created), "orderNum", found.free() ? "" : found.order.orderNo,
				"payType", payTypeCode(found), "platform", 2, "payStatus", 1, "cid", String.valueOf(p.cid),
				"updated", store.format(found.created), "chargeConfigId", home ? "HOME_AD" : "CAT_TOP",
				"effectiveTime", home ? "" : csv, "adRecordId", home ? String.valueOf(found.id) : "",
				"itemAdImg", found.adImg, "adHourNums", home ? csv : "",
				"topStatus", home ? 0 : found.status(now), "adStatus", home ? found.status(now) : 0);
	}

	// ---------------------------------------------------------------- opening-screen ads

	/** rechargeType ZERO / ONE / TWO → the hour packs SCREEN_AD_*_3 / _5 / _15 of the config. */
	private Object buyScreenHours(Request req) {
		Account u = req.user();
		String type = req.required("rechargeType", "请选择广告时长");
		String pack = type.equals("ZERO") ? "3" : type.equals("ONE") ? "5" : type.equals("TWO") ? "15" : null;
		if (pack == null) {
			throw Fail.bad("未知的广告时长");
		}
		String payType = payType(req);
		final int hours = (int) configDouble(store, "SCREEN_AD_HOURS_" + pack);
		PayOrders.PayOrder o = store.part(Extras.Data.class).order(u, "screen_ad", "开屏广告" + hours + "小时", OTHER_BILL,
				configDouble(store, "SCREEN_AD_PRICE_" + pack), req.opt("userCouponId"), SCREEN_AD_COUPON, payType,
				() -> data.addScreenHours(u.id, hours));
		return payAnswer(o, "开屏广告" + hours + "小时");
	}

	private static final String TIME = "yyyy-MM-dd HH:mm:ss";

	/**
	 * A new plan takes its hours (from the later of its start and now to its end, whole hours up) out of the
	 * user's bought hours. The review checks the image and the jump target at once, so a plan that is made is
	 * approved and shows in the opening screen during its window.
	 */
	private Object addScreenAd(Request req) {
		Account u = req.user();
		String name = req.required("planName", "广告名称为空");
		String img = req.required("adImg", "广告图片为空");
		Store.StoredFile f = store.files.get(img);
		if (f == null || f.ownerId != u.id || !f.kind.equals("screenad_image")) {
			throw Fail.bad("广告图片无效，请重新上传");
		}
		int jumpType = req.intParam("jumpType", 0);
		long jumpId = 0;
		if (jumpType == 1) {
			Products.Product p = store.part(Products.Data.class).find(req.required("jumpId", "跳转ID为空"));
			if (p == null || p.sellerId != u.id || !p.onSale()) {
				throw Fail.bad("跳转的商品不存在或未上架");
			}
			jumpId = p.id;
		} else if (jumpType == 2) {
			jumpId = req.longParam("jumpId", 0);
			if (jumpId <= 0) {
				throw Fail.bad("跳转ID为空");
			}
		} else if (jumpType >= 3 && jumpType <= 5) {
			if (u.type != 2) {
				throw Fail.bad("当前账号不能选择该跳转方式");
			}
		} else {
			throw Fail.bad("请选择跳转方式");
		}
		long start = parse(TIME, req.required("startTime", "开始时间为空"), "开始时间格式错误").getTime();
		long end = parse(TIME, req.required("endTime", "结束时间为空"), "结束时间格式错误").getTime();
		long now = store.now();
		if (start >= end) {
			throw Fail.bad("开始时间大于等于结束时间");
		}
		if (end <= now) {
			throw Fail.bad("结束时间已过");
		}
		int hours = (int) ((end - Math.max(start, now) + HOUR - 1) / HOUR);
		if (hours > data.screenHours(u.id)) {
			throw Fail.bad("剩余广告时长不足（需" + hours + "小时，剩余" + data.screenHours(u.id) + "小时）");
		}
		ScreenAd ad = new ScreenAd(store.nextId("screenad"), u.id, now);
		ad.planName = name;
		ad.adImg = img;
		ad.jumpType = jumpType;
		ad.jumpId = jumpId;
		ad.startTime = start;
		ad.endTime = end;
		ad.auditStatus = 1;
		ad.adStatus = 1;
		ad.remainHours = hours;
		store.screenAds.add(ad);
		data.planHours.put(ad.id, hours);
		data.addScreenHours(u.id, -hours);
		data.screenHistory.add(new ScreenHistory(store.nextId("screenhist"), u.id, 1, hours, name, jumpType, now));
		return new Reply("发布成功", null);
	}

	/** Hours of the plan shown so far: each hour of its window since it was made once it has passed, all at its end. */
	private int consumed(ScreenAd ad, long now) {
		int total = data.planHours.get(ad.id);
		long from = Math.max(ad.startTime, ad.created);
		if (now <= from) {
			return 0;
		}
		if (now >= ad.endTime) {
			return total;
		}
		return (int) Math.min(total, (now - from) / HOUR);
	}

	/** The user's plans, newest first (ScreenAdContentCode); adStatus 1 in review, 3 refused, 4 showing, 5 to come, 6 over. */
	private Object screenAds(Request req) {
		Account u = req.user();
		long now = store.now();
		JSONArray all = Json.arr();
		for (int i = store.screenAds.size() - 1; i >= 0; i--) {
			ScreenAd ad = store.screenAds.get(i);
			if (ad.userId != u.id || !data.planHours.containsKey(ad.id)) {
				continue;
			}
			int total = data.planHours.get(ad.id);
			int used = consumed(ad, now);
			ad.remainHours = total - used;
			int status = ad.auditStatus == 0 ? 1 : ad.auditStatus == 2 ? 3 : now < ad.startTime ? 5
					: now <= ad.endTime && ad.remainHours > 0 ? 4 : 6;
			all.add(Json.obj("id", ad.id, "planName", ad.planName, "adImg", ad.adImg, "jumpType", ad.jumpType,
					"jumpId", ad.jumpId, "userHours", total, "remainHours", ad.remainHours, "trumpetHours", 0,
					"consumeHours", used, "startTime", store.format(ad.startTime), "endTime", store.format(ad.endTime),
					"auditStatus", ad.auditStatus, "adStatus", status, "auditTime", store.format(ad.created),
					"created", store.format(ad.created), "updated", store.format(ad.created)));
		}
		return page(req, all);
	}

	private Object screenHistory(Request req) {
		Account u = req.user();
		JSONArray all = Json.arr();
		for (int i = data.screenHistory.size() - 1; i >= 0; i--) {
			ScreenHistory h = data.screenHistory.get(i);
			if (h.userId == u.id) {
				all.add(Json.obj("id", h.id, "operateType", h.operateType, "changeHours", h.changeHours,
						"created", store.format(h.created), "planName", h.planName, "jumpType", h.jumpType));
			}
		}
		return page(req, all);
	}

	/** Deletes the user's plan; the hours it has not shown yet go back to the user. */
	private Object deleteScreenAd(Request req) {
		Account u = req.user();
		long id = req.longParam("id", 0);
		ScreenAd found = null;
		for (ScreenAd ad : store.screenAds) {
			if (ad.id == id && ad.userId == u.id && data.planHours.containsKey(ad.id)) {
				found = ad;
			}
		}
		if (found == null) {
			throw Fail.bad("广告不存在");
		}
		int back = data.planHours.get(found.id) - consumed(found, store.now());
		store.screenAds.remove(found);
		data.planHours.remove(found.id);
		data.addScreenHours(u.id, back);
		data.screenHistory.add(new ScreenHistory(store.nextId("screenhist"), u.id, 2, back, found.planName,
				found.jumpType, store.now()));
		return new Reply("删除成功", null);
	}

	// ---------------------------------------------------------------- agents

	private Object applyAgent(Request req) {
		Account u = req.user();
		String contacts = req.required("contacts", "请输入申请人姓名！");
		String phone = req.required("phone", "请输入申请人电话！");
		String cardnum = req.required("cardnum", "请输入申请人身份证！");
		if (!phone.matches("1\\d{10}")) {
			throw Fail.bad("请输入正确的手机号");
		}
		if (!cardnum.matches("\\d{17}[\\dXx]")) {
			throw Fail.bad("请输入正确的身份证号");
		}
		if (u.proxy == 1) {
			throw Fail.bad("您已经是代理");
		}
		String priceType = req.required("proxyPriceTypeEnum", "请选择代理年限");
		String years = data.settings.get("proxy.years." + priceType);
		if (years == null) {
			throw Fail.bad("未知的代理年限");
		}
		String payType = payType(req);
		final AgentApplication[] app = new AgentApplication[1];
		PayOrders.PayOrder o = store.part(Extras.Data.class).order(u, "proxy", "代理申请", OTHER_BILL,
				configDouble(store, priceType), req.opt("userCouponId"), AGENT_COUPON, payType, () -> {
					Calendar c = Calendar.getInstance();
					c.setTimeInMillis(store.now());
					c.add(Calendar.YEAR, app[0].years);
					app[0].until = c.getTimeInMillis();
					data.agents.put(u.id, app[0]);
					u.proxy = 1;
				});
		app[0] = new AgentApplication(u.id, contacts, phone, cardnum, req.opt("mailbox"), priceType,
				Integer.parseInt(years.trim()), o);
		return payAnswer(o, "代理申请（" + years.trim() + "年）");
	}

	private Account agent(Request req) {
		Account u = req.user();
		if (u.proxy != 1) {
			throw Fail.bad("您还不是代理");
		}
		return u;
	}

	private Object proxyInfo(Request req) {
		Account u = agent(req);
		AgentApplication app = data.agents.get(u.id);
		String name = app != null ? app.contacts : u.displayName();
		String identity = (app != null ? app.years + "年代理，" + new SimpleDateFormat("yyyy-MM-dd").format(
				new Date(app.until)) + "到期" : "代理");
		String portrait = u.image.isEmpty() ? "" : server.baseUrl() + "files/" + u.image;
		return Json.obj("proxyId", String.valueOf(u.id), "username", name, "identity", identity,
				"invitationCode", u.invitationCode, "portrait", portrait,
				"title", String.format(data.setting("proxy.share.title"), name),
				"content", String.format(data.setting("proxy.share.content"), name),
				"url", server.baseUrl() + "files/promotion/" + data.setting("proxy.share.page"));
	}

	/** {sumAmount, maxAmount (largest single reward), wxpayAmount, alipayAmount, num (team size)}. */
	private Object proxyAmount(Request req) {
		Account u = req.user();
		double sum = 0;
		double max = 0;
		double wx = 0;
		double ali = 0;
		for (Object[] r : data.rewards(u)) {
			double a = (Double) r[2];
			sum += a;
			max = Math.max(max, a);
			String t = ((PayOrders.PayOrder) r[0]).payType;
			if (t.equals("wxPay") || t.equals("1")) {
				wx += a;
			} else {
				ali += a;
			}
		}
		return Json.obj("sumAmount", round2(sum), "maxAmount", round2(max), "wxpayAmount", round2(wx),
				"alipayAmount", round2(ali), "num", data.team(u).size());
	}

	private Object team(Request req) {
		Account u = agent(req);
		JSONArray all = Json.arr();
		for (Account m : data.team(u)) {
			all.add(Json.obj("userId", String.valueOf(m.id), "username", m.displayName(), "image", m.image,
					"phone", m.maskedPhone(), "userType", Integer.parseInt(m.userType), "vip", m.vip,
					"createTime", store.format(data.joined(m))));
		}
		return page(req, all);
	}

	private Object rewards(Request req) {
		Account u = agent(req);
		JSONArray all = Json.arr();
		for (Object[] r : data.rewards(u)) {
			PayOrders.PayOrder o = (PayOrders.PayOrder) r[0];
			Account m = (Account) r[1];
			all.add(Json.obj("id", o.orderNo, "userId", String.valueOf(u.id), "amount", r[2],
					"type", m.type == 2 ? 2 : 1, "createTime", store.format(o.created), "orderId", o.orderNo,
					"arrivalAccount", 0, "transferWay", o.payType.equals("wxPay") || o.payType.equals("1") ? 0 : 1,
					"consumerUsername", m.displayName(), "consumerId", String.valueOf(m.id)));
		}
		return page(req, all);
	}

	/** proxyIdValue = an invitation code or the last four digits of a phone → agents other than the caller. */
	private Object searchAgents(Request req) {
		Account u = req.user();
		String q = req.required("proxyIdValue", "请输入搜邀请码或手机号后四位！");
		JSONArray out = Json.arr();
		for (Account a : store.users.values()) {
			if (a.cancelled || a.proxy != 1 || a.id == u.id) {
				continue;
			}
			if (a.invitationCode.equalsIgnoreCase(q) || (q.matches("\\d{4}") && a.phone.endsWith(q))) {
				AgentApplication app = data.agents.get(a.id);
				out.add(Json.obj("proxyId", String.valueOf(a.id), "name", app != null ? app.contacts : a.displayName(),
						"phone", a.maskedPhone()));
			}
		}
		return new Reply(out.isEmpty() ? "未找到代理" : "操作成功", out);
	}

	private Object setSuperior(Request req) {
		Account u = req.user();
		Account s = store.users.get(req.longParam("proxyId", 0));
		if (s == null || s.cancelled || s.proxy != 1) {
			throw Fail.bad("代理不存在");
		}
		if (s.id == u.id) {
			throw Fail.bad("不能设置自己为上级代理");
		}
		if (data.superiorOf(u) != 0) {
			throw Fail.bad("上级代理只能设置一次");
		}
		for (long up = data.superiorOf(s); up != 0; up = data.superiorOf(store.users.get(up))) {
			if (up == u.id) {
				throw Fail.bad("不能设置自己的下级为上级代理");
			}
		}
		data.superiors.put(u.id, s.id);
		data.superiorSince.put(u.id, store.now());
		return true;
	}

	/**
	 * The agent's share poster: the share image (proxyShareImg, under /files/) with a band carrying the agent's
	 * invitation code, stored once per code → its path.
	 */
	private Object sharePoster(Request req) {
		Account u = agent(req);
		String url = req.required("proxyShareImg", "缺少分享图片");
		int at = url.indexOf("/files/");
		String rel = at < 0 ? url : url.substring(at + "/files/".length());
		String[] made = data.posters.get(u.id);
		if (made != null && made[1].equals(u.invitationCode) && store.files.containsKey(made[0])) {
			return made[0];
		}
		Store.StoredFile up = store.files.get(rel);
		byte[] base = up != null ? up.bytes : stubserver.Data.bytes("files/" + rel);
		if (base == null) {
			throw Fail.bad("分享图片不存在");
		}
		byte[] png;
		try {
			BufferedImage src = ImageIO.read(new ByteArrayInputStream(base));
			if (src == null) {
				throw Fail.bad("分享图片不存在");
			}
			int w = Math.max(src.getWidth(), 240);
			int band = Math.max(48, w / 6);
			BufferedImage img = new BufferedImage(w, src.getHeight() + band, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = img.createGraphics();
			g.setColor(Color.WHITE);
			g.fillRect(0, 0, w, img.getHeight());
			g.drawImage(src, 0, 0, null);
			g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			g.setColor(new Color(0x33, 0x33, 0x33));
			g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, band / 2));
			String text = u.invitationCode;
			g.drawString(text, (w - g.getFontMetrics().stringWidth(text)) / 2, src.getHeight() + band * 2 / 3);
			g.dispose();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(img, "png", out);
			png = out.toByteArray();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		String path = "user/" + new SimpleDateFormat("yyyy/MM/dd").format(new Date(store.now())) + "/"
				+ store.randomString(16, Store.HEX) + ".png";
		store.files.put(path, new Store.StoredFile(path, png, "image/png", "poster.png", u.id, "getvipimage",
				Collections.<String, String>emptyMap(), store.now()));
		data.posters.put(u.id, new String[] {path, u.invitationCode});
		return path;
	}
}
