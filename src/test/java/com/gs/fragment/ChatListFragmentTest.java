package com.gs.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.go.chatlib.MessageBodyProto;
import com.go.chatlib.MessageProto;
import com.gs.activity.AgreeActivity;
import com.gs.activity.ChatMainActivity;
import com.gs.activity.MainActivity;
import com.gs.websocket.ChatWebsocketService;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;
import com.renvalor.utils.CalculateUtils;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubserver.Account;
import stubserver.Chat;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatListFragmentTest {
	/** The app's user: logged in once, its socket connected by the app's chat service. */
	private static User me;

	@BeforeClass
	public static void startServer() {
		TestBackend.server();
	}

	/** Another user's device: registered through the app's calls, logged in there, speaking the app's frames. */
	static final class Peer extends WebSocketClient {
		final BlockingQueue<MessageProto.Model> received = new LinkedBlockingQueue<>();
		final Account account;
		final String userId;

		Peer(String phone) throws InterruptedException {
			super(URI.create(CalculateUtils.WECHAT_URL));
			TestBackend.register(phone, "abc123");
			Store store = TestBackend.server().store();
			String token;
			synchronized (store) {
				account = store.userByPhone(phone);
				token = store.issueToken(account);
			}
			userId = String.valueOf(account.id);
			connectBlocking();
			send(MessageProto.Model.newBuilder().setCmd(1).setToken(token).setSenderId(userId).setMsgtype(1)
					.build().toByteArray());
			TestBackend.await(() -> chat().online.contains(account.id));
		}

		void say(String receiverId, String text) {
			MessageBodyProto.MessageBody body = MessageBodyProto.MessageBody.newBuilder().setContent(text).build();
			send(MessageProto.Model.newBuilder().setCmd(5).setMsgtype(4).setSenderId(userId)
					.setReceiverId(receiverId).setContent(body.toByteString()).build().toByteArray());
		}

		/** The next chat message the server relayed to this device. */
		MessageProto.Model next() throws InterruptedException {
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
				received.add(MessageProto.Model.parseFrom(bytes));
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		}

		@Override
		public void onClose(int code, String reason, boolean remote) {
		}

		@Override
		public void onError(Exception ex) {
		}
	}

	static Chat.Data chat() {
		return TestBackend.server().store().part(Chat.Data.class);
	}

	/** Loads the config as the app's first screen does, then logs in a user whose socket the chat service opens. */
	static User connectedUser() {
		if (me == null) {
			Robolectric.buildActivity(AgreeActivity.class).setup();
			TestBackend.await(() -> CalculateUtils.WECHAT_URL.startsWith("ws://"));
			me = TestBackend.newUser("1312" + "0000001");
			Robolectric.buildService(ChatWebsocketService.class).create().startCommand(0, 1);
			TestBackend.await(() -> chat().online.contains(Long.parseLong(me.getUserId())));
		}
		return me;
	}

	@Test
	public void messageFromAnotherUserReachesTheChatListAndIsAnswered() throws Exception {
		User me = connectedUser();
		Peer peer = new Peer("1312" + "0000002");
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		try {
			main.get().findViewById(R.id.chat_tab_rb).performClick();
			peer.say(me.getUserId(), "今天的苹果还有货吗");

			// The app's socket hands the message on; the chat list fetches the server's records again.
			RecyclerView list = main.get().findViewById(R.id.chat_user_recycler_view);
			TestBackend.await(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
			View row = list.getChildAt(0);
			assertEquals("今天的苹果还有货吗", ((TextView) row.findViewById(R.id.chat_user_content_tv)).getText().toString());
			assertEquals(peer.account.displayName(), ((TextView) row.findViewById(R.id.chat_user_name_tv)).getText().toString());
			assertEquals("1", ((TextView) row.findViewById(R.id.chat_user_unread_tv)).getText().toString());
			TextView badge = main.get().findViewById(R.id.home_unreadmsg_num);
			TestBackend.await(() -> badge.getVisibility() == View.VISIBLE && badge.getText().toString().equals("1"));

			// Opening the conversation shows the message and reads it; the answer goes back through the socket.
			row.performClick();
			Intent open = shadowOf(main.get()).getNextStartedActivity();
			assertEquals(peer.userId, open.getStringExtra("user_id"));
			ActivityController<ChatMainActivity> chat = Robolectric.buildActivity(ChatMainActivity.class, open).setup();
			try {
				RecyclerView messages = chat.get().findViewById(R.id.chat_recycler_view);
				TestBackend.await(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 1);
				assertEquals(0, TestBackend.server().store().unreadChat.get(Long.parseLong(me.getUserId())).intValue());
				((EditText) chat.get().findViewById(R.id.chat_input_et)).setText("有货，今天就能发");
				chat.get().findViewById(R.id.chat_send_btn).performClick();
				MessageProto.Model answer = peer.next();
				assertEquals(me.getUserId(), answer.getSenderId());
				assertEquals("有货，今天就能发", MessageBodyProto.MessageBody.parseFrom(answer.getContent()).getContent());
				assertEquals(2, chat().conversation(peer.account.id, Long.parseLong(me.getUserId())).size());
			} finally {
				chat.pause().stop().destroy();
			}
		} finally {
			main.pause().stop().destroy();
			peer.close();
		}
	}
}
