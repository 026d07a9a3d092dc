// Replacement backend (stand-in for the app's server): paid seller extras: VIP, shop rights, deposit, visibility, opportunity, card, coupons (issue 9).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Membership (/apply_vip), the paid seller services (/pay by payPurpose), coupons and 每日商机 (/mrsj, /addmrsj).
 * A purchase only creates an unpaid pay order and answers the WeChat or Alipay parameters; what it buys is
 * granted when the order is marked paid (PayOrders.markPaid), which also uses up the coupon and records the bill.
 */
public final class Extras implements Area {
	private Store store;
	private Data data;

	@Override
	public void register(BackendServer server) {
		store = server.store();
		server.route("apply_vip", this::applyVip);
		server.route("pay", this::pay);
		server.route("yhjlist_noused", this::unusedCoupons);
		server.route("user_coupon_list", this::userCoupons);
		server.route("mrsj", this::mrsj);
		server.route("addmrsj", this::addMrsj);
	}

	private Data data() {
		if (data == null) {
			data = store.part(Data.class);
		}
		return data;
	}

	// ---------------------------------------------------------------- purchases

	/** payType (wxPay|aliPay), payPriceType (a key of the tier), vipType (0..2), userCouponId? → pay parameters. */
	private Object applyVip(Request req) {
		Account user = req.user();
		Data d = data();
		String payType = payType(req);
		int vipType = req.intParam("vipType", -1);
		if (vipType < 0 || vipType >= d.tiers.size()) {
			throw Fail.bad("会员类型错误");
		}
		final Tier tier = d.tiers.get(vipType);
		String key = req.required("payPriceType", "请选择会员时长");
		final int i = tier.prices.indexOf(key);
		if (i < 0) {
			throw Fail.bad("价格类型错误");
		}
		if (user.vip >= vipType + 1 && d.active(user, "vip")) {
			throw Fail.bad("您已拥有该等级会员权益，无需重复开通");
		}
		double price = d.price(key);
		final int tierIndex = vipType;
		String title = "开通" + tier.name + "(" + tier.months[i] / 12 + "年)";
		PayOrders.PayOrder o = d.order(user, "vip", title, Data.BILL_VIP, price, req.opt("userCouponId"), 1, payType,
				() -> d.grantVip(user, tierIndex, tier.months[i]));
		return d.payParams(o, title);
	}

	/**
	 * payType, payPriceType (= rechargeType), payPurpose, userCouponId?, depositOtherPrice? (DEPOSIT_OTHER_PRICE),
	 * weixinCode (WECHAT_CARD) → pay parameters.
	 */
	private Object pay(Request req) {
		Account user = req.user();
		Data d = data();
		String payType = payType(req);
		String purpose = req.required("payPurpose", "请选择购买的服务");
		final Service s = d.services.get(purpose);
		if (s == null) {
			throw Fail.bad("不支持的支付项目");
		}
		String key = req.required("payPriceType", "请选择购买的套餐");
		double price;
		Runnable effect;
		String title = s.title;
		if (s.months.length == 0) {
			// the deposit: a tier's amount or the amount typed in
			if (key.equals(s.other)) {
				price = Data.amount(req.required("depositOtherPrice", "请输入保证金金额"), "保证金金额不正确");
			} else if (tierIndex(s, key) >= 0) {
				price = d.price(key);
			} else {
				throw Fail.bad("价格类型错误");
			}
			final double paid = price;
			effect = () -> user.deposit = Math.round((user.deposit + paid) * 100) / 100.0;
			title = s.title + String.format(Locale.ROOT, "%.2f元", price);
		} else {
			final int i = tierIndex(s, key);
			if (i < 0) {
				throw Fail.bad("价格类型错误");
			}
			final String weixinCode = s.flag.equals("weixinCard") ? req.required("weixinCode", "请填写微信号") : "";
			price = d.price(key);
			effect = () -> {
				d.extend(user, s, s.months[i]);
				if (!weixinCode.isEmpty()) {
					user.weixinCode = weixinCode;
				}
			};
			title = s.title + "(" + s.months[i] + "个月)";
		}
		PayOrders.PayOrder o = d.order(user, purpose, title, Data.BILL_OTHER, price, req.opt("userCouponId"),
				s.couponType, payType, effect);
		return d.payParams(o, title);
	}

