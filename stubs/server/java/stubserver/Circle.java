// Replacement backend (stand-in for the app's server): the circle: posts, comments, likes, follows (issue 11).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Circle implements Area {
	/** A post of the circle. */
	public static final class Post {
		public final long id;
		public final long userId;
		public final String content;
		/** Comma-separated image paths (posted as "image", read back as "messageImage"). */
		public final String images;
		public final String video;
		public final String positionAddress;
		public final String lon;
		public final String lat;
		public final long created;
		public boolean deleted;
		/** Liker id → like, in the order given. */
		public final Map<Long, Like> likes = new LinkedHashMap<>();

		Post(long id, long userId, String content, String images, String video, String positionAddress, String lon,
				String lat, long created) {
			this.id = id;
			this.userId = userId;
			this.content = content;
			this.images = images;
			this.video = video;
			this.positionAddress = positionAddress;
			this.lon = lon;
			this.lat = lat;
			this.created = created;
		}
	}

	/** A like of a post; it is also a notice to the post's author until read. */
	public static final class Like {
		public final long id;
		public final long postId;
		public final long userId;
		public final long created;
		public boolean read;

		Like(long id, long postId, long userId, long created) {
			this.id = id;
			this.postId = postId;
			this.userId = userId;
			this.created = created;
		}
	}

	/** A comment on a post (parentId 0) or a reply to a comment; also a notice to whom it answers until read. */
	public static final class Comment {
		public final long id;
		public final long postId;
		/** The comment replied to, 0 for a comment on the post. */
		public final long parentId;
		public final long userId;
		/** Whom it answers: the post's author, or the replied comment's author. */
		public final long toUserId;
		public final String content;
		public final long created;
		public boolean read;

		Comment(long id, long postId, long parentId, long userId, long toUserId, String content, long created) {
			this.id = id;
			this.postId = postId;
			this.parentId = parentId;
			this.userId = userId;
			this.toUserId = toUserId;
			this.content = content;
			this.created = created;
		}
	}

	/** The circle's data. */
	public static final class Data {
		private final Store store;
		public final Map<Long, Post> posts = new LinkedHashMap<>();
		public final Map<Long, Comment> comments = new LinkedHashMap<>();
		/** Follower id → (followed id → since). */
		public final Map<Long, Map<Long, Long>> follows = new LinkedHashMap<>();
		/** The post holding the top slot and until when (epoch ms). */
		public long topPostId;
		public long topUntil;

		public Data(Store store) {
			this.store = store;
			for (Object o : (JSONArray) stubserver.Data.json("circle/posts.json")) {
				JSONObject j = (JSONObject) o;
				Account a = store.userByPhone(j.getString("phone"));
				if (a == null) {
					throw new IllegalStateException("circle/posts.json: unknown phone " + j.getString("phone"));
				}
				add(a, j.getString("content"), str(j.getString("image")), "", str(j.getString("positionAddress")), "",
						"", store.now() - j.getLongValue("minutesAgo") * 60000L);
			}
		}

		public Post add(Account author, String content, String images, String video, String positionAddress,
				String lon, String lat, long created) {
			Post p = new Post(store.nextId("circle_post"), author.id, content, images, video, positionAddress, lon, lat,
					created);
			posts.put(p.id, p);
			return p;
		}

		/** The live post, or a failure. */
		public Post post(long id) {
			Post p = posts.get(id);
			if (p == null || p.deleted) {
				throw Fail.bad("动态不存在或已删除");
			}
			return p;
		}

		public boolean follows(long follower, long followed) {
			Map<Long, Long> m = follows.get(follower);
			return m != null && m.containsKey(followed);
		}

		/** Whether the top slot is held now. */
		public boolean topTaken() {
			return topPostId != 0 && store.now() < topUntil && posts.containsKey(topPostId)
					&& !posts.get(topPostId).deleted;
		}

		public int commentCount(Post p) {
			int n = 0;
			for (Comment c : comments.values()) {
				n += c.postId == p.id ? 1 : 0;
			}
			return n;
		}

		/** Unread likes and comments answering the user (from others). */
		public int unread(long userId) {
			int n = 0;
			for (Post p : posts.values()) {
				if (p.userId == userId && !p.deleted) {
					for (Like l : p.likes.values()) {
						n += !l.read && l.userId != userId ? 1 : 0;
					}
				}
			}
			for (Comment c : comments.values()) {
				n += !c.read && c.toUserId == userId && c.userId != userId && !posts.get(c.postId).deleted ? 1 : 0;
			}
			return n;
		}
	}

	private static String str(String s) {
		return s == null ? "" : s;
	}

	private Store store;

	@Override
	public void register(BackendServer s) {
		store = s.store();
		s.route("friendcircle_new", this::newest);
		s.route("friendcircle_follow", this::following);
		s.route("msg_num", this::msgNum);
	}

	private Data data() {
		return store.part(Data.class);
	}

	// ---------------------------------------------------------------- lists

	/** Newest posts, the pinned one first; optional filters on the author's identity and position and on the place. */
	private Object newest(Request req) {
		Data d = data();
		Account me = req.optUser();
		long identity = req.longParam("userIdentityTypeId", 0);
		long position = req.longParam("userPositionTypeId", 0);
		String place = req.opt("positionAddress");
		List<Post> out = new ArrayList<>();
		for (Post p : d.posts.values()) {
			Account a = store.users.get(p.userId);
			if (p.deleted || a.cancelled || identity != 0 && a.userIdentityTypeId != identity
					|| position != 0 && a.userPositionTypeId != position
					|| !place.isEmpty() && !p.positionAddress.contains(place)) {
				continue;
			}
			out.add(p);
		}
		out.sort((x, y) -> {
			boolean tx = d.topTaken() && x.id == d.topPostId;
			boolean ty = d.topTaken() && y.id == d.topPostId;
			return tx != ty ? (tx ? -1 : 1) : Long.compare(y.created, x.created);
		});
		return page(req, out, me);
	}

	/** Posts of the people the caller follows, newest first. */
	private Object following(Request req) {
		Data d = data();
		Account me = req.user();
		List<Post> out = new ArrayList<>();
		for (Post p : d.posts.values()) {
			if (!p.deleted && !store.users.get(p.userId).cancelled && d.follows(me.id, p.userId)) {
				out.add(p);
			}
		}
		out.sort((x, y) -> Long.compare(y.created, x.created));
		return page(req, out, me);
	}

	private Object msgNum(Request req) {
		return data().unread(req.user().id);
	}

	// ---------------------------------------------------------------- shapes

	/** A page {"total","rows"} of the list, by the request's page (from 1) and rows. */
	private Object page(Request req, List<Post> all, Account me) {
		int page = Math.max(1, req.intParam("page", 1));
		int rows = Math.max(1, req.intParam("rows", 20));
		JSONArray out = Json.arr();
		for (int i = (page - 1) * rows; i < all.size() && i < page * rows; i++) {
			out.add(post(store, all.get(i), me));
		}
		return Json.page(all.size(), out);
	}

	/** The FriendCircleContentCode shape of a post as the caller (may be null) sees it. */
	static JSONObject post(Store store, Post p, Account me) {
		Data d = store.part(Data.class);
		Account a = store.users.get(p.userId);
		boolean taken = d.topTaken();
		Account holder = taken ? store.users.get(d.posts.get(d.topPostId).userId) : null;
		String msg = taken ? store.part(Rules.class).get("top.msg.taken").replace("{name}", holder.displayName())
				: store.part(Rules.class).get("top.msg.free");
		int ut;
		try {
			ut = Integer.parseInt(a.userType);
		} catch (NumberFormatException e) {
			ut = 0;
		}
		return Json.obj(
				"id", p.id,
				"userId", a.id,
				"username", a.displayName(),
				"image", a.image,
				"userType", ut,
				"businessLicenseType", a.businessLicenseType,
				"userIdentityTypeId", a.userIdentityTypeId,
				"userIdentityTypeName", a.userIdentityTypeName,
				"userPositionTypeName", a.userPositionTypeName,
				"content", p.content,
				"messageImage", p.images,
				"lon", p.lon,
				"lat", p.lat,
				"positionAddress", p.positionAddress,
				"created", store.format(p.created),
				"follow", String.valueOf(me != null && d.follows(me.id, a.id)),
				"likeNum", p.likes.size(),
				"likeStatus", String.valueOf(me != null && p.likes.containsKey(me.id)),
				"commentNum", d.commentCount(p),
				"messageType", 0,
				"top", taken && d.topPostId == p.id ? 1 : 0,
				"grap", taken ? 0 : 1,
				"deadline", taken ? String.valueOf(d.topUntil - store.now()) : "",
				"msg", msg,
				"weixinCode", a.weixinCode,
				"video", p.video,
				"billing", a.billing,
				"deposit", a.deposit > 0 ? 1 : 0,
				"vip", a.vip);
	}

	/** circle/circle.properties. */
	public static final class Rules {
		private final Map<String, String> values;

		public Rules(Store store) {
			values = stubserver.Data.props("circle/circle.properties");
		}

		String get(String key) {
			String v = values.get(key);
			if (v == null) {
				throw new IllegalStateException("circle/circle.properties: missing " + key);
			}
			return v.trim();
		}
	}
}
