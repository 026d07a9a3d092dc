// Replacement backend (stand-in for the app's server): everything the server knows, in memory (accounts, tokens, codes, uploads, catalogues, config).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.LongSupplier;

public final class Store {
	// ---------------------------------------------------------------- records

	/** The SMS code last sent to a phone (one per phone, the latest wins). */
	public static final class SmsCode {
		public final String phone;
		public final String code;
		public final long codeId;
		public final String type;
		public final long sent;
		/** Set once the code has been used (it still marks the time of the last sending). */
		public boolean used;

		public SmsCode(String phone, String code, long codeId, String type, long sent) {
			this.phone = phone;
			this.code = code;
			this.codeId = codeId;
			this.type = type;
			this.sent = sent;
		}
	}

	/** A key handed out by /encryptionkey. */
	public static final class EncryptionKey {
		public final String key;
		public final String typeCode;
		public final long userId;
		public final long created;

		public EncryptionKey(String key, String typeCode, long userId, long created) {
			this.key = key;
			this.typeCode = typeCode;
			this.userId = userId;
			this.created = created;
		}
	}

	/** An uploaded file, served back under /files/&lt;path&gt;. */
	public static final class StoredFile {
		/** Relative path (starts with "user/"), as returned to the app. */
		public final String path;
		public final byte[] bytes;
		public final String contentType;
		public final String originalName;
		public final long ownerId;
		/** Route it came through, e.g. "upload_pic". */
		public final String kind;
		/** The request's own fields (productNo, orderId, receiverId, flagFolder …). */
		public final Map<String, String> fields;
		public final long created;

		public StoredFile(String path, byte[] bytes, String contentType, String originalName, long ownerId,
				String kind, Map<String, String> fields, long created) {
			this.path = path;
			this.bytes = bytes;
			this.contentType = contentType;
			this.originalName = originalName;
			this.ownerId = ownerId;
			this.kind = kind;
			this.fields = fields;
			this.created = created;
		}
	}

	/** A node of the category tree (data file categories.json). */
	public static final class Category {
		public final long id;
		public final long parentId;
		public final String name;
		public final String icon;
		/** Text of a recommended (seasonal) category, "" when not recommended. */
		public final String recommend;
		public final int sortOrder;
		/** "/first/second/…/id/", e.g. "/1001/100101/10010101/"; characters 1..4 are the first-level id. */
		public final String typeLayer;
		/** Id of the first-level ancestor (itself on the first level; 0 for the root). */
		public final long topId;
		public final List<Category> children = new ArrayList<>();

		Category(long id, long parentId, String name, String icon, String recommend, int sortOrder,
				String typeLayer, long topId) {
			this.id = id;
			this.parentId = parentId;
			this.name = name;
			this.icon = icon;
			this.recommend = recommend;
			this.sortOrder = sortOrder;
			this.typeLayer = typeLayer;
			this.topId = topId;
		}
	}

	/** An entry of a simple catalogue (identities, positions). */
	public static final class Named {
		public final long id;
		public final String name;
		public final int status;

		Named(long id, String name, int status) {
			this.id = id;
			this.name = name;
			this.status = status;
		}
	}

	public static final class PayMethod {
		public final int id;
		/** 1 WeChat, 2 Alipay, 3 offline. */
		public final int paymentType;
		public final String remarks;
		public final String image;
		public final int status;
		public final int isDefault;

		PayMethod(int id, int paymentType, String remarks, String image, int status, int isDefault) {
			this.id = id;
			this.paymentType = paymentType;
			this.remarks = remarks;
			this.image = image;
			this.status = status;
			this.isDefault = isDefault;
		}
	}

	/** An article page (data/articles/index.properties). */
	public static final class Article {
		public final int categoryId;
		public final String file;
		public final String title;

		Article(int categoryId, String file, String title) {
			this.categoryId = categoryId;
			this.file = file;
			this.title = title;
		}
	}

	// ---------------------------------------------------------------- state

	/** server.properties. */
	public final Map<String, String> settings;
	/** config.properties in file order (values still hold ${…} placeholders). */
	public final Map<String, String> config;
	/** Extra ${name} placeholders for config values (besides ${base} and ${base_port}). */
	public final Map<String, String> configVars = new HashMap<>();
	/** Time source (epoch ms); tests may replace it. */
	public LongSupplier clock = System::currentTimeMillis;
	public final Random random = new SecureRandom();