	/** 0..2 for the keys prices1..prices3, else -1. */
	private static int tierIndex(Service s, String key) {
		for (int i = 1; i <= 3; i++) {
			if (key.equals(s.prices + i)) {
				return i - 1;
			}
		}
		return -1;
	}

	private static String payType(Request req) {
		String t = req.required("payType", "请选择支付方式");
		if (!t.equals(Data.WECHAT) && !t.equals(Data.ALIPAY)) {
			throw Fail.bad("不支持的支付方式");
		}
		return t;
	}

	// ---------------------------------------------------------------- coupons

	/** page, rows, type (couponType, 0 = all) → the caller's usable coupons, the largest first. */
	private Object unusedCoupons(Request req) {
		Account user = req.user();
		Data d = data();
		int type = req.intParam("type", 0);
		List<UserCoupon> list = new ArrayList<>();
		for (UserCoupon c : d.couponsOf(user)) {
			if (c.usable(store.now()) && (type == 0 || c.kind.type == type)) {
				list.add(c);
			}
		}
		list.sort(Comparator.comparingDouble((UserCoupon c) -> -c.kind.amount).thenComparingLong(c -> c.expires));
		return d.couponPage(list, req);
	}

	/** page, rows, couponType NOT_USE|USE|EXPIRED → that tab of the caller's coupons. */
	private Object userCoupons(Request req) {
		Account user = req.user();
		Data d = data();
		String state = req.required("couponType", "请选择优惠券状态");
		long now = store.now();
		List<UserCoupon> list = new ArrayList<>();
		for (UserCoupon c : d.couponsOf(user)) {
			boolean take;
			if (state.equals("NOT_USE")) {
				take = c.usable(now);
			} else if (state.equals("USE")) {
				take = c.usedAt != 0;
			} else if (state.equals("EXPIRED")) {
				take = c.usedAt == 0 && c.expires <= now;
			} else {
				throw Fail.bad("优惠券状态错误");
			}
			if (take) {
				list.add(c);
			}
		}
		if (state.equals("USE")) {
			list.sort(Comparator.comparingLong((UserCoupon c) -> -c.usedAt));
		} else if (state.equals("EXPIRED")) {
			list.sort(Comparator.comparingLong((UserCoupon c) -> -c.expires));
		} else {
			list.sort(Comparator.comparingLong((UserCoupon c) -> c.expires));
		}
		return d.couponPage(list, req);
	}

	// ---------------------------------------------------------------- 每日商机

	/** page, rows, businessItemId? → buyers who searched lately (newest first), as {total, rows:[Person]}. */
	private Object mrsj(Request req) {
		Account user = req.user();
		List<Intent> list = data().candidates(user);
		JSONArray rows = Json.arr();
		for (Intent in : slice(list, req)) {
			rows.add(person(store.users.get(in.userId), in.content, store.format(in.time)));
		}
		return Json.page(list.size(), rows);
	}

	/**
	 * businessItemId (product ids, comma separated), quotationContent → the greeting goes to every current
	 * candidate of /mrsj; needs 每日商机 (dailyBusiness) in force.
	 */
	private Object addMrsj(Request req) {
		Account user = req.user();
		Data d = data();
		if (!d.active(user, "dailyBusiness")) {
			throw Fail.bad("请先开通每日商机");
		}
		String items = req.required("businessItemId", "请先选择商品");
		String content = req.required("quotationContent", "招呼为空");
		List<Intent> to = d.candidates(user);
		if (to.isEmpty()) {
			throw Fail.bad("暂无可群发的意向客商");
		}
		for (Intent in : to) {
			d.greetings.add(new Greeting(user.id, in.userId, items, content, store.now()));
		}
		return new Reply("已向" + to.size() + "位客商发送", to.size());
	}

