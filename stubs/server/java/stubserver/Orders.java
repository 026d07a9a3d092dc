// Replacement backend (stand-in for the app's server): orders, addresses, payment, after-sale and sold orders (issues 6, 8).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The order state machine. Status (OrderDetail.status): 1 placed, awaiting the seller → 2 confirmed by the seller with
 * its fees, awaiting payment → 3 paid, awaiting delivery → 4 shipped → 6 received (done). From 3 or 4 the buyer may
 * ask for a refund → 5; the seller approves (→ 7 closed, closeStatu 2) or refuses (back to 3 or 4, dispute set).
 * Either side may cancel before payment (the seller only before confirming) → 7 closed, closeStatu 1. Done and
 * closed orders may be deleted from one's own list. paymentType: 0 online (WeChat/Alipay, paid only when the pay
 * order is marked paid), 1 offline (the buyer uploads a voucher).
 */
public final class Orders implements Area {
	static final int PLACED = 1, CONFIRMED = 2, PAID = 3, SHIPPED = 4, REFUNDING = 5, DONE = 6, CLOSED = 7;
	static final int ONLINE = 0, OFFLINE = 1;
	/** Number of refund reasons the app offers (R.array.refund_reason). */
	private static final int REFUND_REASONS = 5;
	/** Number of cancel reasons the app offers (ReasonDialog). */
	private static final int CANCEL_REASONS = 4;

	/** A delivery address (AddressInfo). type 1 is the default address. */
	public static final class Address {
		public final long id;
		public final long userId;
		public String consignee;
		public String mobile;
		/** Province, city and district. */
		public String fullAddress;
		/** Street and number. */
		public String consigneeAddress;
		public int type;

		Address(long id, long userId) {
			this.id = id;
			this.userId = userId;
		}

		JSONObject toJson() {
			return Json.obj("id", id, "userid", String.valueOf(userId), "consignee", consignee, "provinceid", "",
					"cityid", "", "townid", "", "consigneeaddress", consigneeAddress, "fulladdress", fullAddress,
					"mobile", mobile, "phone", "", "email", "", "qq", "", "type", type);
		}
	}

	/** Why and by whom an order was cancelled. */
	public static final class Cancel {
		public final long id;
		public final int reason;
		public final String otherReason;
		public final long created;
		public final long byUserId;

		Cancel(long id, int reason, String otherReason, long created, long byUserId) {
			this.id = id;
			this.reason = reason;
			this.otherReason = otherReason;
			this.created = created;
			this.byUserId = byUserId;
		}
	}

	/** How the seller shipped: by own vehicle (driver, plate, appearance) or by express. */
	public static final class Delivery {
		public final long id;
		public final boolean express;
		public final String name, phone, licensePlateNumber, appearance, expressName, expressNum, imgs;
		public final long created;
		public final long byUserId;

		Delivery(long id, boolean express, String name, String phone, String licensePlateNumber, String appearance,
				String expressName, String expressNum, String imgs, long created, long byUserId) {
			this.id = id;
			this.express = express;
			this.name = name;
			this.phone = phone;
			this.licensePlateNumber = licensePlateNumber;
			this.appearance = appearance;
			this.expressName = expressName;
			this.expressNum = expressNum;
			this.imgs = imgs;
			this.created = created;
			this.byUserId = byUserId;
		}
	}

	/** The buyer's refund request and the seller's decision. */
	public static final class Refund {
		public final long id;
		public final double amount;
		public final int reason;
		public final String otherReasons;
		public final String imgs;
		public final long created;
		/** Status the order returns to when the seller refuses (3 or 4). */
		final int fromStatus;
		public long completed;
		public long refused;
		/** What the seller keeps once the refund is approved. */
		public double receivables;
		public long decidedBy;

		Refund(long id, double amount, int reason, String otherReasons, String imgs, long created, int fromStatus) {
			this.id = id;
			this.amount = amount;
			this.reason = reason;
			this.otherReasons = otherReasons;
			this.imgs = imgs;
			this.created = created;
			this.fromStatus = fromStatus;
		}
	}

	/** A buyer's complaint about an order whose refund the seller refused. */
	public static final class Complaint {
		public final long id, orderId, itemId, userId;
		public final String reason, remarks;
		public final long created;

		Complaint(long id, long orderId, long itemId, long userId, String reason, String remarks, long created) {
			this.id = id;
			this.orderId = orderId;
			this.itemId = itemId;
			this.userId = userId;
			this.reason = reason;
			this.remarks = remarks;
			this.created = created;
		}
	}

