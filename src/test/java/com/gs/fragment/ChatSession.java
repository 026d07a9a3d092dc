/*
 * Provides the chat tests with the app's own logged-in user and with extra devices that talk to
 * the backend's chat socket directly. me() can be called repeatedly. It loads the config and logs
 * in only when needed, and restarts the app's chat service only when the account is offline or
 * Robolectric has made a new application since the socket was opened. A Peer registers its phone,
 * takes a token straight from the store, connects and announces itself, then queues every frame it
 * receives for next() to pick chat messages from.
 */
package com.gs.fragment;

import android.app.Application;
import android.widget.TextView;
import android.widget.Toast;

import com.go.chatlib.MessageBodyProto;
import com.go.chatlib.MessageProto;
import com.gs.activity.AgreeActivity;
import com.gs.websocket.ChatWebSocketClient;
import com.gs.websocket.ChatWebsocketService;
import com.renvalor.core.JDDataModel;
import com.renvalor.model.parser.User;
import com.renvalor.nc.Answer;
import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;
import com.renvalor.utils.CalculateUtils;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubserver.Account;
import stubserver.Chat;
import stubserver.Store;

import static org.junit.Assert.assertNull;

/**
 * The chat tests' users. The app's user is one account for the whole test run, because the app keeps one chat
 * socket: it is logged in through the app's calls and its socket is opened by the app's chat service. The other
 * side of a conversation is a {@link Peer}, a second device speaking the app's frames.
 */
public final class ChatSession {
	private static final String PHONE = "1312" + "0000001";
	/**
	 * Set after the first registration, so the shared phone is registered only once while this
	 * class stays loaded.
	 */
	private static boolean registered;
	/** The application the app's chat client was made with (each test has its own). */
	private static Application socketApp;

	private ChatSession() {
	}

	/** Text of the latest toast; the app's ToastUtils shows it in a view of its own. */
	public static String toast() {
		Toast t = ShadowToast.getLatestToast();
		// Null when no toast has been shown yet.
		if (t == null) {
			return null;
		}
		return ((TextView) t.getView().findViewById(R.id.textV_toast)).getText().toString();
	}

	public static Chat.Data chat() {
		// The chat part of the backend's store, holding the records, the online users and the
		// socket.
		return TestBackend.server().store().part(Chat.Data.class);
	}

	/**
	 * The app's chat user, logged in, with its socket online: the config is read as the first screen does (it
	 * names the websocket), and the socket is reopened as LoginActivity does after a login (once per test, so the
	 * chat client holds this test's application).
	 */
	public static User me() {
		TestBackend.server();
		// The websocket address is unset until the config is read, so the first screen is built
		// once and the address is awaited.
		if (!CalculateUtils.WECHAT_URL.startsWith("ws://")) {
			Robolectric.buildActivity(AgreeActivity.class).setup();
			TestBackend.await(() -> CalculateUtils.WECHAT_URL.startsWith("ws://"));
		}
		Store store = TestBackend.server().store();
		if (!registered) {
			TestBackend.register(PHONE, "abc123");
			registered = true;
		}
		if (!PHONE.equals(User.getUser().getPhone()) || !User.getUser().isLogin()) {
			Answer<User> login = new Answer<>();
			JDDataModel.login(PHONE, "abc123", "uuid", login);
			login.await();
			assertNull(login.failure);
		}
		long id = Long.parseLong(User.getUser().getUserId());
		boolean online;
		synchronized (store) {
			online = chat().online.contains(id);
		}
		// A new Robolectric application means the chat client still holds the previous test's one,
		// so the socket is reopened even when the account shows online.
		if (!online || socketApp != RuntimeEnvironment.getApplication()) {
			socketApp = RuntimeEnvironment.getApplication();
			// Waits for the server to drop the old session before starting the service, so the
			// online check that follows can only pass for the new connection.
			ChatWebSocketClient.closeWebSocket();
			TestBackend.await(() -> {
				synchronized (store) {
					return !chat().online.contains(id);
				}
			});
			Robolectric.buildService(ChatWebsocketService.class).create().startCommand(0, 1);
			TestBackend.await(() -> {
				synchronized (store) {
					return chat().online.contains(id);
				}
			});
		}
		return User.getUser();
	}

	/** Another user's device: registered through the app's calls, logged in on its own, speaking the app's frames. */
	public static final class Peer extends WebSocketClient {
		public final BlockingQueue<MessageProto.Model> received = new LinkedBlockingQueue<>();
		public final Account account;
		public final String userId;
		public volatile int closeCode;

		/** A device that has not said who it is. */
		public Peer() throws InterruptedException {
			// No online frame is sent, so the server has no account for this connection; the
			// socket test uses it to send a bad token.
			super(URI.create(CalculateUtils.WECHAT_URL));
			account = null;
			userId = "";
			connectBlocking();
		}

		public Peer(String phone) throws InterruptedException {
			super(URI.create(CalculateUtils.WECHAT_URL));
			TestBackend.register(phone, "abc123");
			// The token is issued straight from the store, under its lock, rather than by logging
			// in through the app, so the app's current user is not replaced.
			Store store = TestBackend.server().store();
			String token;
			synchronized (store) {
				account = store.userByPhone(phone);
				token = store.issueToken(account);
			}
			userId = String.valueOf(account.id);
			// Connects, announces itself with the token, and returns only once the server lists
			// the account online.
			connectBlocking();
			online(token);
			TestBackend.await(() -> {
				synchronized (store) {
					return chat().online.contains(account.id);
				}
			});
		}

		/** The online frame (cmd 1) with the device's token. */
		public void online(String token) {
			// Any string can be sent. The socket test sends one the store never issued and expects
			// the connection to be closed.
			send(MessageProto.Model.newBuilder().setCmd(1).setToken(token).setMsgtype(1).build().toByteArray());
		}

		/** A chat message (cmd 5) of the content type. */
		public void say(String receiverId, String text, int type, String extend) {
			// The text goes inside a serialized MessageBody, and that body's bytes become the
			// frame's content; the test decodes the app's answer the same way.
			MessageBodyProto.MessageBody body = MessageBodyProto.MessageBody.newBuilder().setContent(text)
					.setType(type).setExtend(extend).build();
			send(MessageProto.Model.newBuilder().setCmd(5).setMsgtype(4).setSenderId(userId)
					.setReceiverId(receiverId).setContent(body.toByteString()).build().toByteArray());
		}

		public void say(String receiverId, String text) {
			say(receiverId, text, 0, "");
		}

		/** The next chat message the server relayed to this device. */
		public MessageProto.Model next() throws InterruptedException {
			// Frames of other commands are skipped. It gives up once 10 seconds pass with no frame
			// at all.
			for (MessageProto.Model m = received.poll(10, TimeUnit.SECONDS); m != null;
					m = received.poll(10, TimeUnit.SECONDS)) {
				if (m.getCmd() == 5) {
					return m;
				}
			}
			throw new AssertionError("no message relayed");
		}

		@Override
		public void onOpen(ServerHandshake handshake) {
		}

		@Override
		public void onMessage(String message) {
		}

		@Override
		public void onMessage(ByteBuffer bytes) {
			try {
				// Runs on the socket's thread, so a frame that isn't a Model raises AssertionError
				// there, not in the test.
				received.add(MessageProto.Model.parseFrom(bytes));
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		}

		@Override
		public void onClose(int code, String reason, boolean remote) {
			// Stays 0 until the connection closes; the field is volatile so the test thread's
			// polling sees the write.
			closeCode = code;
		}

		@Override
		public void onError(Exception ex) {
		}
	}
}