	/** MyFocursPersonInfo shape. */
	private JSONObject person(Account a, String searchContent, String created) {
		return Json.obj(
				"userId", a.id,
				"username", a.displayName(),
				"nickName", a.nickname,
				"image", a.image,
				"userIdentityTypeId", a.userIdentityTypeId,
				"userIdentityTypeName", a.userIdentityTypeName,
				"identityAuthenticationType", a.identityAuthenticationType,
				"businessLicenseType", a.businessLicenseType,
				"cardId", a.cardId,
				"distance", "",
				"advancedCertification", a.advancedCertification,
				"userPositionTypeName", a.userPositionTypeName,
				"searchContent", searchContent,
				"created", created);
	}

	/** The page's part of the list (page from 1, rows default 20). */
	private static <T> List<T> slice(List<T> list, Request req) {
		int page = Math.max(1, req.intParam("page", 1));
		int rows = Math.max(1, req.intParam("rows", 20));
		int from = Math.min(list.size(), (page - 1) * rows);
		return list.subList(from, Math.min(list.size(), from + rows));
	}

	// ---------------------------------------------------------------- data

	/** A service sold through /pay (services.json). */
	static final class Service {
		final String purpose;
		final String title;
		final String prices;
		/** The key of an amount of the user's choice ("" = none). */
		final String other;
		final int[] months;
		final int couponType;
		final String flag;
		final String expiration;

		Service(String purpose, JSONObject j) {
			this.purpose = purpose;
			title = j.getString("title");
			prices = j.getString("prices");
			other = j.getString("other") == null ? "" : j.getString("other");
			months = toInts(j.getJSONArray("months"));
			couponType = j.getIntValue("couponType");
			flag = j.getString("flag");
			expiration = j.getString("expiration");
		}
	}

	/** A membership tier (vip.json). */
	static final class Tier {
		final String name;
		final List<String> prices;
		final int[] months;
		final List<String> includes;

		Tier(JSONObject j) {
			name = j.getString("name");
			prices = j.getJSONArray("prices").toJavaList(String.class);
			months = toInts(j.getJSONArray("months"));
			includes = j.getJSONArray("includes").toJavaList(String.class);
		}
	}

	/** A coupon kind (coupons.json). */
	public static final class CouponKind {
		public final long id;
		public final String name;
		public final int type;
		public final double amount;
		public final double condition;
		public final int validDays;
		public final boolean newUser;

		CouponKind(JSONObject j) {
			id = j.getLongValue("id");
			name = j.getString("couponName");
			type = j.getIntValue("couponType");
			amount = j.getDoubleValue("couponAmount");
			condition = j.getDoubleValue("useConditionsAmount");
			validDays = j.getIntValue("validDays");
			newUser = j.getBooleanValue("newUser");
		}
	}

	/** A coupon an account holds (its id is the app's id / userCouponId). */
	public static final class UserCoupon {
		public final long id;
		public final CouponKind kind;
		public final long userId;
		public final long received;
		public long expires;
		public long usedAt;
		public String orderNo = "";
		public double discount;

		UserCoupon(long id, CouponKind kind, long userId, long received, long expires) {
			this.id = id;
			this.kind = kind;
			this.userId = userId;
			this.received = received;
			this.expires = expires;
		}

		public boolean usable(long now) {
			return usedAt == 0 && expires > now;
		}
	}

	/** A buyer's search: what 每日商机 offers to greet. */
	public static final class Intent {
		public final long userId;
		public final String content;
		public final long time;

		Intent(long userId, String content, long time) {
			this.userId = userId;
			this.content = content;
			this.time = time;
		}
	}