	public static final class Order {
		public final long id;
		public final String orderNum;
		public final long buyerId;
		public final long sellerId;
		public final long itemId;
		public final String productNo, title, showImages, specifications, priceUnit, businessAddress;
		public final double lon, lat;
		/** Id of the quote the order was placed from (0 for a plain order). */
		public final long supplyId;
		public double price;
		public final int priceNum;
		public final String buyerName, buyerPhone, buyerAddress, buyerMsg;
		public final long created;
		public int status = PLACED;
		public int paymentType = ONLINE;
		public long payTime;
		public String paymentVoucher = "";
		public double incidentalPrice;
		public String detailed = "";
		public String incidentalImgs = "";
		public double buyChargingPrice, sellChargingPrice, thirdChargingPrice;
		public long confirmed;
		/** 1 closed (cancelled), 2 refunded. */
		public int closeStatu;
		public long closeTime;
		public double refundAmount;
		/** Set once the seller refused a refund. */
		public boolean dispute;
		public boolean evaluated;
		public boolean buyerDeleted, sellerDeleted;
		public Cancel cancel;
		public Delivery delivery;
		public Refund refund;
		public long received;

		Order(long id, String orderNum, long buyerId, long sellerId, long itemId, String productNo, String title,
				String showImages, String specifications, String priceUnit, String businessAddress, double lon,
				double lat, long supplyId, double price, int priceNum, String buyerName, String buyerPhone,
				String buyerAddress, String buyerMsg, long created) {
			this.id = id;
			this.orderNum = orderNum;
			this.buyerId = buyerId;
			this.sellerId = sellerId;
			this.itemId = itemId;
			this.productNo = productNo;
			this.title = title;
			this.showImages = showImages;
			this.specifications = specifications;
			this.priceUnit = priceUnit;
			this.businessAddress = businessAddress;
			this.lon = lon;
			this.lat = lat;
			this.supplyId = supplyId;
			this.price = price;
			this.priceNum = priceNum;
			this.buyerName = buyerName;
			this.buyerPhone = buyerPhone;
			this.buyerAddress = buyerAddress;
			this.buyerMsg = buyerMsg;
			this.created = created;
		}

		/** Goods amount: unit price × quantity. */
		public double goodsAmount() {
			return round(price * priceNum);
		}

		/** What the buyer pays (pAomunt): goods, incidental fees and the buyer's service fee. */
		public double total() {
			return round(goodsAmount() + incidentalPrice + buyChargingPrice);
		}
	}

	/** Orders' own data: addresses, orders, complaints and the fee settings. */
	public static final class Data {
		public final Map<Long, Address> addresses = new LinkedHashMap<>();
		public final Map<Long, Order> orders = new LinkedHashMap<>();
		public final List<Complaint> complaints = new ArrayList<>();
		final Map<String, String> settings;

		public Data(Store store) {
			settings = stubserver.Data.props("orders/orders.properties");
		}

		double rate(String key) {
			return Double.parseDouble(settings.get(key).trim());
		}
	}

	private Store store;

	@Override
	public void register(BackendServer s) {
		store = s.store();
		s.route("addaddress", this::addAddress);
		s.route("updateaddress", this::updateAddress);
		s.route("addaddress_list", this::addressList);
		s.route("placeorder", this::placeOrder);
		s.route("demoan_placeorder", this::placeOrder);
		s.route("billlist", req -> list(req, true));
		s.route("seller_billlist", req -> list(req, false));
		s.route("billdetails", req -> details(buyerOrder(req)));
		s.route("seller_details", req -> details(sellerOrder(req)));
		s.route("orderuserinfo", this::orderUserInfo);
		s.route("buyercharge", this::buyerCharge);
		s.route("seller_confirm", this::sellerConfirm);
		s.route("buyer_cancel", req -> cancel(req, true));
		s.route("seller_cancel", req -> cancel(req, false));
		s.route("buyer_delete", req -> delete(req, true));
		s.route("seller_delete", req -> delete(req, false));
		s.route("getswitchpay", req -> Json.obj("openSandbox", Boolean.parseBoolean(setting("alipay.sandbox"))));
		s.route("pay_getinfo", this::payInfo);
		s.route("offlinepayment", this::offlinePayment);
		s.route("confirmdelivergoods", this::deliver);
		s.route("collectgoods_online", req -> receive(req, ONLINE));
		s.route("collectgoods_offline", req -> receive(req, OFFLINE));
		s.route("refund", this::refund);
		s.route("buyerrefunddetails", req -> refundJson(buyerOrder(req)));
		s.route("refunddetails", req -> refundJson(sellerOrder(req)));
		s.route("approval_online", req -> approve(req, ONLINE));
		s.route("approval_offline", req -> approve(req, OFFLINE));
		s.route("disagree", this::disagree);
		s.route("complaint", this::complaint);
		s.route("comment", this::comment);
	}

