// Replacement backend (stand-in for the app's server): products: browse, search, details, favourites, reviews, publish and manage (issues 4, 6, 8).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class Products implements Area {
	private Store store;
	private Data data;

	@Override
	public void register(BackendServer s) {
		store = s.store();
		// The seed products (and their sellers) exist from the start.
		data = store.part(Data.class);
		s.route("commrecomm", this::recommend);
		s.route("searchproduct", this::search);
		s.route("mer_commoditylist", this::myProducts);
		s.route("batch_refresh", this::batchRefresh);
		s.route("prodecut_details", this::details);
		s.route("collection", this::collect);
		s.route("collectionlist", this::collectionList);
		s.route("evaluate", this::evaluate);
		s.route("addcomm", req -> save(req, true));
		s.route("update_comm", req -> save(req, false));
		s.route("updatestatus", this::updateStatus);
		s.route("addcategoryname", this::addCategoryName);
	}

	// ---------------------------------------------------------------- lists

	/** Position the caller sent (lng or lon, and lat), or null. */
	private static double[] position(Request req) {
		String lng = req.has("lng") ? req.opt("lng") : req.opt("lon");
		String lat = req.opt("lat");
		try {
			double x = Double.parseDouble(lng.replace(',', '.'));
			double y = Double.parseDouble(lat.replace(',', '.'));
			return x == 0 && y == 0 ? null : new double[]{x, y};
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static Double distance(Product p, double[] pos) {
		return pos == null || (p.lon == 0 && p.lat == 0) ? null : Data.distanceKm(pos[0], pos[1], p.lon, p.lat);
	}

	/** The page (1-based) of a list as SearchItemCode: {recordCount, pageCount, curPage, itemList}. */
	private JSONObject searchPage(Request req, List<Product> all, double[] pos) {
		int page = Math.max(1, req.intParam("page", 1));
		int rows = Math.max(1, req.intParam("rows", 20));
		JSONArray list = Json.arr();
		for (int i = (page - 1) * rows; i < Math.min(all.size(), page * rows); i++) {
			list.add(data.item(all.get(i), distance(all.get(i), pos)));
		}
		return Json.obj("recordCount", all.size(), "pageCount", (all.size() + rows - 1) / rows, "curPage", page,
				"itemList", list);
	}

	/** The page of a list as ComItemCode: {total, totalPageNum, page, rows}. */
	private JSONObject comPage(Request req, List<Product> all, double[] pos) {
		int page = Math.max(1, req.intParam("page", 1));
		int rows = Math.max(1, req.intParam("rows", 20));
		JSONArray list = Json.arr();
		for (int i = (page - 1) * rows; i < Math.min(all.size(), page * rows); i++) {
			list.add(data.item(all.get(i), distance(all.get(i), pos)));
		}
		return Json.obj("total", all.size(), "totalPageNum", String.valueOf((all.size() + rows - 1) / rows),
				"page", String.valueOf(page), "rows", list);
	}

	private List<Product> onSale() {
		List<Product> out = new ArrayList<>();
		for (Product p : data.products.values()) {
			if (p.onSale()) {
				out.add(p);
			}
		}
		return out;
	}

	private Account seller(Product p) {
		Account a = store.users.get(p.sellerId);
		return a == null ? new Account(0, "", 0) : a;
	}

	/**
	 * Orders a list by sortName: item_top (category top placements first), item_updated, billing (开单宝
	 * sellers first), hot_search (热搜 sellers first), item_vip (higher membership first), item_distance
	 * (nearest first). Ties: the nearest first when the caller sent a position (except for item_updated),
	 * then the most recently updated.
	 */
	private void sort(List<Product> list, String sortName, double[] pos) {
		final String s = sortName == null ? "" : sortName;
		list.sort((a, b) -> {
			int c = 0;
			if (s.contains("item_top")) {
				c = Integer.compare(b.topStatus, a.topStatus);
			} else if (s.contains("billing")) {
				c = Integer.compare(seller(b).billing, seller(a).billing);
			} else if (s.contains("hot_search")) {
				c = Integer.compare(seller(b).hotSearch, seller(a).hotSearch);
			} else if (s.contains("item_vip")) {
				c = Integer.compare(seller(b).vip, seller(a).vip);
			}
			// Then the nearest first when the caller sent a position (the newest first for item_updated).
			if (c == 0 && pos != null && !s.contains("item_updated")) {
				Double da = distance(a, pos);
				Double db = distance(b, pos);
				c = Double.compare(da == null ? Double.MAX_VALUE : da, db == null ? Double.MAX_VALUE : db);
			}
			if (c == 0) {
				c = Long.compare(b.updated, a.updated);
			}
			return c != 0 ? c : Long.compare(b.id, a.id);
		});
	}

	/**
	 * The home feed: products on sale. intelligence 1 ("猜你喜欢") puts first the products of the
	 * categories the caller looked at or kept, then the nearest; otherwise sortName orders the list.
	 */
	private Object recommend(Request req) {
		double[] pos = position(req);
		List<Product> list = onSale();
		Account viewer = req.optUser();
		if ("1".equals(req.opt("intelligence"))) {
			final Map<Long, Integer> interest = viewer == null ? new LinkedHashMap<>() : data.interest(viewer);
			sort(list, pos != null ? "item_distance" : "item_updated", pos);
			List<Product> sorted = new ArrayList<>(list);
			list.sort((a, b) -> {
				int c = Integer.compare(score(interest, b), score(interest, a));
				return c != 0 ? c : Integer.compare(sorted.indexOf(a), sorted.indexOf(b));
			});
		} else {
			sort(list, req.opt("sortName"), pos);
		}
		return searchPage(req, list, pos);
	}

	/** Interest in a product: views and favourites of its own category count twice, of its first level once. */
	private int score(Map<Long, Integer> interest, Product p) {
		Store.Category c = store.categories.get(p.cid);
		if (c == null) {
			return 0;
		}
		int own = interest.getOrDefault(c.id, 0);
		int top = 0;
		for (Map.Entry<Long, Integer> e : interest.entrySet()) {
			Store.Category o = store.categories.get(e.getKey());
			if (o != null && o.topId == c.topId) {
				top += e.getValue();
			}
		}
		return own * 2 + top;
	}

	/** Is the category the id or below it? */
	private boolean inCategory(Product p, long categoryId) {
		Store.Category c = store.categories.get(p.cid);
		return p.cid == categoryId || (c != null && c.typeLayer.contains("/" + categoryId + "/"));
	}

	private boolean inCategoryNamed(Product p, String name) {
		for (Store.Category c = store.categories.get(p.cid); c != null && c.id != 1; c = store.categories.get(c.parentId)) {
			if (c.name.equals(name) || c.recommend.equals(name)) {
				return true;
			}
		}
		return false;
	}

	private static String squeeze(String s) {
		return s == null ? "" : s.replaceAll("\\s+", "").toLowerCase(Locale.ROOT);
	}

	/** Every word of the query appears in the title, category, specification, description or address. */
	private boolean matches(Product p, String query) {
		String text = squeeze(p.title + " " + data.categoryName(p) + " " + p.specifications + " " + p.itemDesc + " "
				+ p.businessAddress + " " + seller(p).displayName());
		for (String w : query.trim().split("\\s+")) {
			if (!w.isEmpty() && !text.contains(squeeze(w))) {
				return false;
			}
		}
		return true;
	}

	private static boolean inRange(double v, String lo, String hi) {
		try {
			return v >= Double.parseDouble(lo) && v <= Double.parseDouble(hi);
		} catch (NumberFormatException e) {
			throw Fail.bad("请输入正确的范围");
		}
	}

	/**
	 * Products on sale, filtered by what the caller sent: queryString (keywords) or cId (a category and
	 * everything below it) or itemCategoryName, businessId, type, video, businessLicenseType,
	 * userIdentityTypeId, userPositionTypeId, vip, freeShipping, supplyStatus, hotSearch, businessAddress
	 * (a region), price (bottomPrice-highestPrice) and quantity (bottomNum-highestNum) ranges, and distance
	 * (km from lng/lat); ordered by sortName.
	 */
	private Object search(Request req) {
		double[] pos = position(req);
		if (req.has("distance") && pos == null) {
			throw Fail.bad("无法获取您的位置，不能按距离筛选");
		}
		List<Product> list = new ArrayList<>();
		for (Product p : onSale()) {
			Account s = seller(p);
			if (req.has("queryString") && !matches(p, req.opt("queryString"))
					|| req.has("cId") && !inCategory(p, req.longParam("cId", 0))
					|| req.has("itemCategoryName") && !inCategoryNamed(p, req.opt("itemCategoryName"))
					|| req.has("businessId") && p.sellerId != req.longParam("businessId", 0)
					|| req.has("type") && !p.type.equals(req.opt("type"))
					|| "1".equals(req.opt("video")) && p.video.isEmpty()
					|| req.has("businessLicenseType") && s.businessLicenseType != req.intParam("businessLicenseType", 0)
					|| req.has("userIdentityTypeId") && s.userIdentityTypeId != req.longParam("userIdentityTypeId", 0)
					|| req.has("userPositionTypeId") && s.userPositionTypeId != req.longParam("userPositionTypeId", 0)
					|| req.has("vip") && s.vip != req.intParam("vip", 0)
					|| "1".equals(req.opt("freeShipping")) && !p.freeShipping()
					|| req.has("supplyStatus") && p.supplyStatus != req.intParam("supplyStatus", 0)
					|| "1".equals(req.opt("hotSearch")) && s.hotSearch != 1
					|| req.has("businessAddress") && !squeeze(p.businessAddress).contains(squeeze(req.opt("businessAddress")))
					|| req.has("bottomPrice") && req.has("highestPrice")
							&& !inRange(p.batchPrice, req.opt("bottomPrice"), req.opt("highestPrice"))
					|| req.has("bottomNum") && req.has("highestNum")
							&& !inRange(Data.intOf(p.batchNum), req.opt("bottomNum"), req.opt("highestNum"))) {
				continue;
			}
			if (req.has("distance")) {
				Double d = distance(p, pos);
				if (d == null || d > req.doubleParam("distance", 0)) {
					continue;
				}
			}
			list.add(p);
		}
		sort(list, req.opt("sortName"), pos);
		return searchPage(req, list, pos);
	}

	/** The caller's own products with the status asked for (0 warehouse, 1 on sale, 2 off the shelf). */
	private Object myProducts(Request req) {
		Account me = req.user();
		int status = req.intParam("status", 1);
		List<Product> list = new ArrayList<>();
		for (Product p : data.bySeller(me.id)) {
			if (p.status == status) {
				list.add(p);
			}
		}
		sort(list, "item_updated", null);
		return comPage(req, list, null);
	}

	// ---------------------------------------------------------------- batch refresh

	/**
	 * downTimeEnd "0" reports the state, "1" refreshes all of the caller's products on sale (they move to
	 * the top of the "item_updated" lists). Refreshing is for agents (proxy 1); each refresh starts a pause
	 * of products/refresh.properties interval.minutes, and a day allows quota.vip&lt;n&gt; refreshes.
	 * Answer {deadline: ms left of the pause ("0" when none), remainTimes (-1 once the day's quota is
	 * used), msg}.
	 */
	private Object batchRefresh(Request req) {
		Account me = req.user();
		Data.Refresh r = data.refresh(me);
		long now = store.now();
		int quota = data.refreshQuota(me);
		long pause = Long.parseLong(data.refreshSettings.getOrDefault("interval.minutes", "60").trim()) * 60000L;
		long left = r.last == 0 ? 0 : Math.max(0, r.last + pause - now);
		if ("1".equals(req.opt("downTimeEnd"))) {
			if (me.proxy != 1) {
				throw Fail.bad("请申请代理解除刷新限制");
			}
			if (left > 0) {
				return refreshState(left, quota - r.used, "刷新间隔未到，请稍后再试");
			}
			if (r.used >= quota) {
				return refreshState(0, -1, "今日刷新次数已用完");
			}
			int n = 0;
			for (Product p : data.bySeller(me.id)) {
				if (p.onSale()) {
					p.updated = now;
					n++;
				}
			}
			if (n == 0) {
				throw Fail.bad("没有出售中的商品");
			}
			r.used++;
			r.last = now;
			left = pause;
		}
		int remain = quota - r.used;
		return refreshState(left, remain, remain > 0 ? "今日剩余刷新" + remain + "次" : "今日刷新次数已用完");
	}

	private static JSONObject refreshState(long left, int remain, String msg) {
		return Json.obj("deadline", String.valueOf(left), "remainTimes", remain, "msg", msg);
	}

	// ---------------------------------------------------------------- details, favourites, reviews

	/** ProductDetailsInfo; each look counts in seeNum and (for a logged-in viewer) in the viewer's interests. */
	private Object details(Request req) {
		Product p = data.find(req.required("productId", "商品不存在"));
		Account viewer = req.optUser();
		if (p == null || p.status == Product.DELETED || (!p.onSale() && (viewer == null || viewer.id != p.sellerId))) {
			throw Fail.bad("商品不存在或已下架");
		}
		p.seeNum++;
		if (viewer != null && viewer.id != p.sellerId) {
			data.noteInterest(viewer, p);
		}
		return data.details(p, viewer);
	}

	/** type 0 keeps the product among the caller's favourites, 1 removes it. */
	private Object collect(Request req) {
		Account me = req.user();
		Product p = data.find(req.required("itemId", "商品不存在"));
		if (p == null) {
			throw Fail.bad("商品不存在");
		}
		String type = req.required("type", "参数错误");
		if ("0".equals(type)) {
			data.setFavourite(me, p, true);
			data.noteInterest(me, p);
			return new Reply("收藏成功", null);
		}
		if ("1".equals(type)) {
			data.setFavourite(me, p, false);
			return new Reply("已取消收藏", null);
		}
		throw Fail.bad("参数错误");
	}

	/** The caller's favourites, most recent first (also those since taken off the shelf). */
	private Object collectionList(Request req) {
		Account me = req.user();
		List<Product> list = new ArrayList<>();
		Set<Long> ids = data.favourites.get(me.id);
		if (ids != null) {
			for (Long id : ids) {
				Product p = data.find(id);
				if (p != null && p.status != Product.DELETED) {
					list.add(0, p);
				}
			}
		}
		return comPage(req, list, position(req));
	}

	/** A product's reviews: type 0 all, 1 with pictures, 2 good, 3 medium, 4 bad → {total, rows}. */
	private Object evaluate(Request req) {
		Product p = data.find(req.required("productId", "商品不存在"));
		if (p == null) {
			throw Fail.bad("商品不存在");
		}
		int type = req.intParam("type", 0);
		List<Review> list = new ArrayList<>();
		for (Review r : data.reviewsOf(p.id)) {
			if (type == 0 || type == 1 && !r.image.isEmpty() || type >= 2 && type <= 4 && r.level() == type - 1) {
				list.add(r);
			}
		}
		int page = Math.max(1, req.intParam("page", 1));
		int rows = Math.max(1, req.intParam("rows", 20));
		JSONArray out = Json.arr();
		for (int i = (page - 1) * rows; i < Math.min(list.size(), page * rows); i++) {
			out.add(data.review(list.get(i)));
		}
		return Json.page(list.size(), out);
	}

	// ---------------------------------------------------------------- publish and manage

	/** The rules of publishing (as the app's own gate): real name, shop or membership, deposit above the limit. */
	private void checkMayPublish(Account me, Product except) {
		if (me.identityAuthenticationType != 1) {
			throw Fail.bad("发布商品需要实名认证");
		}
		if ("1".equals(store.config.get("MEMBER_PAY_PROCESS"))) {
			if (me.vip == 0) {
				throw Fail.bad("发布商品需要开通会员");
			}
		} else if (me.openShop == 0) {
			throw Fail.bad("发布商品需要开通店铺");
		}
		int limit;
		try {
			limit = Integer.parseInt(store.config.getOrDefault("DEPOSIT_LIMIT_NUM", "").trim());
		} catch (NumberFormatException e) {
			return;
		}
		int onSale = 0;
		for (Product p : data.bySeller(me.id)) {
			if (p.onSale() && p != except) {
				onSale++;
			}
		}
		if (onSale >= limit && me.deposit <= 0) {
			throw Fail.bad("发布商品达到上限，请缴纳保证金");
		}
	}

	/** addcomm (new product) and update_comm (the caller's product "id"). */
	private Object save(Request req, boolean add) {
		Account me = req.user();
		Product p = null;
		if (!add) {
			p = data.find(req.required("id", "商品不存在"));
			if (p == null || p.sellerId != me.id || p.status == Product.DELETED) {
				throw Fail.bad("商品不存在");
			}
		}
		String title = req.required("title", "请填写商品名称");
		long cid = req.longParam("cid", 0);
		Store.Category c = store.categories.get(cid);
		if (c == null || cid == 1) {
			throw Fail.bad("请选择商品分类");
		}
		String image = req.required("image", "商品图片不能为空！");
		String spec = req.required("specifications", "请填写货品规格！");
		double price = req.doubleParam("batchPrice", Double.NaN);
		if (!(price > 0)) {
			throw Fail.bad("请填写货品价格！");
		}
		String unit = req.required("batchUnit", "请填写货品价格！");
		String address = req.required("businessAddress", "请填写发货地址！");
		String desc = req.required("itemDesc", "请填写货品特色！");
		String freight = req.required("freightTemplateEnum", "请设置物流方式！");
		if (!freight.equals("FREE_SHIPPING") && !freight.equals("WAIT_DISCUSSED")) {
			throw Fail.bad("请设置物流方式！");
		}
		int status = req.intParam("status", 1);
		if (status < 0 || status > 2) {
			throw Fail.bad("参数错误");
		}
		if (status == 1 && (add || !p.onSale())) {
			checkMayPublish(me, p);
		}
		if (add) {
			p = data.add(me);
			if (req.has("productNo")) {
				p.productNo = req.opt("productNo");
			}
		}
		p.title = title;
		p.cid = cid;
		p.image = image;
		p.specifications = spec;
		p.batchPrice = price;
		p.batchNum = req.has("batchNum") ? req.opt("batchNum") : "1";
		p.batchUnit = unit;
		p.businessAddress = address;
		p.itemDesc = desc;
		p.freightTemplateEnum = freight;
		p.status = status;
		p.supplyStatus = req.intParam("supplyStatus", 0);
		p.dateListing = req.has("dateListing") ? req.opt("dateListing") : p.dateListing;
		p.type = req.has("type") ? req.opt("type") : "0";
		if (req.param("video") != null) {
			p.video = req.opt("video");
		}
		double[] pos = position(req);
		if (pos != null && !Double.isNaN(pos[0]) && !Double.isNaN(pos[1])) {
			p.lon = pos[0];
			p.lat = pos[1];
		}
		p.updated = store.now();
		return new Reply(add ? "发布成功" : "修改成功", null);
	}

	/** On (1) or off (2) the shelf, back to the warehouse (0), or deleted (3), for the caller's own product. */
	private Object updateStatus(Request req) {
		Account me = req.user();
		Product p = data.find(req.required("itemId", "商品不存在"));
		if (p == null || p.sellerId != me.id || p.status == Product.DELETED) {
			throw Fail.bad("商品不存在");
		}
		int status = req.intParam("status", -1);
		if (status < 0 || status > Product.DELETED) {
			throw Fail.bad("参数错误");
		}
		if (status == Product.DELETED) {
			p.status = status;
			return new Reply("删除成功", null);
		}
		if (status == 1 && !p.onSale()) {
			checkMayPublish(me, p);
		}
		p.status = status;
		p.updated = store.now();
		return new Reply(status == 1 ? "上架成功" : status == 2 ? "下架成功" : "操作成功", null);
	}

	/** A category a seller misses, kept for the operators to review. */
	private Object addCategoryName(Request req) {
		Account me = req.user();
		String name = req.required("itemCatName", "请输入分类名称");
		data.categoryRequests.add(Json.obj("userId", me.id, "name", name, "created", store.format(store.now())));
		return new Reply("提交成功，请等待审核", null);
	}

	/** A product (CommodityItemInfo / ProductDetailsInfo on the app's side). */
	public static final class Product {
		public final long id;
		/** The seller's account id (businessId). */
		public final long sellerId;
		public String title = "";
		/** Image paths, comma-separated (relative to /files/). */
		public String image = "";
		public String video = "";
		/** Leaf category id. */
		public long cid;
		public String businessAddress = "";
		/** 0 in the warehouse (draft), 1 on sale, 2 off the shelf, 3 deleted (kept for the orders that name it). */
		public int status = 1;
		public static final int DELETED = 3;
		public String phone = "";
		public String dateListing = "";
		public String specifications = "";
		public double batchPrice;
		/** Minimum order quantity, as text. */
		public String batchNum = "1";
		public String batchUnit = "";
		/** 0 in supply; other values as the app's supply-time screen sends them. */
		public int supplyStatus;
		public String productNo = "";
		public String itemDesc = "";
		/** "FREE_SHIPPING" or "WAIT_DISCUSSED". */
		public String freightTemplateEnum = "";
		/** "0" ordinary, "2" overseas labour. */
		public String type = "0";
		public double lon;
		public double lat;
		public long created;
		/** Last edit or refresh; the feed's "item_updated" order. */
		public long updated;
		public int seeNum;
		public int totalSalesNum;
		/** Paid placements (set by the promotion area). */
		public int topStatus;
		public String topDayNums = "";
		public int adStatus;
		public String adHourNums = "";

		Product(long id, long sellerId) {
			this.id = id;
			this.sellerId = sellerId;
		}

		public boolean freeShipping() {
			return "FREE_SHIPPING".equals(freightTemplateEnum);
		}

		public boolean onSale() {
			return status == 1;
		}

		/** First image path, "" when none. */
		public String firstImage() {
			int c = image.indexOf(',');
			return c < 0 ? image : image.substring(0, c);
		}
	}

	/** A review of a product, written after an order (EvaluateInfo on the app's side). */
	public static final class Review {
		public final long id;
		public final long productId;
		public final long orderId;
		public final long userId;
		/** 1..5. */
		public final int star;
		public final String content;
		/** Image paths, comma-separated. */
		public final String image;
		public final boolean anonymous;
		public final long created;

		Review(long id, long productId, long orderId, long userId, int star, String content, String image,
				boolean anonymous, long created) {
			this.id = id;
			this.productId = productId;
			this.orderId = orderId;
			this.userId = userId;
			this.star = star;
			this.content = content;
			this.image = image;
			this.anonymous = anonymous;
			this.created = created;
		}

		/** 1 good (4-5 stars), 2 medium (3), 3 bad (1-2): evaluationNum1..3. */
		public int level() {
			return star >= 4 ? 1 : star == 3 ? 2 : 3;
		}
	}

	/** The products area's data; other areas reach it through {@code store.part(Products.Data.class)}. */
	public static final class Data {
		private final Store store;
		public final Map<Long, Product> products = new LinkedHashMap<>();
		public final List<Review> reviews = new ArrayList<>();
		/** User id → favourite product ids, most recent last. */
		public final Map<Long, Set<Long>> favourites = new LinkedHashMap<>();

		/** Category names sellers asked for (/addcategoryname), for the operators. */
		public final List<JSONObject> categoryRequests = new ArrayList<>();
		/** User id → category id → how often the user looked at or kept products of it. */
		private final Map<Long, Map<Long, Integer>> interests = new LinkedHashMap<>();
		/** User id → batch refreshes of the day. */
		private final Map<Long, Refresh> refreshes = new LinkedHashMap<>();
		/** products/refresh.properties: interval.minutes, quota.vip0..3. */
		public final Map<String, String> refreshSettings;

		public Data(Store store) {
			this.store = store;
			refreshSettings = stubserver.Data.props("products/refresh.properties");
			seed();
		}

		/** One user's batch refreshes: the day (yyyyMMdd), how many that day, the last one (ms). */
		public static final class Refresh {
			String day = "";
			int used;
			long last;
		}

		Refresh refresh(Account user) {
			Refresh r = refreshes.get(user.id);
			if (r == null) {
				r = new Refresh();
				refreshes.put(user.id, r);
			}
			String today = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date(store.now()));
			if (!today.equals(r.day)) {
				r.day = today;
				r.used = 0;
			}
			return r;
		}

		/** Batch refreshes a day for the user's membership level. */
		int refreshQuota(Account user) {
			String v = refreshSettings.get("quota.vip" + user.vip);
			return v == null ? 0 : Integer.parseInt(v.trim());
		}

		void noteInterest(Account user, Product p) {
			Map<Long, Integer> m = interests.get(user.id);
			if (m == null) {
				m = new LinkedHashMap<>();
				interests.put(user.id, m);
			}
			m.put(p.cid, m.getOrDefault(p.cid, 0) + 1);
		}

		Map<Long, Integer> interest(Account user) {
			Map<Long, Integer> m = interests.get(user.id);
			return m == null ? new LinkedHashMap<>() : m;
		}

		/** A new product of the seller, on sale, with the seller's phone; the caller fills in the rest. */
		public Product add(Account seller) {
			Product p = new Product(store.nextId("product"), seller.id);
			p.phone = seller.phone;
			p.created = store.now();
			p.updated = p.created;
			// The supply time as the app shows it (0 = in stock).
			p.dateListing = "现在有货";
			p.productNo = "SP" + p.created + p.id;
			p.lon = seller.lon;
			p.lat = seller.lat;
			products.put(p.id, p);
			return p;
		}

		/** A new on-sale product with the main fields. */
		public Product add(Account seller, String title, long cid, double batchPrice, String batchUnit) {
			Product p = add(seller);
			p.title = title;
			p.cid = cid;
			p.batchPrice = batchPrice;
			p.batchUnit = batchUnit;
			return p;
		}

		public Product find(long id) {
			return products.get(id);
		}

		/** By the id as the app sends it ("12"); null when absent or not a number. */
		public Product find(String id) {
			try {
				return id == null ? null : products.get(Long.parseLong(id.trim()));
			} catch (NumberFormatException e) {
				return null;
			}
		}

		/** The seller's products, newest first. */
		public List<Product> bySeller(long sellerId) {
			List<Product> out = new ArrayList<>();
			for (Product p : products.values()) {
				if (p.sellerId == sellerId) {
					out.add(0, p);
				}
			}
			return out;
		}

		/** Counts a sale (called when an order completes). */
		public void sold(Product p, int num) {
			p.totalSalesNum += num;
		}

		/** Stores a review of a product (the orders area calls this for /comment). */
		public Review addReview(Product p, Account author, long orderId, int star, String content, String images,
				boolean anonymous) {
			Review r = new Review(store.nextId("review"), p.id, orderId, author.id, Math.max(1, Math.min(5, star)),
					content == null ? "" : content, images == null ? "" : images, anonymous, store.now());
			reviews.add(r);
			return r;
		}

		/** The product's reviews, newest first. */
		public List<Review> reviewsOf(long productId) {
			List<Review> out = new ArrayList<>();
			for (Review r : reviews) {
				if (r.productId == productId) {
					out.add(0, r);
				}
			}
			return out;
		}

		public boolean isFavourite(Account user, Product p) {
			Set<Long> s = user == null ? null : favourites.get(user.id);
			return s != null && s.contains(p.id);
		}

		public void setFavourite(Account user, Product p, boolean on) {
			Set<Long> s = favourites.get(user.id);
			if (s == null) {
				s = new LinkedHashSet<>();
				favourites.put(user.id, s);
			}
			s.remove(p.id);
			if (on) {
				s.add(p.id);
			}
		}

		/** Category name of a product ("" if its category is unknown). */
		public String categoryName(Product p) {
			Store.Category c = store.categories.get(p.cid);
			return c == null ? "" : c.name;
		}

		/** Kilometres between two points (haversine). */
		public static double distanceKm(double lon1, double lat1, double lon2, double lat2) {
			double r = 6371.0;
			double dLat = Math.toRadians(lat2 - lat1);
			double dLon = Math.toRadians(lon2 - lon1);
			double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
					* Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
			return r * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
		}

		/**
		 * The CommodityItemInfo row of a product. distanceKm is put as "distance" when not null (km from
		 * the caller's position).
		 */
		public JSONObject item(Product p, Double distanceKm) {
			Account s = store.users.get(p.sellerId);
			Store.Category c = store.categories.get(p.cid);
			JSONObject o = Json.obj(
					"id", String.valueOf(p.id),
					"businessId", String.valueOf(p.sellerId),
					"title", p.title,
					"sellPoint", "",
					"num", "",
					"barcode", "",
					"image", p.image,
					"cid", String.valueOf(p.cid),
					"businessAddress", p.businessAddress,
					"status", p.status,
					"created", store.format(p.created),
					"updated", store.format(p.updated),
					"provinceid", "",
					"cityid", "",
					"countyid", "",
					"townid", "",
					"lon", p.lon,
					"lat", p.lat,
					"phone", p.phone,
					"deadline", "",
					"categoryInfo", 0,
					"qq", "",
					"specifications", p.specifications,
					"batchPrice", p.batchPrice,
					"batchNum", p.batchNum,
					"batchUnit", p.batchUnit,
					"supplyStatus", p.supplyStatus,
					"dateListing", p.dateListing,
					"productNo", p.productNo,
					"itemDesc", p.itemDesc,
					"tradeService", "",
					"logisticsService", "",
					"packService", "",
					"qualityService", "",
					"categoryName", c == null ? "" : c.name,
					"username", s == null ? "" : s.displayName(),
					// Whole hours since the last edit or refresh; the lists show "n小时前更新".
					"minDifference", String.valueOf(Math.max(0, (store.now() - p.updated) / 3600000L)),
					"totalSalesNum", p.totalSalesNum,
					"freightTemplateEnum", p.freightTemplateEnum,
					"seeNum", p.seeNum,
					"typeLayer", c == null ? "" : c.typeLayer,
					"adStatus", p.adStatus,
					"adHourNums", p.adHourNums,
					"topStatus", p.topStatus,
					"topDayNums", p.topDayNums,
					"freeShippingStatus", p.freeShipping(),
					"top", p.topStatus,
					"ad", p.adStatus,
					"identityAuthenticationType", s == null ? 0 : s.identityAuthenticationType,
					"businessLicenseType", s == null ? 0 : s.businessLicenseType,
					"vip", s == null ? 0 : s.vip,
					"userIdentityTypeId", s == null ? 0 : s.userIdentityTypeId,
					"userIdentityTypeName", s == null ? "" : s.userIdentityTypeName,
					"userPositionTypeName", s == null ? "" : s.userPositionTypeName,
					"billing", s == null ? 0 : s.billing,
					"deposit", s != null && s.deposit > 0 ? 1 : 0,
					"hotSearch", s == null ? 0 : s.hotSearch,
					"video", p.video,
					"type", p.type);
			if (distanceKm != null) {
				o.put("distance", Math.round(distanceKm * 10) / 10.0);
			}
			if (s != null) {
				o.put("user", secondUser(s));
			}
			return o;
		}

		/** SecondUser shape (Item.user). */
		public JSONObject secondUser(Account s) {
			return Json.obj(
					"username", s.displayName(),
					"password", "",
					"phone", s.phone,
					"email", s.email,
					"created", store.format(s.created),
					"updated", store.format(s.updated),
					"salt", "",
					"userType", s.userType,
					"typeName", s.typeName,
					"identityAuthenticationType", s.identityAuthenticationType,
					"cardnum", "",
					"image", s.image,
					"validateCode", "",
					"phoneValidateCode", "",
					"credentialsSalt", "",
					"businessLicenseType", s.businessLicenseType,
					"vip", s.vip,
					"companyName", s.companyName,
					"regNum", s.regNum);
		}

		/** BusinessInfo shape (ProductDetails.business). */
		public JSONObject business(Account s) {
			int ut;
			try {
				ut = Integer.parseInt(s.userType);
			} catch (NumberFormatException e) {
				ut = 0;
			}
			return Json.obj(
					"id", String.valueOf(s.id),
					"username", s.displayName(),
					"password", "",
					"phone", s.phone,
					"email", s.email,
					"created", store.format(s.created),
					"updated", store.format(s.updated),
					"salt", "",
					"userType", ut,
					"type", s.type,
					"image", s.image,
					"typeName", s.typeName,
					"identityAuthenticationType", s.identityAuthenticationType,
					"businessLicenseType", s.businessLicenseType,
					"vip", s.vip,
					"useradress", s.address,
					"cardnum", "",
					"visitTime", "",
					"validateCode", "",
					"phoneValidateCode", "",
					"credentialsSalt", "",
					"token", "",
					"userIdentityTypeId", s.userIdentityTypeId,
					"userIdentityTypeName", s.userIdentityTypeName,
					"billing", s.billing,
					"deposit", s.deposit > 0 ? 1 : 0,
					"weixinCard", s.weixinCard,
					"shopName", s.shopName,
					"address", s.address,
					"weixinCode", s.weixinCode,
					"nickname", s.nickname,
					"userPositionTypeName", s.userPositionTypeName);
		}

		/** ProductDetailsInfo shape; collect = 1 when the viewer has it among the favourites. */
		public JSONObject details(Product p, Account viewer) {
			int[] levels = new int[4];
			for (Review r : reviewsOf(p.id)) {
				levels[r.level()]++;
			}
			Account s = store.users.get(p.sellerId);
			return Json.obj(
					"productId", String.valueOf(p.id),
					"image", p.image,
					"title", p.title,
					"supplyStatus", p.supplyStatus,
					"dateListing", p.dateListing,
					"businessAddress", p.businessAddress,
					"batchPrice", money(p.batchPrice),
					"batchNum", intOf(p.batchNum),
					"batchUnit", p.batchUnit,
					"price", money(p.batchPrice),
					"priceNum", intOf(p.batchNum),
					"tradeService", "",
					"logisticsService", "",
					"packService", "",
					"qualityService", "",
					"specifications", p.specifications,
					"itemDesc", p.itemDesc,
					"created", store.format(p.created),
					"productNo", p.productNo,
					"seeNum", String.valueOf(p.seeNum),
					"evaluationNum1", levels[1],
					"evaluationNum2", levels[2],
					"evaluationNum3", levels[3],
					"producTEtevaluationNum", levels[1] + levels[2] + levels[3],
					"collect", isFavourite(viewer, p) ? 1 : 0,
					"totalSalesNum", String.valueOf(p.totalSalesNum),
					"business", s == null ? null : business(s),
					"freeShipping", p.freeShipping(),
					"video", p.video);
		}

		/** EvaluateInfo shape of a review. */
		public JSONObject review(Review r) {
			Account a = store.users.get(r.userId);
			String name = a == null ? "" : a.displayName();
			return Json.obj(
					"username", r.anonymous ? anonymise(name) : name,
					"star", r.star,
					"commentContent", r.content,
					"image", r.image,
					"created", store.format(r.created),
					"anonymous", r.anonymous ? 1 : 0);
		}

		private static String anonymise(String name) {
			return name.isEmpty() ? "匿名用户" : name.charAt(0) + "***";
		}

		static String money(double v) {
			return String.format(Locale.ROOT, "%.2f", v);
		}

		static int intOf(String s) {
			try {
				return (int) Double.parseDouble(s.trim());
			} catch (RuntimeException e) {
				return 0;
			}
		}

		/** products/products.json: seed products, each with its seller account (made here if absent). */
		private void seed() {
			for (Object o : (JSONArray) stubserver.Data.json("products/products.json")) {
				JSONObject j = (JSONObject) o;
				JSONObject sj = j.getJSONObject("seller");
				Account seller = store.userByPhone(sj.getString("phone"));
				if (seller == null) {
					seller = store.addUser(sj.getString("phone"));
					seller.nickname = str(sj.getString("nickname"));
					seller.shopName = str(sj.getString("shopName"));
					seller.address = str(sj.getString("address"));
					seller.lon = sj.getDoubleValue("lon");
					seller.lat = sj.getDoubleValue("lat");
					seller.identityAuthenticationType = sj.getIntValue("identityAuthenticationType");
					seller.vip = sj.getIntValue("vip");
					seller.hotSearch = sj.getIntValue("hotSearch");
				}
				Product p = add(seller, j.getString("title"), j.getLongValue("cid"), j.getDoubleValue("batchPrice"),
						j.getString("batchUnit"));
				p.image = str(j.getString("image"));
				p.batchNum = j.containsKey("batchNum") ? j.getString("batchNum") : "1";
				p.specifications = str(j.getString("specifications"));
				p.itemDesc = str(j.getString("itemDesc"));
				p.freightTemplateEnum = j.containsKey("freightTemplateEnum") ? j.getString("freightTemplateEnum")
						: "WAIT_DISCUSSED";
				p.businessAddress = j.containsKey("businessAddress") ? j.getString("businessAddress")
						: seller.address;
				if (j.containsKey("lon")) {
					p.lon = j.getDoubleValue("lon");
					p.lat = j.getDoubleValue("lat");
				}
				p.totalSalesNum = j.getIntValue("totalSalesNum");
				p.seeNum = j.getIntValue("seeNum");
				p.updated = p.created - j.getIntValue("hoursAgo") * 3600000L;
			}
		}

		private static String str(String s) {
			return s == null ? "" : s;
		}
	}
}