	/** A 每日商机 greeting sent to one buyer. */
	public static final class Greeting {
		public final long fromId;
		public final long toId;
		/** Product ids (comma separated) the greeting is about. */
		public final String items;
		public final String content;
		public final long time;

		Greeting(long fromId, long toId, String items, String content, long time) {
			this.fromId = fromId;
			this.toId = toId;
			this.items = items;
			this.content = content;
			this.time = time;
		}
	}

	/** A paid purchase, for the user's bills (UserBillInfo shape through json()). */
	public static final class Bill {
		public final long id;
		public final long userId;
		public final String title;
		public final String payNo;
		public final double payAmount;
		public final double orderAmount;
		public final String payType;
		/** UserBillInfo.type: 8 membership, 11 other. */
		public final int type;
		public final long created;
		public final long paid;

		Bill(long id, long userId, String title, String payNo, double payAmount, double orderAmount, String payType,
				int type, long created, long paid) {
			this.id = id;
			this.userId = userId;
			this.title = title;
			this.payNo = payNo;
			this.payAmount = payAmount;
			this.orderAmount = orderAmount;
			this.payType = payType;
			this.type = type;
			this.created = created;
			this.paid = paid;
		}

		public JSONObject json(Store store) {
			Account payer = store.users.get(userId);
			return Json.obj(
					"id", String.valueOf(id),
					"title", title,
					"payNo", payNo,
					"payAmount", payAmount,
					"orderAmount", orderAmount,
					"payerUserId", String.valueOf(userId),
					"payerUserName", payer == null ? "" : payer.displayName(),
					"payerAccount", payer == null ? "" : payer.phone,
					"payeeUserId", "0",
					"payeeUserName", "平台",
					"way", payType.equals(Data.WECHAT) ? "微信支付" : "支付宝",
					"platform", "2",
					"type", String.valueOf(type),
					"createTime", store.format(created),
					"tradingTime", store.format(paid),
					"orderNo", payNo);
		}
	}

	/** This area's data (store.part(Extras.Data.class)). */
	public static final class Data {
		static final String WECHAT = "wxPay";
		static final String ALIPAY = "aliPay";
		static final int BILL_VIP = 8;
		static final int BILL_OTHER = 11;
		private static final long DAY = 24L * 3600 * 1000;

		private final Store store;
		final Map<String, String> settings;
		final Map<String, Service> services = new LinkedHashMap<>();
		final List<Tier> tiers = new ArrayList<>();
		public final List<CouponKind> couponKinds = new ArrayList<>();
		public final List<UserCoupon> coupons = new ArrayList<>();
		/** Accounts whose new-user coupons were given out. */
		private final Set<Long> issued = new HashSet<>();
		public final List<Intent> intents = new ArrayList<>();
		public final List<Greeting> greetings = new ArrayList<>();
		/** Every paid purchase of this area, oldest first. */
		public final List<Bill> bills = new ArrayList<>();
		/** "userId/flag" → end (ms) of what was bought ("vip" or a service flag). */
		private final Map<String, Long> ends = new HashMap<>();

		public Data(Store store) {
			this.store = store;
			settings = stubserver.Data.props("extras/pay.properties");
			JSONObject s = (JSONObject) stubserver.Data.json("extras/services.json");
			for (String k : s.keySet()) {
				services.put(k, new Service(k, s.getJSONObject(k)));
			}
			for (Object o : (JSONArray) stubserver.Data.json("extras/vip.json")) {
				tiers.add(new Tier((JSONObject) o));
			}
			for (Object o : (JSONArray) stubserver.Data.json("extras/coupons.json")) {
				couponKinds.add(new CouponKind((JSONObject) o));
			}
			long now = store.now();
			for (Object o : (JSONArray) stubserver.Data.json("extras/intents.json")) {
				JSONObject j = (JSONObject) o;
				Account a = store.userByPhone(j.getString("phone"));
				if (a != null) {
					intents.add(new Intent(a.id, j.getString("searchContent"), now - j.getLongValue("hoursAgo") * 3600 * 1000));
				}
			}
		}