	private Data data() {
		return store.part(Data.class);
	}

	private String setting(String key) {
		return data().settings.get(key).trim();
	}

	static double round(double v) {
		return Math.round(v * 100) / 100.0;
	}

	// ---------------------------------------------------------------- addresses

	/** addaddress (consignee, mobile, fullAddress, consigneeAddress, type 1 default / 0) → OK. */
	private Object addAddress(Request req) {
		Account u = req.user();
		Address a = new Address(store.nextId("address"), u.id);
		fill(a, req);
		data().addresses.put(a.id, a);
		makeDefault(a);
		return new Reply("添加成功", null);
	}

	/** updateaddress (deliverId, same fields; type 2 deletes the address) → OK. */
	private Object updateAddress(Request req) {
		Account u = req.user();
		Address a = data().addresses.get(req.longParam("deliverId", 0));
		if (a == null || a.userId != u.id) {
			throw Fail.bad("地址不存在");
		}
		if (req.opt("type").equals("2")) {
			data().addresses.remove(a.id);
			return new Reply("删除成功", null);
		}
		fill(a, req);
		makeDefault(a);
		return new Reply("修改成功", null);
	}

	private static void fill(Address a, Request req) {
		String consignee = req.required("consignee", "请填写收货人");
		String mobile = req.opt("mobile");
		if (!mobile.matches("1\\d{10}")) {
			throw Fail.bad("请输入正确的手机号码");
		}
		String full = req.required("fullAddress", "请选择所在地区");
		String street = req.required("consigneeAddress", "请填写详细地址");
		String type = req.opt("type");
		if (!type.equals("0") && !type.equals("1")) {
			throw Fail.bad("地址类型不正确");
		}
		a.consignee = consignee;
		a.mobile = mobile;
		a.fullAddress = full;
		a.consigneeAddress = street;
		a.type = Integer.parseInt(type);
	}

	/** A user has one default address: a new default replaces the old one. */
	private void makeDefault(Address a) {
		if (a.type != 1) {
			return;
		}
		for (Address o : data().addresses.values()) {
			if (o.userId == a.userId && o != a) {
				o.type = 0;
			}
		}
	}

	/** addaddress_list → the caller's addresses, the default first. */
	private Object addressList(Request req) {
		Account u = req.user();
		JSONArray out = Json.arr();
		for (int pass = 1; pass >= 0; pass--) {
			for (Address a : data().addresses.values()) {
				if (a.userId == u.id && (a.type == 1) == (pass == 1)) {
					out.add(a.toJson());
				}
			}
		}
		return out;
	}

	// ---------------------------------------------------------------- placing and reading orders

	/**
	 * placeorder (productId, addressId, buyerMsg, batchNum) and demoan_placeorder (+ price, supplyId: an order at a
	 * quoted price, without the product's minimum batch) → the new order's id (status 1, awaiting the seller).
	 */
	private Object placeOrder(Request req) {
		Account u = req.user();
		boolean quoted = req.name.equals("demoan_placeorder");
		Products.Product g = products().find(req.opt("productId"));
		if (g == null || !g.onSale()) {
			throw Fail.bad("商品不存在或已下架");
		}
		if (g.sellerId == u.id) {
			throw Fail.bad("不能购买自己的商品");
		}
		Address a = data().addresses.get(req.longParam("addressId", 0));
		if (a == null || a.userId != u.id) {
			throw Fail.bad("请选择收货地址");
		}
		int num = req.intParam("batchNum", 0);
		if (num <= 0) {
			throw Fail.bad("请输入购买数量");
		}
		double price = g.batchPrice;
		long supplyId = 0;
		if (quoted) {
			price = req.doubleParam("price", 0);
			supplyId = req.longParam("supplyId", 0);
			if (price <= 0 || supplyId <= 0) {
				throw Fail.bad("报价信息不完整");
			}
		} else if (num < minimum(g.batchNum)) {
			throw Fail.bad("购买数量不能低于起批量" + minimum(g.batchNum));
		}
		long now = store.now();
		String no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + store.randomString(4, "0123456789");
		Order o = new Order(store.nextId("order"), no, u.id, g.sellerId, g.id, g.productNo, g.title, g.firstImage(),
				g.specifications, g.batchUnit, g.businessAddress, g.lon, g.lat, supplyId, price, num, a.consignee, a.mobile,
				a.fullAddress + a.consigneeAddress, req.opt("buyerMsg"), now);
		data().orders.put(o.id, o);
		return new Reply("下单成功", String.valueOf(o.id));
	}

