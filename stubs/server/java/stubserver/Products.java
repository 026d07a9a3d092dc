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

final class Products implements Area {
	@Override
	public void register(BackendServer s) {
		// The seed products (and their sellers) exist from the start.
		s.store().part(Data.class);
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
		/** 0 in the warehouse (draft), 1 on sale, 2 off the shelf. */
		public int status = 1;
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

		public Data(Store store) {
			this.store = store;
			seed();
		}

		/** A new product of the seller, on sale, with the seller's phone; the caller fills in the rest. */
		public Product add(Account seller) {
			Product p = new Product(store.nextId("product"), seller.id);
			p.phone = seller.phone;
			p.created = store.now();
			p.updated = p.created;
			p.dateListing = store.format(p.created);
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
					"minDifference", "",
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
					"anonymous", r.anonymous ? 2 : 1);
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
			}
		}

		private static String str(String s) {
			return s == null ? "" : s;
		}
	}
}