	public final Map<Long, Account> users = new LinkedHashMap<>();
	/** Phone → id of the open (not cancelled) account. */
	private final Map<String, Long> phones = new HashMap<>();
	/** Token → user id. */
	public final Map<String, Long> tokens = new HashMap<>();
	/** Phone → the SMS code last sent to it. */
	public final Map<String, SmsCode> smsCodes = new HashMap<>();
	public final Map<String, EncryptionKey> encryptionKeys = new HashMap<>();
	/** Relative path → uploaded file. */
	public final Map<String, StoredFile> files = new LinkedHashMap<>();
	public final List<ScreenAd> screenAds = new ArrayList<>();
	/** Rotation position among the showable screen ads. */
	public int showAdCursor;
	/** User id → unread chat messages (kept by the chat; shown in the sub-account list). */
	public final Map<Long, Integer> unreadChat = new HashMap<>();

	public final Category categoryRoot;
	public final Map<Long, Category> categories = new LinkedHashMap<>();
	/** First-level category id (as text) or "default" → unit names. */
	public final Map<String, List<String>> units = new LinkedHashMap<>();
	public final List<Named> identities = new ArrayList<>();
	public final List<Named> positions = new ArrayList<>();
	public final List<PayMethod> payMethods = new ArrayList<>();
	public final Map<Integer, Article> articles = new LinkedHashMap<>();

	private final Map<String, AtomicLong> ids = new HashMap<>();

	public Store() {
		settings = Data.props("server.properties");
		config = Data.props("config.properties");
		categoryRoot = new Category(1, 0, "全部", "", "", 0, "/", 0);
		categories.put(categoryRoot.id, categoryRoot);
		loadCategories(categoryRoot, (JSONArray) Data.json("categories.json"), "/");
		JSONObject u = (JSONObject) Data.json("units.json");
		for (String k : u.keySet()) {
			units.put(k, u.getJSONArray(k).toJavaList(String.class));
		}
		for (Object o : (JSONArray) Data.json("identities.json")) {
			JSONObject j = (JSONObject) o;
			identities.add(new Named(j.getLongValue("id"), j.getString("typename"), j.getIntValue("status")));
		}
		for (Object o : (JSONArray) Data.json("positions.json")) {
			JSONObject j = (JSONObject) o;
			positions.add(new Named(j.getLongValue("id"), j.getString("positionName"), j.getIntValue("status")));
		}
		for (Object o : (JSONArray) Data.json("paymethods.json")) {
			JSONObject j = (JSONObject) o;
			payMethods.add(new PayMethod(j.getIntValue("id"), j.getIntValue("paymentType"), j.getString("remarks"),
					j.getString("image"), j.getIntValue("status"), j.getIntValue("isdefalutpay")));
		}
		for (Map.Entry<String, String> e : Data.props("articles/index.properties").entrySet()) {
			String[] v = e.getValue().split("\\|", 2);
			int cid = Integer.parseInt(e.getKey().trim());
			articles.put(cid, new Article(cid, v[0].trim(), v.length > 1 ? v[1].trim() : ""));
		}
		loadUsers((JSONArray) Data.json("users.json"));
	}

	private void loadCategories(Category parent, JSONArray nodes, String layer) {
		int order = 0;
		for (Object o : nodes) {
			JSONObject j = (JSONObject) o;
			long id = j.getLongValue("id");
			String l = layer + id + "/";
			Category c = new Category(id, parent.id, j.getString("name"), str(j.getString("icon")),
					str(j.getString("recommend")), ++order, l, parent == categoryRoot ? id : parent.topId);
			parent.children.add(c);
			categories.put(id, c);
			JSONArray kids = j.getJSONArray("children");
			if (kids != null) {
				loadCategories(c, kids, l);
			}
		}
	}

	private void loadUsers(JSONArray seeds) {
		List<JSONObject> subs = new ArrayList<>();
		for (Object o : seeds) {
			JSONObject j = (JSONObject) o;
			if (j.getString("parent") != null) {
				subs.add(j);
				continue;
			}
			Account a = addUser(j.getString("phone"));
			seed(a, j);
		}
		for (JSONObject j : subs) {
			Account master = userByPhone(j.getString("parent"));
			if (master == null) {
				throw new IllegalStateException("users.json: unknown parent " + j.getString("parent"));
			}
			seed(addSubAccount(master, j.getString("phone"), str(j.getString("nickname"))), j);
		}
	}

	private void seed(Account a, JSONObject j) {
		if (j.getString("password") != null) {
			a.passwordMd5 = md5(j.getString("password"));
		}
		if (j.getString("nickname") != null) {
			a.nickname = j.getString("nickname");
		}
		if (j.getString("username") != null) {
			a.username = j.getString("username");
		}
		a.service = j.getBooleanValue("service");
	}

	private static String str(String s) {
		return s == null ? "" : s;
	}

	// ---------------------------------------------------------------- helpers

	/** Each area's own data, made on first use from its (Store) constructor, so areas can reach each other's. */
	private final Map<Class<?>, Object> parts = new HashMap<>();