	/** The product's minimum quantity (text such as "10"); 1 when it is not a number. */
	private static int minimum(String batchNum) {
		try {
			return Math.max(1, (int) Math.ceil(Double.parseDouble(batchNum.trim())));
		} catch (RuntimeException e) {
			return 1;
		}
	}

	/**
	 * billlist / seller_billlist (page, rows, status: 0 all, else that order status) → the caller's orders on that
	 * side, newest first, without the ones the caller deleted.
	 */
	private Object list(Request req, boolean buyer) {
		Account u = req.user();
		autoReceive();
		int status = req.intParam("status", 0);
		int page = Math.max(1, req.intParam("page", 1));
		int rows = Math.max(1, req.intParam("rows", 20));
		List<Order> mine = new ArrayList<>();
		for (Order o : data().orders.values()) {
			boolean own = buyer ? o.buyerId == u.id && !o.buyerDeleted : o.sellerId == u.id && !o.sellerDeleted;
			if (own && (status == 0 || o.status == status)) {
				mine.add(0, o);
			}
		}
		JSONArray out = Json.arr();
		for (int i = (page - 1) * rows; i < Math.min(mine.size(), page * rows); i++) {
			out.add(row(mine.get(i)));
		}
		return Json.page(mine.size(), out);
	}

	/** The Order shape of the lists; productAmount is the order's total. */
	private JSONObject row(Order o) {
		Account seller = store.users.get(o.sellerId);
		return Json.obj("orderId", String.valueOf(o.id), "orderNum", o.orderNum, "businessId", String.valueOf(o.sellerId),
				"businessName", name(seller), "status", o.status, "showImages", o.showImages, "title", o.title,
				"businessAddress", o.businessAddress, "specifications", o.specifications, "price", o.price,
				"priceUnit", o.priceUnit, "priceNum", o.priceNum, "productAmount", o.total(), "productNo", o.productNo,
				"createTime", store.format(o.created), "buyerId", String.valueOf(o.buyerId), "buyerName", o.buyerName,
				"authentication", seller != null && seller.identityAuthenticationType == 1,
				"includeIncidental", o.incidentalPrice > 0, "evaluatel", o.evaluated, "closeStatus", o.closeStatu,
				"dispute", o.dispute, "itemId", String.valueOf(o.itemId), "paymentType", o.paymentType);
	}

	private static String name(Account a) {
		if (a == null) {
			return "";
		}
		return a.shopName.isEmpty() ? a.displayName() : a.shopName;
	}

