/*
 * Checks the way back into a chat. A message from a peer raises a notification whose tap opens
 * ChatMainActivity for that peer, the receiver's chat-click broadcast opens the same conversation,
 * and both the chat service's destroy broadcast and device boot start ChatWebsocketService again.
 * The shared backend is started once, before the test.
 */
package com.gs.websocket;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.gs.activity.ChatMainActivity;
import com.gs.fragment.ChatSession;
import com.gs.util.SharedPreferencesManage;
import com.renvalor.model.parser.User;
import com.renvalor.nc.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatNotificationTest {
	@BeforeClass
	public static void startServer() {
		TestBackend.server();
	}

	@Test
	public void messageNotifiesAndTheTapsAndRestartsLeadBackToTheChat() throws Exception {
		User me = ChatSession.me();
		// The two string parts join into the peer's phone number.
		ChatSession.Peer peer = new ChatSession.Peer("1312" + "0000006");
		Application app = RuntimeEnvironment.getApplication();
		NotificationManager manager = app.getSystemService(NotificationManager.class);
		// Nothing in the app turns this preference on (login and logout turn it off); set as its owner would.
		SharedPreferencesManage.getInstance(app).putSPBoolean(SharedPreferencesManage.IS_SHOW_NOTIFICAITON, true);
		try {
			peer.say(me.getUserId(), "货已发出，请注意查收");
			// The message arrives asynchronously over the chat connection, so the test waits until
			// any notification has been posted.
			TestBackend.await(() -> !shadowOf(manager).getAllNotifications().isEmpty());
			Notification shown = shadowOf(manager).getAllNotifications().get(0);
			assertEquals(peer.account.displayName(), shown.extras.getString(Notification.EXTRA_TITLE));
			assertEquals("货已发出，请注意查收", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
			// The notification's pending intent must open ChatMainActivity with the sender's
			// user_id.
			Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
			assertEquals(ChatMainActivity.class.getName(), tap.getComponent().getClassName());
			assertEquals(peer.userId, tap.getStringExtra("user_id"));
		} finally {
			// Turns the preference off and closes the peer, even when an assertion fails, so that
			// no further messages or notifications reach later tests.
			SharedPreferencesManage.getInstance(app).putSPBoolean(SharedPreferencesManage.IS_SHOW_NOTIFICAITON, false);
			peer.close();
		}

		// The notification receiver's chat tap opens the same conversation.
		app.sendBroadcast(new Intent(app, com.gs.core.NotificationBroadcastReceiver.class)
				.setAction("com.gs.util.chat.click").putExtra("user_id", peer.userId));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(ChatMainActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(peer.userId, opened.getStringExtra("user_id"));

		// The chat service's end and the device's boot start it again.
		shadowOf(app).clearStartedServices();
		app.sendBroadcast(new Intent("com.holen.chatservice.destroy"));
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(ChatWebsocketService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		// Each broadcast starts the service once, so it is expected twice.
		assertEquals(ChatWebsocketService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}
}