	public synchronized <T> T part(Class<T> type) {
		Object p = parts.get(type);
		if (p == null) {
			try {
				p = type.getDeclaredConstructor(Store.class).newInstance(this);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			parts.put(type, p);
		}
		return type.cast(p);
	}

	public long now() {
		return clock.getAsLong();
	}

	/** "yyyy-MM-dd HH:mm:ss" in the default time zone; "" for 0. */
	public String format(long ms) {
		return ms == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
	}

	public String setting(String key, String def) {
		String v = settings.get(key);
		return v == null || v.trim().isEmpty() ? def : v.trim();
	}

	public int intSetting(String key, int def) {
		try {
			return Integer.parseInt(setting(key, String.valueOf(def)));
		} catch (NumberFormatException e) {
			return def;
		}
	}

	/** Next id of a kind ("user", "sms", "file" …), starting at 1. */
	public long nextId(String kind) {
		AtomicLong c = ids.get(kind);
		if (c == null) {
			c = new AtomicLong();
			ids.put(kind, c);
		}
		return c.incrementAndGet();
	}

	public String randomString(int length, String alphabet) {
		StringBuilder sb = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
		}
		return sb.toString();
	}

	public static final String ALNUM = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
	public static final String HEX = "0123456789abcdef";

	/** Lower-case hex MD5 of the UTF-8 text. */
	public static String md5(String text) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : d) {
				sb.append(HEX.charAt((b >> 4) & 15)).append(HEX.charAt(b & 15));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	// ---------------------------------------------------------------- accounts

	public Account userByToken(String token) {
		if (token == null || token.isEmpty()) {
			return null;
		}
		Long id = tokens.get(token);
		return id == null ? null : users.get(id);
	}

	/** The open account with this phone, or null. */
	public Account userByPhone(String phone) {
		Long id = phones.get(phone);
		return id == null ? null : users.get(id);
	}

	/** Creates an ordinary account for a free phone. */
	public Account addUser(String phone) {
		if (phones.containsKey(phone)) {
			throw new IllegalStateException("phone taken: " + phone);
		}
		Account a = new Account(nextId("user"), phone, now());
		a.username = "用户" + phone.substring(Math.max(0, phone.length() - 4));
		a.invitationCode = newInvitationCode();
		users.put(a.id, a);
		phones.put(phone, a.id);
		return a;
	}

	private String newInvitationCode() {
		while (true) {
			String c = randomString(6, "ABCDEFGHJKLMNPQRSTUVWXYZ23456789");
			boolean taken = false;
			for (Account a : users.values()) {
				taken |= a.invitationCode.equals(c);
			}
			if (!taken) {
				return c;
			}
		}
	}

	public Account userByInvitationCode(String code) {
		for (Account a : users.values()) {
			if (!a.cancelled && a.invitationCode.equalsIgnoreCase(code)) {
				return a;
			}
		}
		return null;
	}

	/** Makes a sub-account under the master (the master becomes userType "2"). */
	public Account addSubAccount(Account master, String phone, String nickname) {
		Account s = addUser(phone);
		s.parentId = master.id;
		s.type = 3;
		s.typeName = "子账号";
		s.nickname = nickname == null ? "" : nickname;
		master.userType = "2";
		master.typeName = "主账号";
		return s;
	}

	/** The account group (master first, then its sub-accounts); just the account when it has none. */
	public List<Account> group(Account a) {
		Account master = a.parentId != 0 ? users.get(a.parentId) : a;
		List<Account> out = new ArrayList<>();
		if (master == null) {
			out.add(a);
			return out;
		}
		out.add(master);
		for (Account u : users.values()) {
			if (u.parentId == master.id && !u.cancelled) {
				out.add(u);
			}
		}
		return out;
	}

	/** A new random token bound to the account. */
	public String issueToken(Account a) {
		String t = randomString(32, HEX);
		tokens.put(t, a.id);
		return t;
	}

	/** Drops the account's tokens except {@code keep} (may be null). */
	public void revokeTokens(Account a, String keep) {
		for (Iterator<Map.Entry<String, Long>> it = tokens.entrySet().iterator(); it.hasNext(); ) {
			Map.Entry<String, Long> e = it.next();
			if (e.getValue() == a.id && !e.getKey().equals(keep)) {
				it.remove();
			}
		}
	}

	public void changePhone(Account a, String phone) {
		if (phones.containsKey(phone)) {
			throw new IllegalStateException("phone taken: " + phone);
		}
		phones.remove(a.phone);
		a.phone = phone;
		phones.put(phone, a.id);
	}

	/** Closes the account: its phone is free again. */
	public void cancel(Account a) {
		a.cancelled = true;
		phones.remove(a.phone);
	}

	public List<Account> serviceAccounts() {
		List<Account> out = new ArrayList<>();
		for (Account a : users.values()) {
			if (a.service && !a.cancelled) {
				out.add(a);
			}
		}
		return Collections.unmodifiableList(out);
	}
}
