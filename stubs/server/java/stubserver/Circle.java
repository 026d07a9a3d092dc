// Replacement backend (stand-in for the app's server): the circle: posts, comments, likes, follows (issue 11).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

public final class Circle implements Area {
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
		/** Liker id → like. */
		public final Map<Long, Like> likes = new ConcurrentHashMap<>();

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

	/** The circle's data (changed by the handlers under the store's lock; tests may read it meanwhile). */
	public static final class Data {
		private final Store store;
		/** Id → post, in id order (= the order posted). */
		public final Map<Long, Post> posts = new ConcurrentSkipListMap<>();
		public final Map<Long, Comment> comments = new ConcurrentSkipListMap<>();
		/** Follower id → (followed id → since). */
		public final Map<Long, Map<Long, Long>> follows = new ConcurrentHashMap<>();
		/** User id → when the user last cleared the circle tab's red dot (epoch ms). */
		public final Map<Long, Long> dotCleared = new ConcurrentHashMap<>();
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
		s.route("friendcircle_userlist", this::userPosts);
		s.route("friendmsg_detail", this::detail);
		s.route("addfriendcircle", this::addPost);
		s.route("friendmsg_delete", this::deletePost);
		s.route("add_top", this::addTop);
		s.route("praise_unpraise", this::praise);
		s.route("friendcircle_praise", this::praises);
		s.route("addfirstcomment", this::addComment);
		s.route("addsecondcomment", this::addReply);
		s.route("friendcircle_first_comment", this::comments);
		s.route("friendcircle_second_comment", this::replies);
		s.route("focurs_unfocurs", this::follow);
		s.route("myfocursperson", this::followed);
		s.route("searchuser", this::searchUser);
		s.route("frienduser_detail", this::userDetail);
		s.route("byuserinfo", this::business);
		s.route("msg_num", this::msgNum);
		s.route("msg_list", this::msgList);
		s.route("clear_msg", this::clearMsg);
		s.route("get_reddot", this::reddot);
		s.route("clean_reddot", this::cleanReddot);
	}

	private Data data() {
		return store.part(Data.class);
	}

	/** An open account by id, or a failure. */
	private Account account(String id) {
		Account a;
		try {
			a = store.users.get(Long.parseLong(id.trim()));
		} catch (NumberFormatException e) {
			a = null;
		}
		if (a == null || a.cancelled) {
			throw Fail.bad("用户不存在");
		}
		return a;
	}

	// ---------------------------------------------------------------- lists

