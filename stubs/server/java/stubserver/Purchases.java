// Replacement backend (stand-in for the app's server): purchase requests and quotes (issue 7) — a buyer publishes a
// request, lists and ends it and reads its quotes; sellers whose products match a request quote on it; the purchase
// hall lists open requests and "intended buyers" are the people whose requests match the caller's products.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Purchases implements Area {
	private Store store;

	@Override
	public void register(BackendServer s) {
		store = s.store();
		store.part(Data.class);
		s.route("release", this::publish);
		s.route("purchaselist", this::myRequests);
		s.route("purchasedetails", this::details);
		s.route("finishprice", this::finish);
		s.route("purchase_quotelist", this::quoteList);
		s.route("quotesellerdetals", this::quoteDetails);
		s.route("quoteprice", this::quote);
		s.route("myquotelist", this::myQuotes);
		s.route("myquotedetail", this::myQuoteDetail);
		s.route("purchase_user", this::hall);
		s.route("intentbuy", this::intendedBuyers);
	}

	/** A purchase request (demand). */
	public static final class Demand {
		public final long id;
		public final long buyerId;
		/** Category id (a node of categories.json, normally a leaf). */
		public final long cid;
		public int num;
		public String priceUnit = "";
		public String specifications = "";
		/** Price range the buyer has in mind, as sent. */
		public String minPrice = "";
		public String maxPrice = "";
		/** csv of uploaded paths. */
		public String image = "";
		public String otherDesc = "";
		public String businessAddress = "";
		public double lon;
		public double lat;
		public String purchaseNo = "";
		public long created;
		/** Quotes are taken until then. */
		public long endTime;
		/** When the buyer ended quoting (0 = not ended). */
		public long finished;
		/** Quotes by seller id, in the order made. */
		public final Map<Long, Quote> quotes = new LinkedHashMap<>();

		Demand(long id, long buyerId, long cid) {
			this.id = id;
			this.buyerId = buyerId;
			this.cid = cid;
		}

		public boolean open(long now) {
			return finished == 0 && now < endTime;
		}
	}

	/** A seller's quote on a request. */
	public static final class Quote {
		public final long id;
		public final long demandId;
		public final long sellerId;
		/** As the app sends it: 0 地头价 / 1 上车价. */
		public int type;
		public String price = "";
		public String priceUnit = "";
		public String image = "";
		public String explanation = "";
		/** The seller's product of the request's kind ("" when the seller has none). */
		public String itemId = "";
		public long created;

		Quote(long id, long demandId, long sellerId) {
			this.id = id;
			this.demandId = demandId;
			this.sellerId = sellerId;
		}
	}

	/** The requests, kept for other areas too: {@code store.part(Purchases.Data.class)}. */
	public static final class Data {
		private final Store store;
		public final Map<Long, Demand> demands = new LinkedHashMap<>();
		public final Map<String, String> settings;

		public Data(Store store) {
			this.store = store;
			settings = stubserver.Data.props("purchases/purchases.properties");
			store.part(Products.Data.class);
			seed();
		}

		/** A new request of the buyer, taking quotes for quote.days from now. */
		public Demand add(Account buyer, long cid) {
			Demand d = new Demand(store.nextId("demand"), buyer.id, cid);
			d.created = store.now();
			d.endTime = d.created + Long.parseLong(settings.getOrDefault("quote.days", "3").trim()) * 86400000L;
			d.purchaseNo = "CG" + new SimpleDateFormat("yyyyMMdd").format(new Date(d.created)) + String.format("%05d", d.id);
			d.lon = buyer.lon;
			d.lat = buyer.lat;
			demands.put(d.id, d);
			return d;
		}

		public Demand find(String id) {
			try {
				return demands.get(Long.parseLong(id.trim()));
			} catch (RuntimeException e) {
				return null;
			}
		}

		private void seed() {
			for (Object o : (JSONArray) stubserver.Data.json("purchases/demands.json")) {
				JSONObject j = (JSONObject) o;
				JSONObject bj = j.getJSONObject("buyer");
				Account buyer = store.userByPhone(bj.getString("phone"));
				if (buyer == null) {
					buyer = store.addUser(bj.getString("phone"));
					buyer.nickname = str(bj.getString("nickname"));
					buyer.companyName = str(bj.getString("companyName"));
					buyer.address = str(bj.getString("address"));
					buyer.lon = bj.getDoubleValue("lon");
					buyer.lat = bj.getDoubleValue("lat");
				}
				Demand d = add(buyer, j.getLongValue("cid"));
				d.num = j.getIntValue("num");
				d.priceUnit = str(j.getString("priceUnit"));
				d.specifications = str(j.getString("specifications"));
				d.minPrice = str(j.getString("minPrice"));
				d.maxPrice = str(j.getString("maxPrice"));
				d.otherDesc = str(j.getString("otherDesc"));
				d.businessAddress = str(j.getString("businessAddress"));
				long ago = j.getIntValue("hoursAgo") * 3600000L;
				d.created -= ago;
				d.endTime -= ago;
			}
		}

		private static String str(String s) {
			return s == null ? "" : s;
		}
	}

	private Data data() {
		return store.part(Data.class);
	}

	private Products.Data products() {
		return store.part(Products.Data.class);
	}

	// ---------------------------------------------------------------- helpers

	private String categoryName(long cid) {
		Store.Category c = store.categories.get(cid);
		return c == null ? "" : c.name;
	}

	/** The category is the ancestor or lies below it. */
	private boolean within(long cid, long ancestor) {
		Store.Category c = store.categories.get(cid);
		return c != null && c.typeLayer.contains("/" + ancestor + "/");
	}

	/** One category is the other or lies below it. */
	private boolean sameKind(long a, long b) {
		return within(a, b) || within(b, a);
	}

	/** The seller's products on sale of the request's kind, those of its own category first. */
	private List<Products.Product> matchingProducts(long sellerId, Demand d) {
		List<Products.Product> out = new ArrayList<>();
		for (Products.Product p : products().bySeller(sellerId)) {
			if (p.onSale() && sameKind(p.cid, d.cid)) {
				out.add(p.cid == d.cid ? 0 : out.size(), p);
			}
		}
		return out;
	}

	/** Sellers (other than the buyer) with a product on sale of the request's kind: the request is pushed to them. */
	private Set<Long> pushedTo(Demand d) {
		Set<Long> out = new LinkedHashSet<>();
		for (Products.Product p : products().products.values()) {
			if (p.onSale() && p.sellerId != d.buyerId && sameKind(p.cid, d.cid)) {
				out.add(p.sellerId);
			}
		}
		return out;
	}

	private Demand demand(Request req) {
		Demand d = data().find(req.required("demandId", "采购不存在"));
		if (d == null) {
			throw Fail.bad("采购不存在");
		}
		return d;
	}

	private Account account(long id) {
		Account a = store.users.get(id);
		if (a == null) {
			throw new IllegalStateException("no account " + id);
		}
		return a;
	}

	/** A price as typed: a number ≥ 0 (&gt; 0 when positive is asked), else the message. */
	private static BigDecimal price(String text, boolean positive, String msg) {
		try {
			BigDecimal v = new BigDecimal(text.trim());
			if (v.signum() < 0 || positive && v.signum() == 0) {
				throw Fail.bad(msg);
			}
			return v;
		} catch (NumberFormatException e) {
			throw Fail.bad(msg);
		}
	}

	/** A csv of uploaded paths (each must have been uploaded), normalised; "" stays "". */
	private String images(String csv) {
		List<String> out = new ArrayList<>();
		for (String p : csv.split(",")) {
			String path = p.trim();
			if (path.isEmpty()) {
				continue;
			}
			if (!store.files.containsKey(path)) {
				throw Fail.bad("图片不存在，请重新上传");
			}
			out.add(path);
		}
		return String.join(",", out);
	}

	private static String km(double lon1, double lat1, double lon2, double lat2) {
		if (lon1 == 0 && lat1 == 0 || lon2 == 0 && lat2 == 0) {
			return null;
		}
		return String.valueOf(Math.round(Products.Data.distanceKm(lon1, lat1, lon2, lat2) * 10) / 10.0);
	}

	/** {total, totalPageNum, page, rows} of one page (page from 1, rows per page from the request). */
	private static JSONObject page(Request req, List<JSONObject> all) {
		int page = Math.max(1, req.intParam("page", 1));
		int rows = Math.max(1, req.intParam("rows", 20));
		JSONArray out = Json.arr();
		for (int i = (page - 1) * rows; i < Math.min(all.size(), page * rows); i++) {
			out.add(all.get(i));
		}
		JSONObject o = Json.page(all.size(), out);
		o.put("totalPageNum", String.valueOf((all.size() + rows - 1) / rows));
		o.put("page", String.valueOf(page));
		return o;
	}

	private static List<Demand> newestFirst(List<Demand> list) {
		list.sort((a, b) -> a.created != b.created ? Long.compare(b.created, a.created) : Long.compare(b.id, a.id));
		return list;
	}

	/** PurchasItemInfo row. */
	private JSONObject item(Demand d) {
		return Json.obj(
				"id", String.valueOf(d.id),
				"categoryName", categoryName(d.cid),
				"specifications", d.specifications,
				"purchaseNo", d.purchaseNo,
				"createTime", store.format(d.created),
				"pushNo", pushedTo(d).size(),
				"offerNum", d.quotes.size(),
				"num", d.num,
				"businessAddress", d.businessAddress,
				"status", d.open(store.now()) ? 0 : 1,
				"priceUnit", d.priceUnit,
				"image", d.image,
				"endTime", store.format(d.finished != 0 ? d.finished : d.endTime),
				"buyerName", account(d.buyerId).displayName(),
				"otherDesc", d.otherDesc);
	}

	/** ReleaseInfo of a request; a quote's fields are added by the callers that show one. */
	private JSONObject release(Demand d) {
		return Json.obj(
				"id", String.valueOf(d.id),
				"categoryName", categoryName(d.cid),
				"buyerName", account(d.buyerId).displayName(),
				"specifications", d.specifications,
				"num", d.num,
				"minPrice", d.minPrice,
				"maxPrice", d.maxPrice,
				"otherDesc", d.otherDesc,
				"status", d.open(store.now()) ? 0 : 1,
				"purchaseNo", d.purchaseNo,
				"image", d.image,
				"endTime", store.format(d.finished != 0 ? d.finished : d.endTime),
				"priceUnit", d.priceUnit,
				"businessAddress", d.businessAddress);
	}

	/** The request's fields with the quote's on top (price, type, unit, seller, distance, product). */
	private JSONObject release(Demand d, Quote q) {
		Account seller = account(q.sellerId);
		JSONObject o = release(d);
		o.put("type", q.type);
		o.put("price", q.price);
		o.put("priceUnit", q.priceUnit);
		o.put("explanation", q.explanation);
		o.put("image", q.image);
		o.put("sellerName", seller.displayName());
		o.put("businessId", String.valueOf(seller.id));
		o.put("phone", seller.phone);
		o.put("supplyId", String.valueOf(q.id));
		o.put("itemId", q.itemId);
		o.put("distance", km(d.lon, d.lat, seller.lon, seller.lat));
		return o;
	}

	// ---------------------------------------------------------------- the buyer

	/** Publishes a request of the caller (buyerId must be the caller). */
	private Object publish(Request req) {
		Account me = req.user();
		if (req.has("buyerId") && req.longParam("buyerId", 0) != me.id) {
			throw Fail.auth();
		}
		Store.Category c = store.categories.get(req.longParam("cid", 0));
		if (c == null || c == store.categoryRoot) {
			throw Fail.bad("请选择品类");
		}
		int num = req.intParam("num", 0);
		if (num <= 0) {
			throw Fail.bad("请填写数量");
		}
		String unit = req.required("priceUnit", "请填写货品单位");
		String min = req.required("minPrice", "请填写心理价位");
		String max = req.required("maxPrice", "请填写心理价位");
		if (price(min, false, "心理价位填写错误").compareTo(price(max, false, "心理价位填写错误")) >= 0) {
			throw Fail.bad("心理价位填写错误");
		}
		String image = images(req.opt("image"));
		Demand d = data().add(me, c.id);
		d.num = num;
		d.priceUnit = unit;
		d.minPrice = min;
		d.maxPrice = max;
		d.image = image;
		d.specifications = req.opt("specifications");
		d.otherDesc = req.opt("otherDesc");
		d.businessAddress = req.opt("businessAddress");
		if (req.has("lon") && req.has("lat")) {
			d.lon = req.doubleParam("lon", 0);
			d.lat = req.doubleParam("lat", 0);
		}
		return new Reply("发布成功", null);
	}

	/** The caller's requests: status 0 still taking quotes, 1 ended (by the buyer or by time); newest first. */
	private Object myRequests(Request req) {
		Account me = req.user();
		int status = req.intParam("status", 0);
		if (status != 0 && status != 1) {
			throw Fail.bad("参数错误: status");
		}
		long now = store.now();
		List<Demand> mine = new ArrayList<>();
		for (Demand d : data().demands.values()) {
			if (d.buyerId == me.id && d.open(now) == (status == 0)) {
				mine.add(d);
			}
		}
		List<JSONObject> rows = new ArrayList<>();
		for (Demand d : newestFirst(mine)) {
			rows.add(item(d));
		}
		return page(req, rows);
	}

	private Object details(Request req) {
		req.user();
		return release(demand(req));
	}

	/** The buyer ends quoting on the request. */
	private Object finish(Request req) {
		Account me = req.user();
		Demand d = demand(req);
		if (d.buyerId != me.id) {
			throw Fail.bad("无权操作该采购");
		}
		if (!d.open(store.now())) {
			throw Fail.bad("该采购已结束报价");
		}
		d.finished = store.now();
		return new Reply("已结束报价", null);
	}

	/** The quotes on one of the caller's requests, cheapest first, under the request's header fields. */
	private Object quoteList(Request req) {
		Account me = req.user();
		Demand d = demand(req);
		if (d.buyerId != me.id) {
			throw Fail.bad("无权查看该采购的报价");
		}
		List<Quote> quotes = new ArrayList<>(d.quotes.values());
		quotes.sort((a, b) -> new BigDecimal(a.price).compareTo(new BigDecimal(b.price)));
		List<JSONObject> rows = new ArrayList<>();
		for (Quote q : quotes) {
			Account seller = account(q.sellerId);
			String km = km(d.lon, d.lat, seller.lon, seller.lat);
			rows.add(Json.obj(
					"demandId", String.valueOf(d.id),
					"sellerName", seller.displayName(),
					"businessId", String.valueOf(seller.id),
					"price", q.price,
					"businessAddress", sellerAddress(seller, q),
					"distance", km == null ? null : Double.valueOf(km),
					"priceUnit", q.priceUnit));
		}
		return Json.obj(
				"categoryName", categoryName(d.cid),
				"specifications", d.specifications,
				"purchaseNo", d.purchaseNo,
				"pushNo", pushedTo(d).size(),
				"offerNum", d.quotes.size(),
				"quoteBOS", page(req, rows));
	}

	/** The seller's address, else that of the product the quote links. */
	private String sellerAddress(Account seller, Quote q) {
		if (!seller.address.isEmpty()) {
			return seller.address;
		}
		Products.Product p = products().find(q.itemId);
		return p == null ? "" : p.businessAddress;
	}

	/** One seller's quote on a request; for the request's buyer and for that seller. */
	private Object quoteDetails(Request req) {
		Account me = req.user();
		Demand d = demand(req);
		Quote q = d.quotes.get(req.longParam("businessId", 0));
		if (q == null) {
			throw Fail.bad("报价不存在");
		}
		if (d.buyerId != me.id && q.sellerId != me.id) {
			throw Fail.bad("无权查看该报价");
		}
		return release(d, q);
	}

	// ---------------------------------------------------------------- the seller

	/** The caller quotes on an open request of someone else, once; the quote links the caller's matching product. */
	private Object quote(Request req) {
		Account me = req.user();
		if (req.has("businessId") && req.longParam("businessId", 0) != me.id) {
			throw Fail.auth();
		}
		Demand d = demand(req);
		if (d.buyerId == me.id) {
			throw Fail.bad("不能给自己的采购报价");
		}
		if (!d.open(store.now())) {
			throw Fail.bad("该采购已结束报价");
		}
		if (d.quotes.containsKey(me.id)) {
			throw Fail.bad("您已报过价");
		}
		String price = req.required("price", "价格不能为空");
		price(price, true, "请输入正确的价格");
		int type = req.intParam("type", 0);
		if (type != 0 && type != 1) {
			throw Fail.bad("参数错误: type");
		}
		Quote q = new Quote(store.nextId("quote"), d.id, me.id);
		q.type = type;
		q.price = price;
		q.priceUnit = req.has("priceUnit") ? req.opt("priceUnit") : d.priceUnit;
		q.image = images(req.opt("image"));
		q.explanation = req.opt("explanation");
		List<Products.Product> mine = matchingProducts(me.id, d);
		q.itemId = mine.isEmpty() ? "" : String.valueOf(mine.get(0).id);
		q.created = store.now();
		d.quotes.put(me.id, q);
		return new Reply("报价成功", null);
	}

	/**
	 * Requests for the caller as a seller: flag 0 open ones pushed to the caller (a product of theirs on sale
	 * matches) and not yet quoted, 1 pushed ones that ended without the caller's quote, 2 those the caller
	 * quoted on; newest first.
	 */
	private Object myQuotes(Request req) {
		Account me = req.user();
		int flag = req.intParam("flag", 0);
		if (flag < 0 || flag > 2) {
			throw Fail.bad("参数错误: flag");
		}
		long now = store.now();
		List<Demand> list = new ArrayList<>();
		for (Demand d : data().demands.values()) {
			boolean quoted = d.quotes.containsKey(me.id);
			boolean shown;
			if (flag == 2) {
				shown = quoted;
			} else {
				shown = !quoted && d.buyerId != me.id && d.open(now) == (flag == 0) && pushedTo(d).contains(me.id);
			}
			if (shown) {
				list.add(d);
			}
		}
		List<JSONObject> rows = new ArrayList<>();
		for (Demand d : newestFirst(list)) {
			rows.add(item(d));
		}
		return page(req, rows);
	}

	/** A request the caller quoted on, with the caller's quote. */
	private Object myQuoteDetail(Request req) {
		Account me = req.user();
		Demand d = demand(req);
		Quote q = d.quotes.get(me.id);
		if (q == null) {
			throw Fail.bad("您还没有报价");
		}
		JSONObject o = release(d, q);
		// The screen shows the request's attachments and the unit it asked in.
		o.put("image", d.image);
		o.put("priceUnit", d.priceUnit);
		return o;
	}

	// ---------------------------------------------------------------- finding buyers

	private static String squeeze(String s) {
		return s == null ? "" : s.replaceAll("\\s+", "");
	}

	/** Open requests of everyone, newest first, filtered by cId (that category or below) and businessAddress (a region). */
	private Object hall(Request req) {
		long now = store.now();
		long cid = req.longParam("cId", 0);
		String region = squeeze(req.opt("businessAddress"));
		List<Demand> list = new ArrayList<>();
		for (Demand d : data().demands.values()) {
			if (d.open(now) && (cid == 0 || within(d.cid, cid)) && squeeze(d.businessAddress).contains(region)) {
				list.add(d);
			}
		}
		List<JSONObject> rows = new ArrayList<>();
		for (Demand d : newestFirst(list)) {
			Account buyer = account(d.buyerId);
			String name = categoryName(d.cid);
			String desc = "规格：" + (d.specifications.isEmpty() ? "不限" : d.specifications) + "；数量：" + d.num + d.priceUnit
					+ "；心理价位：" + d.minPrice + "~" + d.maxPrice + "元/" + d.priceUnit + "。" + d.otherDesc;
			rows.add(Json.obj(
					"id", String.valueOf(d.id),
					"title", "求购" + name,
					"cid", String.valueOf(d.cid),
					"varieties", name,
					"saleStartDay", store.format(d.created),
					"saleEndDay", store.format(d.endTime),
					"purchaseAddress", d.businessAddress,
					"userName", buyer.displayName(),
					"phone", buyer.phone,
					"qq", "",
					"purchaseUnit", !buyer.companyName.isEmpty() ? buyer.companyName
							: !buyer.shopName.isEmpty() ? buyer.shopName : buyer.displayName(),
					"specifications", d.specifications,
					"created", store.format(d.created),
					"purchaseDesc", desc,
					"userId", buyer.id));
		}
		return page(req, rows);
	}

	/**
	 * People with an open request matching one of the caller's products on sale, the latest request first;
	 * searchContent says what that request asks for.
	 */
	private Object intendedBuyers(Request req) {
		Account me = req.user();
		long now = store.now();
		Map<Long, Demand> byBuyer = new LinkedHashMap<>();
		for (Demand d : newestFirst(new ArrayList<>(data().demands.values()))) {
			if (d.open(now) && d.buyerId != me.id && !byBuyer.containsKey(d.buyerId)
					&& !matchingProducts(me.id, d).isEmpty()) {
				byBuyer.put(d.buyerId, d);
			}
		}
		List<JSONObject> rows = new ArrayList<>();
		for (Demand d : byBuyer.values()) {
			Account b = account(d.buyerId);
			rows.add(Json.obj(
					"userId", b.id,
					"username", b.displayName(),
					"image", b.image,
					"userIdentityTypeName", b.userIdentityTypeName,
					"userPositionTypeName", b.userPositionTypeName,
					"businessLicenseType", b.businessLicenseType,
					"searchContent", "求购" + categoryName(d.cid) + " " + d.num + d.priceUnit));
		}
		return page(req, rows);
	}
}