		/** A buyer searched for something; 每日商机 offers them to sellers for a while. */
		public void recordIntent(Account buyer, String searchContent) {
			if (searchContent != null && !searchContent.trim().isEmpty()) {
				intents.add(new Intent(buyer.id, searchContent.trim(), store.now()));
			}
		}

		/** Each buyer's latest search within mrsj.hours, newest first, not the seller's own. */
		List<Intent> candidates(Account seller) {
			long since = store.now() - intSetting("mrsj.hours", 24) * 3600L * 1000;
			Map<Long, Intent> latest = new LinkedHashMap<>();
			for (Intent in : intents) {
				Account a = store.users.get(in.userId);
				if (in.userId == seller.id || in.time < since || a == null || a.cancelled) {
					continue;
				}
				Intent had = latest.get(in.userId);
				if (had == null || had.time <= in.time) {
					latest.put(in.userId, in);
				}
			}
			List<Intent> list = new ArrayList<>(latest.values());
			list.sort(Comparator.comparingLong((Intent in) -> -in.time));
			return list;
		}

		private int intSetting(String key, int def) {
			try {
				return Integer.parseInt(settings.get(key).trim());
			} catch (RuntimeException e) {
				return def;
			}
		}

		/** The config price of a payPriceType key. */
		double price(String key) {
			String v = store.config.get(key);
			try {
				return Double.parseDouble(v.trim());
			} catch (RuntimeException e) {
				throw Fail.bad("价格未配置: " + key);
			}
		}

		/** A positive amount in yuan, rounded to cents. */
		static double amount(String text, String msg) {
			double v;
			try {
				v = Double.parseDouble(text);
			} catch (NumberFormatException e) {
				throw Fail.bad(msg);
			}
			v = Math.round(v * 100) / 100.0;
			if (!(v > 0)) {
				throw Fail.bad(msg);
			}
			return v;
		}

		// ------------------------------------------------------------ coupons

		/** The account's coupons; its new-user coupons date from the account's creation. */
		public List<UserCoupon> couponsOf(Account user) {
			if (issued.add(user.id)) {
				for (CouponKind k : couponKinds) {
					if (k.newUser) {
						coupons.add(new UserCoupon(store.nextId("coupon"), k, user.id, user.created,
								user.created + k.validDays * DAY));
					}
				}
			}
			List<UserCoupon> list = new ArrayList<>();
			for (UserCoupon c : coupons) {
				if (c.userId == user.id) {
					list.add(c);
				}
			}
			return list;
		}

		/**
		 * What the coupon (the app's userCouponId, "" or "0" for none) takes off the price of a purchase of
		 * couponType; fails when it cannot be used for it.
		 */
		public double discount(Account user, String userCouponId, int couponType, double price) {
			UserCoupon c = coupon(user, userCouponId, couponType, price);
			return c == null ? 0 : Math.min(price, c.kind.amount);
		}

		private UserCoupon coupon(Account user, String userCouponId, int couponType, double price) {
			if (userCouponId == null || userCouponId.isEmpty() || userCouponId.equals("0")) {
				return null;
			}
			if (couponType == 0) {
				throw Fail.bad("该服务不能使用优惠券");
			}
			for (UserCoupon c : couponsOf(user)) {
				if (String.valueOf(c.id).equals(userCouponId)) {
					if (c.usedAt != 0) {
						throw Fail.bad("优惠券已使用");
					}
					if (c.expires <= store.now()) {
						throw Fail.bad("优惠券已过期");
					}
					if (c.kind.type != couponType) {
						throw Fail.bad("该优惠券不适用于本服务");
					}
					if (price < c.kind.condition) {
						throw Fail.bad("未达到优惠券使用条件");
					}
					return c;
				}
			}
			throw Fail.bad("优惠券不存在");
		}