	/** Newest posts, the pinned one first; optional filters on the author's identity and position and on the place. */
	private Object newest(Request req) {
		Data d = data();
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
		boolean taken = d.topTaken();
		out.sort((x, y) -> {
			boolean tx = taken && x.id == d.topPostId;
			boolean ty = taken && y.id == d.topPostId;
			return tx != ty ? (tx ? -1 : 1) : Long.compare(y.created, x.created);
		});
		return page(req, out, req.optUser());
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

	/** One user's posts, newest first. */
	private Object userPosts(Request req) {
		Account author = account(req.required("messageUserId", "用户不存在"));
		List<Post> out = new ArrayList<>();
		for (Post p : data().posts.values()) {
			if (!p.deleted && p.userId == author.id) {
				out.add(p);
			}
		}
		out.sort((x, y) -> Long.compare(y.created, x.created));
		return page(req, out, req.optUser());
	}

	private Object detail(Request req) {
		return post(store, data().post(req.longParam("id", 0)), req.optUser());
	}

	// ---------------------------------------------------------------- posting

	private Object addPost(Request req) {
		Account me = req.user();
		String content = req.opt("content");
		if (content.isEmpty()) {
			throw Fail.bad("请输入内容");
		}
		if (content.length() > 2048) {
			throw Fail.bad("内容长度为1-2048！");
		}
		if (me.weixinCard != 1) {
			throw Fail.bad("发布农友圈需要开通微信名片");
		}
		if (!Boolean.parseBoolean(me.perfect())) {
			throw Fail.bad("发布农友圈需要完善个人信息");
		}
		List<String> images = new ArrayList<>();
		for (String path : req.opt("image").split(",")) {
			if (!path.trim().isEmpty()) {
				images.add(ownUpload(me, path.trim()));
			}
		}
		if (images.isEmpty()) {
			throw Fail.bad("图片不能为空");
		}
		String video = req.has("video") ? ownUpload(me, req.opt("video")) : "";
		Post p = data().add(me, content, String.join(",", images), video, req.opt("positionAddress"), req.opt("lon"),
				req.opt("lat"), store.now());
		return new Reply("发布成功", p.id);
	}

	/** The path of a file the user uploaded for the circle, or a failure. */
	private String ownUpload(Account me, String path) {
		Store.StoredFile f = store.files.get(path);
		if (f == null || f.ownerId != me.id || !f.kind.equals("upload_friendcircle_pic")) {
			throw Fail.bad("图片不存在，请重新上传");
		}
		return path;
	}

	/** The author deletes a post (the top slot is freed with it). */
	private Object deletePost(Request req) {
		Account me = req.user();
		Data d = data();
		Post p = d.post(req.longParam("id", 0));
		if (p.userId != me.id) {
			throw Fail.bad("只能删除自己的动态");
		}
		p.deleted = true;
		if (d.topPostId == p.id) {
			d.topPostId = 0;
			d.topUntil = 0;
		}
		return new Reply("删除成功", null);
	}

	/** A gold or diamond member grabs the free top slot for one of his posts. */
	private Object addTop(Request req) {
		Account me = req.user();
		Data d = data();
		Post p = d.post(req.longParam("friendCircleMessageId", 0));
		if (me.vip != 2 && me.vip != 3) {
			throw Fail.bad("开通黄金会员可参与抢置顶");
		}
		if (p.userId != me.id) {
			throw Fail.bad("只能置顶自己的动态");
		}
		if (d.topTaken()) {
			throw Fail.bad("置顶位已被抢占，请稍后再试");
		}
		d.topPostId = p.id;
		d.topUntil = store.now() + Long.parseLong(store.part(Rules.class).get("top.minutes")) * 60000L;
		return new Reply("置顶成功", null);
	}

	// ---------------------------------------------------------------- likes and comments

	/** Likes the post, or takes the like back. */
	private Object praise(Request req) {
		Account me = req.user();
		Post p = data().post(req.longParam("friendCircleMessageId", 0));
		if (p.likes.remove(me.id) != null) {
			return new Reply("已取消点赞", false);
		}
		p.likes.put(me.id, new Like(store.nextId("circle_like"), p.id, me.id, store.now()));
		return new Reply("点赞成功", true);
	}

	private Object praises(Request req) {
		Post p = data().post(req.longParam("friendCircleMessageId", 0));
		List<Like> all = new ArrayList<>(p.likes.values());
		all.sort((x, y) -> Long.compare(y.created, x.created));
		JSONArray rows = Json.arr();
		for (Like l : slice(req, all)) {
			Account a = store.users.get(l.userId);
			rows.add(Json.obj("id", l.id, "friendCircleMessageId", p.id, "fromUid", a.id, "fromUidName",
					a.displayName(), "fromUidImage", a.image, "toUid", p.userId, "likeTime", store.format(l.created),
					"readStatus", l.read ? 1 : 0, "created", store.format(l.created)));
		}
		return Json.page(all.size(), rows);
	}

	private Object addComment(Request req) {
		Account me = req.user();
		Data d = data();
		Post p = d.post(req.longParam("friendCircleMessageId", 0));
		String content = req.required("content", "评论内容不能为空");
		Comment c = new Comment(store.nextId("circle_comment"), p.id, 0, me.id, p.userId, content, store.now());
		d.comments.put(c.id, c);
		return new Reply("评论成功", c.id);
	}

	private Object addReply(Request req) {
		Account me = req.user();
		Data d = data();
		Comment parent = d.comments.get(req.longParam("friendCircleMessageCommentId", 0));
		if (parent == null || parent.parentId != 0) {
			throw Fail.bad("评论不存在");
		}
		d.post(parent.postId);
		String content = req.required("content", "回复内容不能为空");
		Comment c = new Comment(store.nextId("circle_comment"), parent.postId, parent.id, me.id, parent.userId, content,
				store.now());
		d.comments.put(c.id, c);
		return new Reply("回复成功", c.id);
	}

	/** Comments on the post, newest first, each with its number of replies. */
	private Object comments(Request req) {
		Data d = data();
		Post p = d.post(req.longParam("friendCircleMessageId", 0));
		List<Comment> all = new ArrayList<>();
		for (Comment c : d.comments.values()) {
			if (c.postId == p.id && c.parentId == 0) {
				all.add(c);
			}
		}
		all.sort((x, y) -> Long.compare(y.id, x.id));
		JSONArray rows = Json.arr();
		for (Comment c : slice(req, all)) {
			Account a = store.users.get(c.userId);
			int replies = 0;
			for (Comment r : d.comments.values()) {
				replies += r.parentId == c.id ? 1 : 0;
			}
			rows.add(Json.obj("id", c.id, "friendCircleMessageId", p.id, "content", c.content, "commentUserId", a.id,
					"commentUserName", a.displayName(), "commentNickName", a.nickname, "commentImage", a.image,
					"likeCount", 0, "likeStatus", "false", "replyCount", replies, "created", store.format(c.created)));
		}
		return Json.page(all.size(), rows);
	}

	/** Replies to a comment, newest first. */
	private Object replies(Request req) {
		Data d = data();
		Comment parent = d.comments.get(req.longParam("friendCircleMessageCommentId", 0));
		if (parent == null || parent.parentId != 0) {
			throw Fail.bad("评论不存在");
		}
		d.post(parent.postId);
		List<Comment> all = new ArrayList<>();
		for (Comment c : d.comments.values()) {
			if (c.parentId == parent.id) {
				all.add(c);
			}
		}
		all.sort((x, y) -> Long.compare(y.id, x.id));
		JSONArray rows = Json.arr();
		for (Comment c : slice(req, all)) {
			Account from = store.users.get(c.userId);
			rows.add(Json.obj("id", c.id, "commentId", parent.id, "fromUserName", from.displayName(), "fromImage",
					from.image, "toUserName", store.users.get(c.toUserId).displayName(), "content", c.content,
					"created", store.format(c.created), "likeCount", 0, "likeStatus", "false"));
		}
		return Json.page(all.size(), rows);
	}

	// ---------------------------------------------------------------- people

	/** Follows the user, or stops following him. */
	private Object follow(Request req) {
		Account me = req.user();
		Account other = account(req.required("toUid", "用户不存在"));
		if (other.id == me.id) {
			throw Fail.bad("不能关注自己");
		}
		Map<Long, Long> mine = data().follows.computeIfAbsent(me.id, k -> new ConcurrentHashMap<>());
		if (mine.remove(other.id) != null) {
			return new Reply("取消成功", false);
		}
		mine.put(other.id, store.now());
		return new Reply("关注成功", true);
	}

	/** The people a user follows, latest first; "follow" tells whether the caller follows each. */
	private Object followed(Request req) {
		Account owner = account(req.required("messageUserId", "用户不存在"));
		Account me = req.optUser();
		List<Map.Entry<Long, Long>> all = new ArrayList<>();
		Map<Long, Long> m = data().follows.get(owner.id);
		if (m != null) {
			for (Map.Entry<Long, Long> e : m.entrySet()) {
				if (!store.users.get(e.getKey()).cancelled) {
					all.add(e);
				}
			}
		}
		all.sort((x, y) -> Long.compare(y.getValue(), x.getValue()));
		JSONArray rows = Json.arr();
		for (Map.Entry<Long, Long> e : slice(req, all)) {
			rows.add(person(store.users.get(e.getKey()), me, e.getValue()));
		}
		return Json.page(all.size(), rows);
	}

	/** People whose name, nickname, ID or phone contains the words searched. */
	private Object searchUser(Request req) {
		Account me = req.user();
		String q = req.required("queryString", "搜索内容为空");
		List<Account> all = new ArrayList<>();
		for (Account a : store.users.values()) {
			if (a.cancelled || a.service || a.id == me.id) {
				continue;
			}
			if (a.nickname.contains(q) || a.username.contains(q) || String.valueOf(a.cardId).equals(q)
					|| a.phone.equals(q)) {
				all.add(a);
			}
		}
		JSONArray rows = Json.arr();
		for (Account a : slice(req, all)) {
			rows.add(person(a, me, a.created));
		}
		return rows;
	}

	private Object userDetail(Request req) {
		Account a = account(req.required("detailUserId", "用户不存在"));
		Account me = req.optUser();
		JSONObject o = a.toFriendUser(String.valueOf(me != null && data().follows(me.id, a.id)), "");
		o.put("username", a.displayName()); // the name the circle shows for him
		return o;
	}

	/** The user's shop card (BusinessInfo); the phone is not handed out, an empty shop name or address is null. */
	private Object business(Request req) {
		Account a = account(req.required("userId", "用户不存在"));
		int ut;
		try {
			ut = Integer.parseInt(a.userType);
		} catch (NumberFormatException e) {
			ut = 0;
		}
		return Json.obj("id", String.valueOf(a.id), "username", a.displayName(), "phone", a.phone, "email", a.email,
				"created", store.format(a.created), "updated", store.format(a.updated), "userType", ut, "type", a.type,
				"image", a.image, "typeName", a.typeName, "identityAuthenticationType", a.identityAuthenticationType,
				"businessLicenseType", a.businessLicenseType, "vip", a.vip, "userIdentityTypeId", a.userIdentityTypeId,
				"userIdentityTypeName", a.userIdentityTypeName, "billing", a.billing, "deposit", a.deposit > 0 ? 1 : 0,
				"weixinCard", a.weixinCard, "shopName", a.shopName.isEmpty() ? null : a.shopName,
				"address", a.address.isEmpty() ? null : a.address, "weixinCode", a.weixinCode,
				"nickname", a.nickname, "userPositionTypeName", a.userPositionTypeName);
	}

	/** The MyFocursPersonInfo shape. */
	private JSONObject person(Account a, Account me, long since) {
		return Json.obj("userId", a.id, "username", a.displayName(), "nickName", a.nickname, "image", a.image,
				"userIdentityTypeId", a.userIdentityTypeId, "userIdentityTypeName", a.userIdentityTypeName,
				"identityAuthenticationType", a.identityAuthenticationType, "businessLicenseType",
				a.businessLicenseType, "follow", String.valueOf(me != null && data().follows(me.id, a.id)),
				"cardId", a.cardId, "distance", "", "advancedCertification", a.advancedCertification,
				"userPositionTypeName", a.userPositionTypeName, "searchContent", "", "created", store.format(since));
	}

	// ---------------------------------------------------------------- notices

	private Object msgNum(Request req) {
		return data().unread(req.user().id);
	}

	/** The circle tab's red dot: on while there are posts of others newer than the caller's last clear. */
	private Object reddot(Request req) {
		Account me = req.user();
		long cleared = data().dotCleared.getOrDefault(me.id, 0L);
		for (Post p : data().posts.values()) {
			if (!p.deleted && p.userId != me.id && p.created >= cleared) {
				return true;
			}
		}
		return false;
	}

	private Object cleanReddot(Request req) {
		data().dotCleared.put(req.user().id, store.now());
		return new Reply("操作成功", null);
	}

	/** Unread likes, comments and replies addressed to the caller, newest first. */
	private Object msgList(Request req) {
		Account me = req.user();
		Data d = data();
		List<Object[]> all = new ArrayList<>(); // {created, notice}
		for (Post p : d.posts.values()) {
			if (p.userId != me.id || p.deleted) {
				continue;
			}
			for (Like l : p.likes.values()) {
				if (!l.read && l.userId != me.id) {
					all.add(new Object[] {l.created, notice(l.id, p, 0, l.userId, me.id, "", l.created)});
				}
			}
		}
		for (Comment c : d.comments.values()) {
			Post p = d.posts.get(c.postId);
			if (!c.read && c.toUserId == me.id && c.userId != me.id && !p.deleted) {
				all.add(new Object[] {c.created, notice(c.id, p, c.parentId == 0 ? 1 : 2, c.userId, c.toUserId,
						c.content, c.created)});
			}
		}
		all.sort((x, y) -> Long.compare((Long) y[0], (Long) x[0]));
		JSONArray rows = Json.arr();
		for (Object[] o : all) {
			rows.add(o[1]);
		}
		return rows;
	}

	/** The MsgContentCode shape; topicType 0 like, 1 comment, 2 reply. */
	private JSONObject notice(long id, Post p, int topicType, long from, long to, String comment, long created) {
		Account f = store.users.get(from);
		Account t = store.users.get(to);
		return Json.obj("id", id, "friendCircleMessageId", p.id, "topicType", topicType, "fromUserName",
				f.displayName(), "fromUserProfile", f.image, "toUserName", t.displayName(), "toUserProfile", t.image,
				"commentContent", comment, "messageContent", p.content, "messageImage", p.images,
				"created", store.format(created), "timeBefore", before(created));
	}

	private String before(long t) {
		long m = Math.max(0, store.now() - t) / 60000L;
		return m < 1 ? "刚刚" : m < 60 ? m + "分钟前" : m < 1440 ? m / 60 + "小时前" : m / 1440 + "天前";
	}

	/** Marks the caller's notices read: comment and reply ids, like ids (comma-separated). */
	private Object clearMsg(Request req) {
		Account me = req.user();
		Data d = data();
		for (String id : req.opt("commentIds").split(",")) {
			Comment c = id.trim().isEmpty() ? null : d.comments.get(parseId(id));
			if (c != null && c.toUserId == me.id) {
				c.read = true;
			}
		}
		for (String id : req.opt("likeIds").split(",")) {
			if (id.trim().isEmpty()) {
				continue;
			}
			long lid = parseId(id);
			for (Post p : d.posts.values()) {
				for (Like l : p.likes.values()) {
					if (l.id == lid && p.userId == me.id) {
						l.read = true;
					}
				}
			}
		}
		return new Reply("操作成功", null);
	}

	private static long parseId(String id) {
		try {
			return Long.parseLong(id.trim());
		} catch (NumberFormatException e) {
			throw Fail.bad("参数格式错误: " + id.trim());
		}
	}

	// ---------------------------------------------------------------- shapes

	/** The request's page (from 1) of rows of the list. */
	private static <T> List<T> slice(Request req, List<T> all) {
		int page = Math.max(1, req.intParam("page", 1));
		int rows = Math.max(1, req.intParam("rows", 20));
		long from = (long) (page - 1) * rows;
		return from >= all.size() ? new ArrayList<>() : all.subList((int) from, (int) Math.min(all.size(), from + rows));
	}

	/** A page {"total","rows"} of posts. */
	private Object page(Request req, List<Post> all, Account me) {
		JSONArray out = Json.arr();
		for (Post p : slice(req, all)) {
			out.add(post(store, p, me));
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