	/** The OrderDetail shape (billdetails for the buyer, seller_details for the seller). */
	private JSONObject details(Order o) {
		Account seller = store.users.get(o.sellerId);
		JSONObject d = Json.obj("orderId", String.valueOf(o.id), "orderNum", o.orderNum, "status", o.status,
				"title", o.title, "showImages", o.showImages, "specifications", o.specifications, "price", o.price,
				"priceUnit", o.priceUnit, "priceNum", o.priceNum, "pAomunt", o.total(), "itemId", String.valueOf(o.itemId),
				"productNo", o.productNo, "createTime", store.format(o.created), "payTime", store.format(o.payTime),
				"paymentType", o.paymentType, "paymentVoucher", o.paymentVoucher, "buyerId", String.valueOf(o.buyerId),
				"buyerName", o.buyerName, "buyerPhone", o.buyerPhone, "buyerAddress", o.buyerAddress,
				"buyerMsg", o.buyerMsg, "sellerId", String.valueOf(o.sellerId), "sellerName", name(seller),
				"sellerPhone", seller == null ? "" : seller.phone, "businessAddress", o.businessAddress,
				"lon", o.lon, "lat", o.lat, "incidentalPrice", o.incidentalPrice, "detailed", o.detailed,
				"buyChargingPrice", o.buyChargingPrice, "sellChargingPrice", o.sellChargingPrice,
				"thirdChargingPrice", o.thirdChargingPrice, "refundAmount", o.refundAmount, "closeStatu", o.closeStatu,
				"closeTime", store.format(o.closeTime), "dispute", o.dispute, "evaluatel", o.evaluated);
		if (o.cancel != null) {
			d.put("orderCancel", Json.obj("id", String.valueOf(o.cancel.id), "reason", o.cancel.reason,
					"otherReason", o.cancel.otherReason, "createTime", store.format(o.cancel.created),
					"orderId", String.valueOf(o.id), "changeId", String.valueOf(o.cancel.byUserId)));
		}
		if (o.delivery != null) {
			Delivery v = o.delivery;
			d.put("orderDeliveryVoucher", Json.obj("id", String.valueOf(v.id), "type", v.express, "name", v.name,
					"phone", v.phone, "licensePlateNumber", v.licensePlateNumber, "ppearance", v.appearance,
					"expressName", v.expressName, "expressNum", v.expressNum, "orderId", String.valueOf(o.id),
					"createTime", store.format(v.created), "changeId", String.valueOf(v.byUserId), "img", v.imgs));
		}
		return d;
	}

	/** The order named by orderId, if the caller is its buyer. */
	private Order buyerOrder(Request req) {
		Account u = req.user();
		autoReceive();
		Order o = data().orders.get(req.longParam("orderId", 0));
		if (o == null || o.buyerId != u.id) {
			throw Fail.bad("订单不存在");
		}
		return o;
	}

	/** The order named by orderId, if the caller is its seller. */
	private Order sellerOrder(Request req) {
		Account u = req.user();
		autoReceive();
		Order o = data().orders.get(req.longParam("orderId", 0));
		if (o == null || o.sellerId != u.id) {
			throw Fail.bad("订单不存在");
		}
		return o;
	}

	/** orderuserinfo (orderId) → {buyerPhone}: the number the seller may call. */
	private Object orderUserInfo(Request req) {
		return Json.obj("buyerPhone", sellerOrder(req).buyerPhone);
	}

	// ---------------------------------------------------------------- the seller confirms

	/** Service fee the buyer pays on incidental fees. */
	private double buyerFee(double incidental) {
		return round(incidental * data().rate("fee.buyer.rate"));
	}

	private static double amount(Request req, String key, String msg) {
		double v = req.doubleParam(key, -1);
		if (v < 0 || Double.isNaN(v) || Double.isInfinite(v)) {
			throw Fail.bad(msg);
		}
		return round(v);
	}

	/** buyercharge (orderId, incidentalPrice) → the buyer's service fee on those incidental fees, as text. */
	private Object buyerCharge(Request req) {
		sellerOrder(req);
		double fee = buyerFee(amount(req, "incidentalPrice", "请输入杂费"));
		return new Reply("操作成功", "买家需付平台服务费" + String.format("%.2f", fee) + "元");
	}

	/**
	 * seller_confirm (orderId, price, incidentalPrice, detailed, imgs): the seller accepts a placed order at that unit
	 * price with its incidental fees → status 2, awaiting payment.
	 */
	private Object sellerConfirm(Request req) {
		Order o = sellerOrder(req);
		if (o.status != PLACED) {
			throw Fail.bad("订单当前状态不能确认");
		}
		double price = amount(req, "price", "单价不正确");
		double incidental = amount(req, "incidentalPrice", "请输入杂费");
		if (price <= 0) {
			throw Fail.bad("单价不正确");
		}
		o.price = price;
		o.incidentalPrice = incidental;
		o.detailed = req.opt("detailed");
		o.incidentalImgs = ownFiles(req.opt("imgs"), o.sellerId);
		o.buyChargingPrice = buyerFee(incidental);
		o.sellChargingPrice = round(o.goodsAmount() * data().rate("fee.seller.rate"));
		o.confirmed = store.now();
		o.status = CONFIRMED;
		return new Reply("订单确认成功", null);
	}

	/** Checks that every path of the comma-separated list was uploaded by the user; returns the list. */
	private String ownFiles(String csv, long userId) {
		if (csv.isEmpty()) {
			return "";
		}
		for (String p : csv.split(",")) {
			Store.StoredFile f = store.files.get(p.trim());
			if (f == null || f.ownerId != userId) {
				throw Fail.bad("图片不存在，请重新上传");
			}
		}
		return csv;
	}