		/** Marks the coupon used by the paid order (once). */
		public void useCoupon(Account user, String userCouponId, String orderNo, double discount) {
			for (UserCoupon c : couponsOf(user)) {
				if (String.valueOf(c.id).equals(userCouponId) && c.usedAt == 0) {
					c.usedAt = store.now();
					c.orderNo = orderNo;
					c.discount = discount;
				}
			}
		}

		JSONArray couponPage(List<UserCoupon> list, Request req) {
			long now = store.now();
			long near = intSetting("coupon.near.days", 3) * DAY;
			JSONArray out = Json.arr();
			for (UserCoupon c : slice(list, req)) {
				out.add(Json.obj(
						"id", c.id,
						"couponId", c.kind.id,
						"userCouponId", c.id,
						"couponName", c.kind.name,
						"couponAmount", money(c.kind.amount),
						"couponType", c.kind.type,
						"useConditionsAmount", money(c.kind.condition),
						"receiveDiscountAmount", money(c.kind.amount),
						"discountAmount", money(c.discount),
						"nearTerm", String.valueOf(c.usable(now) && c.expires - now <= near),
						"expirationDate", store.format(c.expires),
						"expirationDistance", Math.max(0, (c.expires - now) / 1000)));
			}
			return out;
		}

		static String money(double v) {
			return String.format(Locale.ROOT, "%.2f", v);
		}

		// ------------------------------------------------------------ orders and grants

		/**
		 * An unpaid pay order for price less the coupon; when it is paid the effect is granted, the coupon used
		 * up and the bill recorded.
		 */
		PayOrders.PayOrder order(Account user, String item, String title, int billType, double price,
				String userCouponId, int couponType, String payType, Runnable effect) {
			final double off = discount(user, userCouponId, couponType, price);
			final double amount = Math.max(0, price - off);
			final PayOrders.PayOrder[] made = new PayOrders.PayOrder[1];
			made[0] = store.part(PayOrders.class).create(user, item, amount, payType, () -> {
				effect.run();
				PayOrders.PayOrder o = made[0];
				if (off > 0) {
					useCoupon(user, userCouponId, o.orderNo, off);
				}
				bills.add(new Bill(store.nextId("bill"), user.id, title, o.orderNo, o.amount,
						Math.round(price * 100) / 100.0, payType, billType, o.created, store.now()));
				user.updated = store.now();
			});
			return made[0];
		}

		/** WeChat (PayReq fields) or Alipay ({orderInfo}) parameters of the order. */
		JSONObject payParams(PayOrders.PayOrder o, String title) {
			if (o.payType.equals(WECHAT)) {
				Map<String, String> p = new java.util.TreeMap<>();
				p.put("appid", settings.get("wechat.appid"));
				p.put("partnerid", settings.get("wechat.partnerid"));
				p.put("prepayid", "wx" + o.orderNo);
				p.put("noncestr", store.randomString(32, Store.ALNUM));
				p.put("timestamp", String.valueOf(o.created / 1000));
				p.put("package", "Sign=WXPay");
				String sign = Store.md5(join(p, false)).toUpperCase(Locale.ROOT);
				return Json.obj("appid", p.get("appid"), "partnerid", p.get("partnerid"), "prepayid", p.get("prepayid"),
						"noncestr", p.get("noncestr"), "timestamp", p.get("timestamp"), "packageStr", p.get("package"),
						"sign", sign);
			}
			Map<String, String> p = new java.util.TreeMap<>();
			p.put("app_id", settings.get("alipay.appid"));
			p.put("biz_content", Json.write(Json.obj("out_trade_no", o.orderNo, "total_amount", money(o.amount),
					"subject", title, "product_code", "QUICK_MSECURITY_PAY")));
			p.put("charset", "utf-8");
			p.put("method", "alipay.trade.app.pay");
			p.put("sign_type", "MD5");
			p.put("timestamp", store.format(o.created));
			p.put("version", "1.0");
			String orderInfo = join(p, true) + "&sign=" + Store.md5(join(p, false));
			return Json.obj("orderNo", o.orderNo, "orderInfo", orderInfo);
		}

