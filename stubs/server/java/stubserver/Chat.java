// Replacement backend (stand-in for the app's server): chat records, their read state and unread counts (the websocket
// ChatSocket relays and keeps them), and the notices (issue 12).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Chat implements Area {
	/** Content types of a chat message (the app's Constants.CONTENT_TYEPE_*): 0 text … 5 WeChat card. */
	static final int VOICE = 2;
	static final int LAST_TYPE = 5;

	/** One chat message between two users, as relayed by the websocket. */
	public static final class Record {
		/** The sender's message id (its deviceId field), else one made by the server. */
		public final String id;
		public final long senderId;
		public final long receiverId;
		public final String senderName;
		public final String content;
		public final int contentType;
		/** The voice length of a voice message. */
		public final String extend;
		public final long time;
		/** Set once the receiver has seen it (a voice message once it is played). */
		public boolean read;
		/** Users who deleted it from their own view. */
		public final Set<Long> deletedBy = new HashSet<>();

		Record(String id, long senderId, long receiverId, String senderName, String content, int contentType,
				String extend, long time) {
			this.id = id;
			this.senderId = senderId;
			this.receiverId = receiverId;
			this.senderName = senderName;
			this.content = content;
			this.contentType = contentType;
			this.extend = extend;
			this.time = time;
		}

		long partnerOf(long user) {
			return senderId == user ? receiverId : senderId;
		}

		boolean visibleTo(long user) {
			return (senderId == user || receiverId == user) && !deletedBy.contains(user);
		}
	}

	/** The chat's data: every record in the order received. */
	public static final class Data {
		private final Store store;
		public final Map<String, Record> records = new LinkedHashMap<>();
		/** Users with an open websocket session (kept by the websocket). */
		public final Set<Long> online = new HashSet<>();
		/** The websocket, once started. */
		public ChatSocket socket;

		public Data(Store store) {
			this.store = store;
		}

		/** Keeps a message; a repeated id gets a new one made by the server. */
		public Record add(String id, long senderId, long receiverId, String senderName, String content,
				int contentType, String extend) {
			if (id == null || id.isEmpty() || records.containsKey(id)) {
				do {
					id = "m" + store.nextId("chat");
				} while (records.containsKey(id));
			}
			Record r = new Record(id, senderId, receiverId, senderName, content, contentType, extend, store.now());
			records.put(id, r);
			countUnread(receiverId);
			return r;
		}

		/** Messages of the conversation between the two users that the first one still sees, oldest first. */
		public List<Record> conversation(long user, long partner) {
			List<Record> out = new ArrayList<>();
			for (Record r : records.values()) {
				if (r.visibleTo(user) && r.partnerOf(user) == partner) {
					out.add(r);
				}
			}
			return out;
		}

		/** Unread messages from the partner to the user. */
		public int unread(long user, long partner) {
			int n = 0;
			for (Record r : records.values()) {
				if (r.receiverId == user && r.senderId == partner && !r.read && !r.deletedBy.contains(user)) {
					n++;
				}
			}
			return n;
		}

		/** Recounts the user's unread messages into store.unreadChat (read by the sub-account list). */
		void countUnread(long user) {
			int n = 0;
			for (Record r : records.values()) {
				if (r.receiverId == user && !r.read && !r.deletedBy.contains(user)) {
					n++;
				}
			}
			store.unreadChat.put(user, n);
		}

		/** The last message the user sees with each partner, newest conversation first. */
		public List<Record> lastMessages(long user) {
			Map<Long, Record> last = new LinkedHashMap<>();
			for (Record r : records.values()) {
				if (r.visibleTo(user)) {
					last.remove(r.partnerOf(user));
					last.put(r.partnerOf(user), r);
				}
			}
			List<Record> out = new ArrayList<>(last.values());
			java.util.Collections.reverse(out);
			return out;
		}
	}

	/** The notice types of /notices' noticeTypeEnum, by NewsNoticeCode.type. */
	private static final String[] NOTICE_TYPES = {"SYSTEM", "ACTIVITY", "INCOME"};

	private Store store;
	private Data data;
	/** Notices (data/chat/notices.json), newest first. */
	private final List<JSONObject> notices = new ArrayList<>();
	private long timeLabelMs;

	@Override
	public void register(BackendServer server) {
		store = server.store();
		data = store.part(Data.class);
		timeLabelMs = Long.parseLong(stubserver.Data.props("chat/chat.properties").get("time.label.minutes").trim()) * 60000;
		for (Object o : (JSONArray) stubserver.Data.json("chat/notices.json")) {
			notices.add((JSONObject) o);
		}
		notices.sort((a, b) -> b.getString("created").compareTo(a.getString("created")));
		server.route("getchatusers", this::chatUsers);
		server.route("chatrecord", this::chatRecords);
		server.route("recordisread", this::recordIsRead);
		server.route("deletechatrecord", this::deleteRecords);
		server.route("notices", this::notices);
	}

	private Account partner(Request req, String key) {
		long id = req.longParam(key, 0);
		Account p = store.users.get(id);
		if (id == 0 || p == null || p.cancelled) {
			throw Fail.bad("用户不存在");
		}
		return p;
	}

	/** A page of the caller's conversations → ChatUserCode {total, rows: [ChatOrderCode]}. */
	private Object chatUsers(Request req) {
		Account u = req.user();
		int page = Math.max(1, req.intParam("page", 1));
		int rows = Math.max(1, req.intParam("rows", 20));
		List<Record> last = data.lastMessages(u.id);
		JSONArray out = Json.arr();
		for (int i = (page - 1) * rows; i < last.size() && i < page * rows; i++) {
			Record r = last.get(i);
			long pid = r.partnerOf(u.id);
			Account p = store.users.get(pid);
			JSONObject row = Json.obj("userId", String.valueOf(pid),
					"username", p == null ? "" : p.displayName(),
					"headPortrait", p == null ? "" : p.image,
					"content", r.content, "contentType", r.contentType,
					"totalRecords", String.valueOf(data.unread(u.id, pid)),
					"createdate", store.format(r.time),
					"online", data.online.contains(pid) ? 1 : 0,
					"type", p == null ? 0 : p.type,
					"sendUserId", String.valueOf(u.id), "receiveUserId", String.valueOf(pid),
					"advancedCertification", p == null ? 0 : p.advancedCertification);
			out.add(row);
		}
		return Json.page(last.size(), out);
	}

	/**
	 * A page of the conversation with receiveuserId, newest first → MessgeCode {total, rows: [MessageInfo]}. Reading
	 * it marks the messages received as read, except voice messages, which count as read once played.
	 */
	private Object chatRecords(Request req) {
		Account u = req.user();
		Account p = partner(req, "receiveuserId");
		int page = Math.max(1, req.intParam("page", 1));
		int rows = Math.max(1, req.intParam("rows", 20));
		List<Record> conv = data.conversation(u.id, p.id);
		Map<String, Integer> labelled = new LinkedHashMap<>();
		long previous = Long.MIN_VALUE;
		for (Record r : conv) {
			labelled.put(r.id, previous == Long.MIN_VALUE || r.time - previous > timeLabelMs ? 1 : 0);
			previous = r.time;
			if (r.receiverId == u.id && r.contentType != VOICE) {
				r.read = true;
			}
		}
		data.countUnread(u.id);
		JSONArray out = Json.arr();
		for (int i = conv.size() - 1 - (page - 1) * rows; i >= 0 && i > conv.size() - 1 - page * rows; i--) {
			Record r = conv.get(i);
			out.add(Json.obj("id", r.id, "type", r.senderId == u.id ? 2 : 1, "content", r.content,
					"contentType", r.contentType, "voiceTime", r.extend, "isread", r.read ? 1 : 0,
					"sendId", String.valueOf(r.senderId), "receiverId", String.valueOf(r.receiverId),
					"senderName", r.senderName, "time", store.format(r.time), "timeInterval", labelled.get(r.id)));
		}
		return Json.page(conv.size(), out);
	}

	/** The receiver has seen (or played) message id. */
	private Object recordIsRead(Request req) {
		Account u = req.user();
		Record r = data.records.get(req.required("id", "请选择消息"));
		if (r == null || r.receiverId != u.id || r.deletedBy.contains(u.id)) {
			throw Fail.bad("消息不存在");
		}
		r.read = true;
		data.countUnread(u.id);
		return true;
	}

	/** Removes the messages ids (comma-separated) from the caller's view; the other side keeps them. */
	private Object deleteRecords(Request req) {
		Account u = req.user();
		List<Record> found = new ArrayList<>();
		for (String id : req.required("ids", "请选择要删除的消息").split(",")) {
			Record r = data.records.get(id.trim());
			if (r == null || !r.visibleTo(u.id)) {
				throw Fail.bad("消息不存在");
			}
			found.add(r);
		}
		for (Record r : found) {
			r.deletedBy.add(u.id);
		}
		data.countUnread(u.id);
		return new Reply("删除成功", true);
	}

	/** A page of the notices for the platform (noticeTypeEnum ALL or one type), newest first → MsgListCode. */
	private Object notices(Request req) {
		int page = Math.max(1, req.intParam("page", 1));
		int rows = Math.max(1, req.intParam("rows", 20));
		String kind = req.opt("noticeTypeEnum");
		int type = -1;
		if (!kind.isEmpty() && !kind.equals("ALL")) {
			type = java.util.Arrays.asList(NOTICE_TYPES).indexOf(kind);
			if (type < 0) {
				throw Fail.bad("公告类型不正确");
			}
		}
		String platform = req.opt("platform");
		List<JSONObject> shown = new ArrayList<>();
		for (JSONObject n : notices) {
			String p = n.getString("platform");
			if ((type < 0 || n.getIntValue("type") == type) && (p.equals("0") || p.equals(platform))) {
				shown.add(n);
			}
		}
		JSONArray out = Json.arr();
		for (int i = (page - 1) * rows; i < shown.size() && i < page * rows; i++) {
			JSONObject n = shown.get(i);
			out.add(Json.obj("title", n.getString("title"), "content", n.getString("content"),
					"created", n.getString("created"), "type", n.getIntValue("type")));
		}
		return Json.page(shown.size(), out);
	}
}