	// ---------------------------------------------------------------- cancel and delete

	/**
	 * buyer_cancel / seller_cancel (orderId, reason 0-3, otherReason) → closed (status 7, closeStatu 1). The buyer may
	 * cancel until paying, the seller only before confirming.
	 */
	private Object cancel(Request req, boolean buyer) {
		Order o = buyer ? buyerOrder(req) : sellerOrder(req);
		if (buyer ? o.status != PLACED && o.status != CONFIRMED : o.status != PLACED) {
			throw Fail.bad(buyer ? "订单已付款，不能取消，可申请退款" : "订单已确认，不能取消");
		}
		int reason = req.intParam("reason", 0);
		if (reason < 0 || reason >= CANCEL_REASONS) {
			throw Fail.bad("请选择取消原因");
		}
		long now = store.now();
		o.cancel = new Cancel(store.nextId("cancel"), reason, req.opt("otherReason"), now, buyer ? o.buyerId : o.sellerId);
		close(o, 1, now);
		return new Reply("订单取消成功", null);
	}

	private static void close(Order o, int closeStatu, long now) {
		o.status = CLOSED;
		o.closeStatu = closeStatu;
		o.closeTime = now;
	}

	/** buyer_delete / seller_delete (orderId): takes a done or closed order off the caller's list. */
	private Object delete(Request req, boolean buyer) {
		Order o = buyer ? buyerOrder(req) : sellerOrder(req);
		if (o.status != DONE && o.status != CLOSED) {
			throw Fail.bad("只能删除已完成或已关闭的订单");
		}
		if (buyer) {
			o.buyerDeleted = true;
		} else {
			o.sellerDeleted = true;
		}
		return new Reply("订单删除成功", null);
	}

	// ---------------------------------------------------------------- payment

	/** An order the buyer can pay now. */
	private Order payable(Request req) {
		Order o = buyerOrder(req);
		if (o.status != CONFIRMED) {
			throw Fail.bad(o.status == PLACED ? "请等待卖家确认订单" : "订单当前状态不能付款");
		}
		return o;
	}

