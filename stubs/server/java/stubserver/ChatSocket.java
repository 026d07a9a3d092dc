// Replacement backend (stand-in for the app's server): the chat websocket. Frames are the app's protobuf Model
// (MessageProto) with a MessageBody inside a chat message: cmd 1 online (the token binds the session to its user),
// cmd 2 heartbeat (sent by the server, answered by the app), cmd 5 message (kept as a record, relayed to the receiver).
package stubserver;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import org.java_websocket.WebSocket;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ChatSocket extends WebSocketServer {
	static final int ONLINE = 1;
	static final int HEARTBEAT = 2;
	static final int MESSAGE = 5;
	/** Close code for a session whose token is unknown or that sends before going online. */
	static final int UNAUTHORIZED = 4001;

	/** The Model fields the chat uses (field numbers of MessageProto.Model). */
	static final class Frame {
		String deviceId = "";
		int cmd;
		String sender = "";
		String senderId = "";
		String senderName = "";
		String receiverId = "";
		String receiverName = "";
		int msgtype;
		String platform = "";
		String token = "";
		String timeStamp = "";
		ByteString content = ByteString.EMPTY;

		static Frame parse(ByteBuffer bytes) throws IOException {
			CodedInputStream in = CodedInputStream.newInstance(bytes);
			Frame f = new Frame();
			for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
				switch (WireFormat.getTagFieldNumber(tag)) {
					case 1: f.deviceId = in.readString(); break;
					case 2: f.cmd = in.readUInt32(); break;
					case 3: f.sender = in.readString(); break;
					case 4: f.senderId = in.readString(); break;
					case 5: f.senderName = in.readString(); break;
					case 7: f.receiverId = in.readString(); break;
					case 8: f.receiverName = in.readString(); break;
					case 10: f.msgtype = in.readUInt32(); break;
					case 11: f.platform = in.readString(); break;
					case 12: f.token = in.readString(); break;
					case 13: f.timeStamp = in.readString(); break;
					case 17: f.content = in.readBytes(); break;
					default: in.skipField(tag);
				}
			}
			return f;
		}

		byte[] toBytes() {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			CodedOutputStream out = CodedOutputStream.newInstance(bytes);
			try {
				string(out, 1, deviceId);
				if (cmd != 0) {
					out.writeUInt32(2, cmd);
				}
				string(out, 3, sender);
				string(out, 4, senderId);
				string(out, 5, senderName);
				string(out, 7, receiverId);
				string(out, 8, receiverName);
				if (msgtype != 0) {
					out.writeUInt32(10, msgtype);
				}
				string(out, 11, platform);
				string(out, 12, token);
				string(out, 13, timeStamp);
				if (!content.isEmpty()) {
					out.writeBytes(17, content);
				}
				out.flush();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			return bytes.toByteArray();
		}
	}

	/** MessageBodyProto.MessageBody: content = 1, type = 2, extend = 3. */
	static final class Body {
		String content = "";
		int type;
		String extend = "";

		static Body parse(ByteString bytes) throws IOException {
			CodedInputStream in = bytes.newCodedInput();
			Body b = new Body();
			for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
				switch (WireFormat.getTagFieldNumber(tag)) {
					case 1: b.content = in.readString(); break;
					case 2: b.type = in.readUInt32(); break;
					case 3: b.extend = in.readString(); break;
					default: in.skipField(tag);
				}
			}
			return b;
		}

		ByteString toByteString() {
			ByteString.Output bytes = ByteString.newOutput();
			CodedOutputStream out = CodedOutputStream.newInstance(bytes);
			try {
				string(out, 1, content);
				if (type != 0) {
					out.writeUInt32(2, type);
				}
				string(out, 3, extend);
				out.flush();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			return bytes.toByteString();
		}
	}

	private static void string(CodedOutputStream out, int field, String value) throws IOException {
		if (value != null && !value.isEmpty()) {
			out.writeString(field, value);
		}
	}

	/** What the server knows of one connection. */
	private static final class Session {
		/** 0 until the online frame named a valid token. */
		long userId;
		/** When the connection last spoke (ms). */
		long lastSeen;
	}

	private final Store store;
	private final Chat.Data data;
	private final long heartbeatMs;
	private final CountDownLatch started = new CountDownLatch(1);
	private final Map<Long, Set<WebSocket>> sessions = new HashMap<>();
	private ScheduledExecutorService timer;

	private ChatSocket(Store store, long heartbeatMs) {
		super(new InetSocketAddress("127.0.0.1", 0));
		this.store = store;
		this.data = store.part(Chat.Data.class);
		this.heartbeatMs = heartbeatMs;
		setReuseAddr(true);
	}

	/**
	 * Starts the websocket on a free port and publishes the port as ${chat_port}, which the config key "chat"
	 * uses; the heartbeat runs every chat.heartbeat.seconds (data/chat/chat.properties).
	 */
	static ChatSocket start(Store store) {
		String seconds = Data.props("chat/chat.properties").get("heartbeat.seconds");
		ChatSocket s = new ChatSocket(store, Long.parseLong(seconds == null ? "60" : seconds.trim()) * 1000);
		s.start();
		try {
			if (!s.started.await(10, TimeUnit.SECONDS)) {
				throw new IllegalStateException("chat websocket did not start");
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new IllegalStateException(e);
		}
		synchronized (store) {
			store.configVars.put("chat_port", String.valueOf(s.getPort()));
			store.part(Chat.Data.class).socket = s;
		}
		s.timer = Executors.newSingleThreadScheduledExecutor(r -> {
			Thread t = new Thread(r, "stubserver-chat-heartbeat");
			t.setDaemon(true);
			return t;
		});
		s.timer.scheduleAtFixedRate(s::heartbeat, s.heartbeatMs, s.heartbeatMs, TimeUnit.MILLISECONDS);
		return s;
	}

	void shutdown() {
		timer.shutdownNow();
		try {
			stop(1000);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	@Override
	public void onStart() {
		started.countDown();
	}

	@Override
	public void onOpen(WebSocket conn, ClientHandshake handshake) {
		String path = handshake.getResourceDescriptor();
		if (path == null || !path.split("\\?")[0].equals("/chat")) {
			conn.close(CloseFrame.POLICY_VALIDATION, "未知地址");
			return;
		}
		Session s = new Session();
		s.lastSeen = store.now();
		conn.setAttachment(s);
	}

	@Override
	public void onClose(WebSocket conn, int code, String reason, boolean remote) {
		Session s = conn.getAttachment();
		if (s == null || s.userId == 0) {
			return;
		}
		synchronized (store) {
			Set<WebSocket> mine = sessions.get(s.userId);
			if (mine != null) {
				mine.remove(conn);
				if (mine.isEmpty()) {
					sessions.remove(s.userId);
					data.online.remove(s.userId);
				}
			}
		}
	}

	@Override
	public void onMessage(WebSocket conn, String message) {
		// The chat speaks binary protobuf frames only.
	}

	@Override
	public void onMessage(WebSocket conn, ByteBuffer bytes) {
		Session s = conn.getAttachment();
		if (s == null) {
			return;
		}
		Frame f;
		try {
			f = Frame.parse(bytes);
		} catch (IOException e) {
			log("unreadable frame dropped");
			return;
		}
		synchronized (store) {
			s.lastSeen = store.now();
			switch (f.cmd) {
				case ONLINE:
					online(conn, s, f);
					break;
				case HEARTBEAT:
					break;
				case MESSAGE:
					if (s.userId == 0) {
						conn.close(UNAUTHORIZED, Fail.AUTH_MSG);
						return;
					}
					relay(s.userId, f);
					break;
				default:
					log("frame with unknown cmd " + f.cmd + " dropped");
			}
		}
	}

	@Override
	public void onError(WebSocket conn, Exception ex) {
		log("error: " + ex);
	}

	/** The token names the user; a session of an unknown token is closed. */
	private void online(WebSocket conn, Session s, Frame f) {
		Account a = store.userByToken(f.token);
		if (a == null || a.cancelled) {
			conn.close(UNAUTHORIZED, Fail.AUTH_MSG);
			return;
		}
		if (s.userId != 0 && s.userId != a.id) {
			Set<WebSocket> old = sessions.get(s.userId);
			if (old != null) {
				old.remove(conn);
			}
		}
		s.userId = a.id;
		Set<WebSocket> mine = sessions.get(a.id);
		if (mine == null) {
			mine = new HashSet<>();
			sessions.put(a.id, mine);
		}
		mine.add(conn);
		data.online.add(a.id);
	}

	/**
	 * Keeps the message as a record of the sender (the session's user, whatever the frame claims) and hands it to
	 * each open session of the receiver, with the record id as deviceId and the server's time stamp.
	 */
	private void relay(long senderId, Frame f) {
		Account sender = store.users.get(senderId);
		Account receiver;
		try {
			receiver = store.users.get(Long.parseLong(f.receiverId.trim()));
		} catch (NumberFormatException e) {
			receiver = null;
		}
		if (receiver == null || receiver.cancelled || receiver.id == senderId) {
			log("message to unknown receiver '" + f.receiverId + "' dropped");
			return;
		}
		Body body;
		try {
			body = Body.parse(f.content);
		} catch (IOException e) {
			log("unreadable message body dropped");
			return;
		}
		if (body.content.trim().isEmpty() || body.type < 0 || body.type > Chat.LAST_TYPE) {
			log("empty message or unknown content type " + body.type + " dropped");
			return;
		}
		Chat.Record r = data.add(f.deviceId, senderId, receiver.id, sender.displayName(), body.content, body.type,
				body.extend);
		Frame out = new Frame();
		out.deviceId = r.id;
		out.cmd = MESSAGE;
		out.senderId = String.valueOf(senderId);
		out.senderName = r.senderName;
		out.receiverId = String.valueOf(receiver.id);
		out.receiverName = receiver.displayName();
		out.msgtype = f.msgtype;
		out.platform = f.platform;
		out.timeStamp = String.valueOf(r.time);
		out.content = body.toByteString();
		send(receiver.id, out.toBytes());
	}

	private void send(long userId, byte[] frame) {
		Set<WebSocket> mine = sessions.get(userId);
		if (mine == null) {
			return;
		}
		for (WebSocket c : new ArrayList<>(mine)) {
			if (c.isOpen()) {
				c.send(frame);
			}
		}
	}

	/**
	 * Sends the heartbeat (cmd 2) to every session; one that has not spoken for three heartbeats, or has not said
	 * who it is within one, is closed. Runs on the timer; tests may call it.
	 */
	public void heartbeat() {
		byte[] beat;
		Frame f = new Frame();
		f.cmd = HEARTBEAT;
		f.msgtype = 4;
		beat = f.toBytes();
		List<WebSocket> stale = new ArrayList<>();
		synchronized (store) {
			long now = store.now();
			for (WebSocket c : getConnections()) {
				Session s = c.getAttachment();
				if (s == null) {
					continue;
				}
				if (now - s.lastSeen > 3 * heartbeatMs || (s.userId == 0 && now - s.lastSeen > heartbeatMs)) {
					stale.add(c);
				} else if (c.isOpen()) {
					c.send(beat);
				}
			}
		}
		for (WebSocket c : stale) {
			c.close(CloseFrame.GOING_AWAY, "心跳超时");
		}
	}

	private void log(String what) {
		if (Boolean.parseBoolean(store.setting("log.requests", "false"))) {
			System.out.println("[stubserver] chat websocket: " + what);
		}
	}
}
