/*
 * Exercises the chat screen with a second account, ChatSession.Peer, that sends messages into the
 * logged-in user's conversation. Each test waits until the chat store holds the peer's messages.
 * It then opens ChatMainActivity on the peer's user_id and waits for both rows to be bound before
 * touching them. Results are read back from chat(), where conversation and unread take two ids;
 * the two orders of those ids give different views, one before and one after a deletion. The
 * finally blocks destroy the screen and close the peer so no test leaves either running.
 */
package com.gs.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.go.chatlib.util.DeleteBottomDialog;
import com.gs.fragment.ChatSession;
import com.renvalor.core.Constant;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubserver.Chat;

import static com.gs.fragment.ChatSession.chat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatMainActivityTest {
	@BeforeClass
	public static void startServer() {
		TestBackend.server();
	}

	@Test
	public void voiceStaysUnreadUntilPlayedAndDeletingHidesOnlyMyCopy() throws Exception {
		User me = ChatSession.me();
		long myId = Long.parseLong(me.getUserId());
		ChatSession.Peer peer = new ChatSession.Peer("1312" + "0000005");
		// say takes the recipient, the content and optionally a message kind and an extra value;
		// the second call sends the voice item with 2 and "6".
		peer.say(me.getUserId(), "这是今天的报价");
		peer.say(me.getUserId(), "user/2024/05/01/voice.amr", 2, "6");
		TestBackend.await(() -> chat().conversation(myId, peer.account.id).size() == 2);
		// Robolectric's ShadowMediaPlayer only plays data sources it has info for, so this
		// registers the URL the app builds from BASE_URL_IMG, with a 6000 ms duration and no
		// preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Constant.URLs.BASE_URL_IMG + "user/2024/05/01/voice.amr"),
				new ShadowMediaPlayer.MediaInfo(6000, 0));

		Intent open = new Intent(RuntimeEnvironment.getApplication(), ChatMainActivity.class).putExtra("user_id", peer.userId);
		ActivityController<ChatMainActivity> chat = Robolectric.buildActivity(ChatMainActivity.class, open).setup();
		try {
			RecyclerView messages = chat.get().findViewById(R.id.chat_recycler_view);
			// Rows exist only once the adapter is set and both messages are laid out, and
			// getChildAt below depends on that.
			TestBackend.await(() -> messages.getAdapter() != null && messages.getChildCount() == 2);
			// Reading the conversation read the text; the voice message waits for its playing.
			assertEquals(1, chat().unread(myId, peer.account.id));
			View voice = messages.getChildAt(1);
			assertEquals(View.VISIBLE, voice.findViewById(R.id.unread_tag).getVisibility());
			// Clicking the voice bubble plays it; the unread count changes on the server
			// asynchronously, hence the wait.
			voice.findViewById(R.id.chat_item_layout_content).performClick();
			TestBackend.await(() -> chat().unread(myId, peer.account.id) == 0);

			// Deleting a message takes it from my side only.
			messages.getChildAt(0).findViewById(R.id.chat_item_layout_content).performLongClick();
			// Other dialogs may be showing too, so only a DeleteBottomDialog is taken, and the
			// last one shown wins.
			Dialog sheet = null;
			for (Dialog d : ShadowDialog.getShownDialogs()) {
				if (d instanceof DeleteBottomDialog) {
					sheet = d;
				}
			}
			sheet.findViewById(R.id.delete_btn).performClick();
			// Once the adapter holds one item the delete has been answered. The peer's view still
			// holds the text with my id in deletedBy, while my view keeps only the voice message.
			TestBackend.await(() -> messages.getAdapter().getItemCount() == 1);
			Chat.Record text = chat().conversation(peer.account.id, myId).get(0);
			assertEquals("这是今天的报价", text.content);
			assertTrue(text.deletedBy.contains(myId));
			assertEquals(1, chat().conversation(myId, peer.account.id).size());
		} finally {
			// Teardown runs even when an assertion fails, so later tests start without a live chat
			// screen or peer.
			chat.pause().stop().destroy();
			peer.close();
		}
	}

	@Test
	public void aReceivedPhotoOpensInTheViewer_andTheCardsCallDialsThePeer() throws Exception {
		User me = ChatSession.me();
		long myId = Long.parseLong(me.getUserId());
		ChatSession.Peer peer = new ChatSession.Peer("1312" + "0000007");
		// Kind 1 sends an image path and kind 5 a card, and they appear as rows 0 and 1.
		peer.say(me.getUserId(), "user/2024/05/01/photo.png", 1, "");
		peer.say(me.getUserId(), "wx-card", 5, "");
		TestBackend.await(() -> chat().conversation(myId, peer.account.id).size() == 2);

		Intent open = new Intent(RuntimeEnvironment.getApplication(), ChatMainActivity.class).putExtra("user_id", peer.userId);
		ActivityController<ChatMainActivity> chat = Robolectric.buildActivity(ChatMainActivity.class, open).setup();
		try {
			RecyclerView messages = chat.get().findViewById(R.id.chat_recycler_view);
			TestBackend.await(() -> messages.getAdapter() != null && messages.getChildCount() == 2);
			messages.getChildAt(0).findViewById(R.id.chat_item_content_image).performClick();
			Intent viewer = shadowOf(chat.get()).getNextStartedActivity();
			// The viewer loads BASE_URL_IMG + the entry: the photo's own address.
			assertEquals("user/2024/05/01/photo.png", viewer.getStringArrayListExtra(ViewPagerActivity.PHOTO_LIST).get(0));

			messages.getChildAt(1).findViewById(R.id.ll_ddh).performClick();
			// The dial intent is started asynchronously, so the test peeks until one is queued
			// before taking it.
			TestBackend.await(() -> shadowOf(chat.get()).peekNextStartedActivity() != null);
			assertEquals("tel:" + peer.account.phone, shadowOf(chat.get()).getNextStartedActivity().getDataString());
		} finally {
			chat.pause().stop().destroy();
			peer.close();
		}
	}
}