	/**
	 * pay_getinfo (orderId; payType=wxPay for WeChat, absent for Alipay) → a pay order for the order's total and the
	 * parameters the WeChat/Alipay SDK would take. The app expects them DES-encrypted under the key it sends RSA-
	 * encrypted in its des-key header; its keys are placeholders, so that exchange cannot happen and the parameters go
	 * out as plain JSON text, which the app cannot read. The order is paid (status 3, online) only when the pay order
	 * is marked paid.
	 */
	private Object payInfo(Request req) {
		Account u = req.user();
		final Order o = payable(req);
		boolean wechat = req.opt("payType").equals("wxPay");
		PayOrders.PayOrder p = store.part(PayOrders.class).create(u, "order:" + o.id, o.total(), wechat ? "1" : "2",
				() -> paidOnline(o));
		long now = store.now();
		Map<String, String> params = new TreeMap<>();
		if (wechat) {
			params.put("appid", setting("wechat.appid"));
			params.put("partnerid", setting("wechat.partnerid"));
			params.put("prepayid", "wx" + p.orderNo);
			params.put("noncestr", store.randomString(32, Store.ALNUM));
			params.put("timestamp", String.valueOf(now / 1000));
			params.put("package", "Sign=WXPay");
		} else {
			params.put("app_id", setting("alipay.appid"));
			params.put("method", "alipay.trade.app.pay");
			params.put("out_trade_no", p.orderNo);
			params.put("total_amount", String.format("%.2f", p.amount));
			params.put("subject", o.title);
			params.put("timestamp", store.format(now));
		}
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : params.entrySet()) {
			sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
		}
		String sign = Store.md5(sb + "key=" + setting("pay.sign.key")).toUpperCase();
		JSONObject out;
		if (wechat) {
			out = Json.obj("appid", params.get("appid"), "partnerid", params.get("partnerid"), "prepayid",
					params.get("prepayid"), "noncestr", params.get("noncestr"), "timestamp", params.get("timestamp"),
					"packageStr", params.get("package"), "sign", sign);
		} else {
			out = Json.obj("orderInfo", sb + "sign=" + sign);
		}
		return new Reply("操作成功", out.toJSONString());
	}

	/** The pay order of an online payment arrived. */
	private void paidOnline(Order o) {
		if (o.status != CONFIRMED) {
			return;
		}
		o.paymentType = ONLINE;
		o.payTime = store.now();
		o.thirdChargingPrice = round(o.total() * data().rate("fee.channel.rate"));
		o.status = PAID;
	}

	/** offlinepayment (orderId, imgs = uploaded vouchers) → paid offline (status 3); answers PaySuccess. */
	private Object offlinePayment(Request req) {
		Order o = payable(req);
		String imgs = req.opt("imgs");
		if (imgs.isEmpty()) {
			throw Fail.bad("请上传支付凭证");
		}
		o.paymentVoucher = ownFiles(imgs, o.buyerId);
		o.paymentType = OFFLINE;
		o.payTime = store.now();
		o.thirdChargingPrice = 0;
		o.status = PAID;
		return new Reply("已确认线下支付", Json.obj("payAmount", o.total(), "orderNum", o.orderNum, "title", o.title,
				"itemDesc", o.specifications, "price", o.price, "priceUnit", o.priceUnit, "priceNum", o.priceNum,
				"orderId", String.valueOf(o.id)));
	}

	// ---------------------------------------------------------------- delivery and receipt

	/**
	 * confirmdelivergoods (orderId, type 0 own vehicle: name, phone, licensePlateNumber, ppearance; type 1 express:
	 * expressName, expressNum; imgs) → shipped (status 4).
	 */
	private Object deliver(Request req) {
		Order o = sellerOrder(req);
		if (o.status != PAID) {
			throw Fail.bad(o.status < PAID ? "买家尚未付款" : "订单当前状态不能发货");
		}
		String type = req.opt("type");
		boolean express;
		if (type.equals("0")) {
			express = false;
			req.required("name", "请填写司机姓名！");
			req.required("phone", "请填写司机联系电话！");
			req.required("licensePlateNumber", "请填写车牌号码！");
			req.required("ppearance", "请填写车辆外观！");
		} else if (type.equals("1")) {
			express = true;
			req.required("expressName", "请填写物流公司名称！");
			req.required("expressNum", "请填写物流单号！");
		} else {
			throw Fail.bad("请选择发货方式");
		}
		long now = store.now();
		o.delivery = new Delivery(store.nextId("delivery"), express, req.opt("name"), req.opt("phone"),
				req.opt("licensePlateNumber"), req.opt("ppearance"), req.opt("expressName"), req.opt("expressNum"),
				ownFiles(req.opt("imgs"), o.sellerId), now, o.sellerId);
		o.status = SHIPPED;
		return new Reply("已确认发货", null);
	}

	/** collectgoods_online / collectgoods_offline (orderId): the buyer received a shipped order → done (status 6). */
	private Object receive(Request req, int paymentType) {
		Order o = buyerOrder(req);
		if (o.status != SHIPPED) {
			throw Fail.bad("卖家尚未发货");
		}
		if (o.paymentType != paymentType) {
			throw Fail.bad("支付方式不符");
		}
		complete(o, store.now());
		return new Reply("确认收货成功", null);
	}

	/** A shipped order nobody confirmed counts as received after the configured days. */
	private void autoReceive() {
		long limit = Long.parseLong(setting("auto.receive.days")) * 24L * 3600 * 1000;
		long now = store.now();
		for (Order o : data().orders.values()) {
			if (o.status == SHIPPED && o.delivery != null && now - o.delivery.created >= limit) {
				complete(o, o.delivery.created + limit);
			}
		}
	}

	// ---------------------------------------------------------------- refunds, complaints, reviews

	/**
	 * refund (orderId, refundAmount, refundsReasons 0-4, otherReasons, imgs): the buyer of a paid or shipped order asks
	 * for money back (up to the total) → status 5; answers the Refund shape.
	 */
	private Object refund(Request req) {
		Order o = buyerOrder(req);
		if (o.status != PAID && o.status != SHIPPED) {
			throw Fail.bad("订单当前状态不能申请退款");
		}
		double amount = amount(req, "refundAmount", "退款资金不能为空！");
		if (amount <= 0) {
			throw Fail.bad("退款资金不能为空！");
		}
		if (amount > o.total()) {
			throw Fail.bad("退款金额不能大于订单总额！");
		}
		int reason = req.intParam("refundsReasons", 0);
		if (reason < 0 || reason >= REFUND_REASONS) {
			throw Fail.bad("请选择退款原因");
		}
		o.refund = new Refund(store.nextId("refund"), amount, reason, req.opt("otherReasons"),
				ownFiles(req.opt("imgs"), o.buyerId), store.now(), o.status);
		o.status = REFUNDING;
		return new Reply("退款申请已提交", refundJson(o));
	}

	private JSONObject refundJson(Order o) {
		Refund r = o.refund;
		if (r == null) {
			throw Fail.bad("该订单没有退款申请");
		}
		return Json.obj("orderId", String.valueOf(o.id), "orderNum", o.orderNum, "paymentType", o.paymentType,
				"orderRefundsDetail", Json.obj("id", String.valueOf(r.id), "refundAmount", r.amount,
						"refundsReasons", r.reason, "otherReasons", r.otherReasons, "imgs", r.imgs,
						"orderId", String.valueOf(o.id), "createTime", store.format(r.created),
						"completeTime", store.format(r.completed), "receivablesAmount", r.receivables,
						"refuseTime", store.format(r.refused),
						"changeId", r.decidedBy == 0 ? "" : String.valueOf(r.decidedBy)));
	}

	/** The refund the seller is deciding on now. */
	private Order refunding(Request req) {
		Order o = sellerOrder(req);
		if (o.status != REFUNDING) {
			throw Fail.bad("该订单没有待处理的退款");
		}
		return o;
	}

	/**
	 * approval_online / approval_offline (orderId): the seller agrees; the variant must match how the order was paid
	 * → closed as refunded (status 7, closeStatu 2); the seller keeps the rest of the total.
	 */
	private Object approve(Request req, int paymentType) {
		Order o = refunding(req);
		if (o.paymentType != paymentType) {
			throw Fail.bad("支付方式不符");
		}
		long now = store.now();
		Refund r = o.refund;
		r.completed = now;
		r.decidedBy = o.sellerId;
		r.receivables = round(o.total() - r.amount);
		o.refundAmount = r.amount;
		close(o, 2, now);
		return new Reply("处理成功", null);
	}

	/** disagree (orderId): the seller refuses; the order goes back to where it was, marked as disputed. */
	private Object disagree(Request req) {
		Order o = refunding(req);
		o.refund.refused = store.now();
		o.refund.decidedBy = o.sellerId;
		o.status = o.refund.fromStatus;
		o.dispute = true;
		return new Reply("处理成功", null);
	}

	/** complaint (itemId, orderId, reason, remarks): the buyer complains about a refused refund. */
	private Object complaint(Request req) {
		Account u = req.user();
		Order o = buyerOrder(req);
		if (!o.dispute) {
			throw Fail.bad("卖家拒绝退款后才能投诉");
		}
		data().complaints.add(new Complaint(store.nextId("complaint"), o.id, req.longParam("itemId", o.itemId), u.id,
				req.opt("reason"), req.opt("remarks"), store.now()));
		return new Reply("投诉成功", null);
	}

	/**
	 * comment (orderId, commodityid, commentContent, star 1-5, anonymous "1", image, productNo): the buyer reviews
	 * the product of a done order, once.
	 */
	private Object comment(Request req) {
		Account u = req.user();
		Order o = buyerOrder(req);
		if (o.status != DONE) {
			throw Fail.bad("交易完成后才能评价");
		}
		if (o.evaluated) {
			throw Fail.bad("该订单已评价");
		}
		if (req.longParam("commodityid", o.itemId) != o.itemId) {
			throw Fail.bad("评价的商品与订单不符");
		}
		String content = req.required("commentContent", "请选择或填写评价内容！");
		int star = req.intParam("star", 5);
		if (star < 1 || star > 5) {
			throw Fail.bad("评分不正确");
		}
		Products.Product p = products().find(o.itemId);
		if (p == null) {
			throw Fail.bad("商品不存在");
		}
		products().addReview(p, u, o.id, star, content, ownFiles(req.opt("image"), u.id), req.opt("anonymous").equals("1"));
		o.evaluated = true;
		return new Reply("评价成功", null);
	}

	private Products.Data products() {
		return store.part(Products.Data.class);
	}

	/** The order is done (status 6): counts the sale on the product. */
	private void complete(Order o, long when) {
		o.received = when;
		o.status = DONE;
		Products.Product p = products().find(o.itemId);
		if (p != null) {
			products().sold(p, o.priceNum);
		}
	}
}
