/*
 * Exercises the chat tab against the stub backend's chat service, with ChatSession supplying the
 * logged-in user and socket peers that act as other users. A peer's message must reach the chat
 * list, raise the unread count and badge, and be cleared when the conversation opens; answers
 * typed in ChatMainActivity are checked on the peer's socket and in the server's stored
 * conversation. The socket test checks token refusal, which messages the server keeps, and
 * heartbeat timeouts by swapping the store's clock. Activities, peers and the clock are all put
 * back in finally blocks so a failure does not leak into the next test.
 */
package com.gs.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.go.chatlib.MessageBodyProto;
import com.go.chatlib.MessageProto;
import com.gs.activity.ChatMainActivity;
import com.gs.activity.MainActivity;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubserver.Account;
import stubserver.Chat;
import stubserver.Store;

import static com.gs.fragment.ChatSession.chat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatListFragmentTest {
	@BeforeClass
	public static void startServer() {
		// Started once for the class; the tests reach the same server again through
		// TestBackend.server().
		TestBackend.server();
	}

	/** The conversation as ChatMainActivity shows it, once its history has come. */
	private static ActivityController<ChatMainActivity> openChat(Intent open, int rows) {
		// Waits until the adapter holds exactly the expected number of rows, so callers pass the
		// number of history messages the server has for the pair.
		ActivityController<ChatMainActivity> chat = Robolectric.buildActivity(ChatMainActivity.class, open).setup();
		RecyclerView messages = chat.get().findViewById(R.id.chat_recycler_view);
		TestBackend.await(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == rows);
		return chat;
	}

	private static void send(ActivityController<ChatMainActivity> chat, String text) {
		((EditText) chat.get().findViewById(R.id.chat_input_et)).setText(text);
		// Pressing send passes the text to the app, which sends it over its socket.
		chat.get().findViewById(R.id.chat_send_btn).performClick();
	}

	@Test
	public void messageFromAnotherUserReachesTheChatListAndIsAnswered() throws Exception {
		User me = ChatSession.me();
		long myId = Long.parseLong(me.getUserId());
		ChatSession.Peer peer = new ChatSession.Peer("1312" + "0000002");
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		try {
			main.get().findViewById(R.id.chat_tab_rb).performClick();
			// The peer sends over its own socket to the logged-in user's id.
			peer.say(me.getUserId(), "今天的苹果还有货吗");

			// The app's socket hands the message on; the chat list fetches the server's records again.
			RecyclerView list = main.get().findViewById(R.id.chat_user_recycler_view);
			// The list refreshes asynchronously, so the test waits until the first row shows this
			// message text.
			TestBackend.await(() -> list.getChildCount() > 0 && ((TextView) list.getChildAt(0)
					.findViewById(R.id.chat_user_content_tv)).getText().toString().equals("今天的苹果还有货吗"));
			View row = list.getChildAt(0);
			assertEquals(peer.account.displayName(), ((TextView) row.findViewById(R.id.chat_user_name_tv)).getText().toString());
			assertEquals("1", ((TextView) row.findViewById(R.id.chat_user_unread_tv)).getText().toString());
			TextView badge = main.get().findViewById(R.id.home_unreadmsg_num);
			// The expected badge number comes from the server's unread count for this user, not
			// from a fixed 1.
			String unread = String.valueOf(TestBackend.server().store().unreadChat.get(myId));
			TestBackend.await(() -> badge.getVisibility() == View.VISIBLE && badge.getText().toString().equals(unread));

			// Opening the conversation shows the message and reads it; the answer goes back through the socket.
			row.performClick();
			Intent open = shadowOf(main.get()).getNextStartedActivity();
			assertEquals(peer.userId, open.getStringExtra("user_id"));
			ActivityController<ChatMainActivity> chat = openChat(open, 1);
			try {
				// Opening the conversation has cleared the unread count on the server.
				assertEquals(0, chat().unread(myId, peer.account.id));
				send(chat, "有货，今天就能发");
				// Blocks until the peer's socket receives the answer.
				MessageProto.Model answer = peer.next();
				assertEquals(me.getUserId(), answer.getSenderId());
				assertEquals("有货，今天就能发", MessageBodyProto.MessageBody.parseFrom(answer.getContent()).getContent());
				// The server now holds both the peer's question and the answer.
				assertEquals(2, chat().conversation(peer.account.id, myId).size());
			} finally {
				chat.pause().stop().destroy();
			}
		} finally {
			main.pause().stop().destroy();
			peer.close();
		}
	}

	@Test
	public void customerServiceIsReachedFromTheChatTab() {
		User me = ChatSession.me();
		Store store = TestBackend.server().store();
		Account service = store.serviceAccounts().get(0);
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		try {
			main.get().findViewById(R.id.chat_tab_rb).performClick();
			main.get().findViewById(R.id.iv_kefu).performClick();
			RecyclerView services = main.get().findViewById(R.id.chat_recycler_view);
			// Waits for one row per service account.
			TestBackend.await(() -> services.getChildCount() == store.serviceAccounts().size());
			View row = services.getChildAt(0);
			assertEquals(service.displayName(), ((TextView) row.findViewById(R.id.tv_customer_name)).getText().toString());
			row.performClick();
			Intent open = shadowOf(main.get()).getNextStartedActivity();
			assertEquals(String.valueOf(service.id), open.getStringExtra("user_id"));
			// The expected row count is whatever history the server already holds for this pair,
			// so repeated runs still match.
			ActivityController<ChatMainActivity> chat = openChat(open, chat().conversation(Long.parseLong(me.getUserId()), service.id).size());
			try {
				send(chat, "你好，我想开通店铺");
				TestBackend.await(() -> {
					// Locks the store because the server thread writes to it while the test reads.
					synchronized (store) {
						List<Chat.Record> kept = chat().conversation(service.id, Long.parseLong(me.getUserId()));
						return !kept.isEmpty() && kept.get(kept.size() - 1).content.equals("你好，我想开通店铺");
					}
				});
			} finally {
				chat.pause().stop().destroy();
			}
		} finally {
			main.pause().stop().destroy();
		}
	}

	@Test
	public void socketTakesOnlyKnownUsersAndRealMessages() throws Exception {
		User me = ChatSession.me();
		long myId = Long.parseLong(me.getUserId());
		Store store = TestBackend.server().store();
		ChatSession.Peer stranger = new ChatSession.Peer();
		ChatSession.Peer peer = new ChatSession.Peer("1312" + "0000003");
		// The original clock is kept so finally can restore it for later tests.
		java.util.function.LongSupplier clock = store.clock;
		try {
			// An unknown token is refused.
			stranger.online("not-a-token");
			// Waits for the server to close the stranger's socket with code 4001.
			TestBackend.await(() -> stranger.closeCode == 4001);

			// Messages to nobody, to oneself or without content are not kept; the last, real one is.
			int before = chat().records.size();
			peer.say("999999", "有人吗");
			peer.say(peer.userId, "自己");
			peer.say(me.getUserId(), "   ");
			peer.say(me.getUserId(), "在吗");
			// Exactly one record for the pair shows that only the last message was stored; the
			// total count then rules out records kept under other pairs.
			TestBackend.await(() -> chat().conversation(myId, peer.account.id).size() == 1);
			assertEquals(before + 1, chat().records.size());

			// The server's heartbeat is answered by the app; a session silent for three heartbeats is closed.
			long start = clock.getAsLong();
			// Moves the server clock forward 100 s and then 200 s with a heartbeat each time; the
			// app's session answers, and the peer's session is expected to stay silent.
			store.clock = () -> start + 100_000;
			chat().socket.heartbeat();
			// Gives the app's socket time to answer the first heartbeat before the next one.
			Thread.sleep(1000);
			store.clock = () -> start + 200_000;
			chat().socket.heartbeat();
			// The peer sees its socket closed first.
			TestBackend.await(() -> peer.closeCode != 0);
			// The server drops the session once the close handshake ends, which may be after the peer saw it.
			TestBackend.await(() -> {
				synchronized (store) {
					return !chat().online.contains(peer.account.id);
				}
			});
			synchronized (store) {
				// The app's own session, which answered, stays online.
				assertTrue(chat().online.contains(myId));
			}
		} finally {
			// The real clock is restored even if an assertion failed.
			store.clock = clock;
			stranger.close();
			peer.close();
		}
	}
}
