// Replacement backend (stand-in for the app's server): chat records, unread counts and customer service (issue 12).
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
	/** Content types of a chat message (the app's Constants.CONTENT_TYEPE_*). */
	static final int VOICE = 2;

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

	private Store store;
	private Data data;

	@Override
	public void register(BackendServer server) {
		store = server.store();
		data = store.part(Data.class);
		server.route("getchatusers", this::chatUsers);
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
}