		private static String join(Map<String, String> p, boolean encode) {
			StringBuilder sb = new StringBuilder();
			for (Map.Entry<String, String> e : p.entrySet()) {
				if (sb.length() > 0) {
					sb.append('&');
				}
				try {
					sb.append(e.getKey()).append('=').append(encode ? URLEncoder.encode(e.getValue(), "UTF-8") : e.getValue());
				} catch (UnsupportedEncodingException ex) {
					throw new IllegalStateException(ex);
				}
			}
			return sb.toString();
		}

		/** Whether what was bought under the flag ("vip" or a service flag) is on and not over. */
		public boolean active(Account user, String flag) {
			if (flagValue(user, flag) < 1) {
				return false;
			}
			Long end = ends.get(user.id + "/" + flag);
			return end == null || end > store.now();
		}

		private static int flagValue(Account a, String flag) {
			switch (flag) {
				case "vip":
					return a.vip;
				case "billing":
					return a.billing;
				case "dailyBusiness":
					return a.dailyBusiness;
				case "hotSearch":
					return a.hotSearch;
				case "accurateSelection":
					return a.accurateSelection;
				case "openShop":
					return a.openShop;
				case "weixinCard":
					return a.weixinCard;
				default:
					return 0;
			}
		}

		private static void setFlag(Account a, String flag) {
			switch (flag) {
				case "billing":
					a.billing = 1;
					break;
				case "dailyBusiness":
					a.dailyBusiness = 1;
					break;
				case "hotSearch":
					a.hotSearch = 1;
					break;
				case "accurateSelection":
					a.accurateSelection = 1;
					break;
				case "openShop":
					a.openShop = 1;
					break;
				case "weixinCard":
					a.weixinCard = 1;
					break;
				default:
					throw new IllegalStateException("no flag " + flag);
			}
		}

		private static long addMonths(long from, int months) {
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(from);
			c.add(Calendar.MONTH, months);
			return c.getTimeInMillis();
		}

		/** Turns the service on for months more, from its end if it is still running. */
		void extend(Account user, Service s, int months) {
			long now = store.now();
			Long end = ends.get(user.id + "/" + s.flag);
			long from = active(user, s.flag) && end != null ? end : now;
			until(user, s, addMonths(from, months));
		}

		private void until(Account user, Service s, long end) {
			setFlag(user, s.flag);
			ends.put(user.id + "/" + s.flag, end);
			user.expirations.put(s.expiration, store.format(end));
		}

		/**
		 * The tier for months more (from the membership's end when the same tier is running, else from now),
		 * with the services the tier includes running at least as long.
		 */
		void grantVip(Account user, int tier, int months) {
			long now = store.now();
			Long end = ends.get(user.id + "/vip");
			boolean renew = user.vipType == tier && active(user, "vip") && end != null;
			long until = addMonths(renew ? end : now, months);
			user.vip = tier + 1;
			user.vipType = tier;
			user.vipExpirationDate = store.format(until);
			ends.put(user.id + "/vip", until);
			for (String purpose : tiers.get(tier).includes) {
				Service s = services.get(purpose);
				Long had = ends.get(user.id + "/" + s.flag);
				if (!active(user, s.flag) || (had != null && had < until)) {
					until(user, s, until);
				}
			}
		}
	}

	private static int[] toInts(JSONArray a) {
		int[] out = new int[a.size()];
		for (int i = 0; i < out.length; i++) {
			out[i] = a.getIntValue(i);
		}
		return out;
	}
}
