/*
 * Robolectric tests of the circle tab, all run against one in-process backend that is started once
 * for the class. Each test puts accounts and posts straight into the server's store, sends
 * requests through HttpDataModel with an Answer that it blocks on, then builds MainActivity or the
 * screen it opened and polls TestBackend.await until the UI or the store reaches the state under
 * test. Because every test shares the one server, each uses its own phone numbers so that
 * accounts, posts and unread counts never mix. Activities are driven through pause, stop and
 * destroy at the end so that they do not outlive their test.
 */
package com.gs.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.gs.activity.MainActivity;
import com.gs.activity.NewMsgActivity;
import com.gs.activity.TopCirclectivity;
import com.gs.beans.FriendCircleCode;
import com.gs.utils.HttpDataModel;
import com.gs.widgets.TipRadioButton;
import com.renvalor.model.parser.User;
import com.renvalor.nc.Answer;
import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import stubserver.Account;

import stubserver.BackendServer;
import stubserver.Circle;

import static com.gs.CircleTestKit.account;
import static com.gs.CircleTestKit.login;
import static com.gs.CircleTestKit.row;
import static com.gs.CircleTestKit.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircleBrowseTest {
	/**
	 * Shared by every test in the class and set in startBackend before any of them runs, so the
	 * tests can read and change the store directly.
	 */
	private static BackendServer server;

	@BeforeClass
	public static void startBackend() {
		server = TestBackend.server();
	}

	@Test
	public void circleTab_showsTheFeedAndTheNewMessages() {
		User a = TestBackend.newUser("13110000001");
		Circle.Data circle = server.store().part(Circle.Data.class);
		long mine = circle.add(account(a), "我家的大白菜", "", "", "河北省", "", "", server.store().now()).id;
		TestBackend.newUser("13110000002");
		// The like and the comment are both sent before the app logs in as the post's owner, so on
		// the owner's side they are two pieces of activity by someone else, which is what the
		// badge below counts.
		Answer<Boolean> like = new Answer<>();
		HttpDataModel.praiseAndUnPraise(mine, like);
		like.await();
		Answer<Boolean> comment = new Answer<>();
		HttpDataModel.addFirstComment(mine, "多少钱一斤？", comment);
		comment.await();
		login("13110000001");

		// A home_index of 2 makes MainActivity open on the circle tab, and setup runs the activity
		// through create, start and resume.
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
				new Intent().putExtra("home_index", 2)).setup();
		Button badge = main.get().findViewById(R.id.btn_msg);
		RecyclerView feed = main.get().findViewById(R.id.circle_recycler_view);
		// The badge and the feed are filled by separate asynchronous requests, so the test waits
		// for both before reading the badge text.
		TestBackend.await(() -> badge.getVisibility() == View.VISIBLE && feed.getAdapter().getItemCount() > 0);
		// Two new messages means the one like plus the one comment sent above.
		assertEquals("2条新消息", badge.getText().toString());

		badge.performClick();
		Intent next = shadowOf(main.get()).getNextStartedActivity();
		assertEquals(NewMsgActivity.class.getName(), next.getComponent().getClassName());
		NewMsgActivity msgs = Robolectric.buildActivity(NewMsgActivity.class, next).setup().get();
		RecyclerView list = msgs.findViewById(R.id.msg_recycler_view);
		TestBackend.await(() -> list.getAdapter().getItemCount() == 3);
		// Opening the message list marks the messages read on the server, so the owner's unread
		// count in the store must fall to zero.
		TestBackend.await(() -> circle.unread(account(a).id) == 0);
		main.pause().stop().destroy();
	}

	/**
	 * Asks the server whether the circle tab's red dot should show for the logged-in user, and
	 * blocks until the answer arrives.
	 */
	private static boolean dot() {
		Answer<Boolean> dot = new Answer<>();
		HttpDataModel.getReddot(dot);
		return dot.await();
	}

	@Test
	public void circleTabDot_showsPostsOfOthersSinceTheTabWasLastOpened() {
		Account other = account(TestBackend.newUser("13110000031"));
		Account me = account(TestBackend.newUser("13110000032"));
		Circle.Data circle = server.store().part(Circle.Data.class);
		// No home_index is given here, so the circle tab is not the one opened at start, and its
		// tip dot is on until the tab is clicked.
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		try {
			TipRadioButton circleTab = main.get().findViewById(R.id.circle_tab_rb);
			TestBackend.await(circleTab::isTipOn);
			circleTab.performClick();
			// Clicking the tab records on the server that this account cleared its dot. Waiting
			// for that record makes the dot() call below see the state after the clear rather than
			// before it.
			TestBackend.await(() -> circle.dotCleared.containsKey(me.id));
			assertFalse(dot());
			// A post by another account made after the clear turns the dot on again.
			circle.add(other, "新到的蒜苗", "", "", "山东省", "", "", server.store().now());
			assertTrue(dot());
		} finally {
			main.pause().stop().destroy();
		}
	}

	@Test
	public void goldMember_pinsOneOfHisPostsAndDeletesAnother() {
		Account a = account(TestBackend.newUser("13110000011"));
		a.vip = 2; // a gold member (memberships are sold by another area)
		login("13110000011");
		Circle.Data circle = server.store().part(Circle.Data.class);
		// This post is dated one second earlier than the one below, so the newer post comes first
		// in the list. Row 0 is therefore the post to delete, and once it is gone the post to pin
		// becomes row 0.
		long pin = circle.add(a, "红薯大量上市", "", "", "山东省", "", "", server.store().now() - 1000).id;
		circle.topPostId = 0; // no post holds the top slot
		long drop = circle.add(a, "这条发错了", "", "", "山东省", "", "", server.store().now()).id;

		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
				new Intent().putExtra("home_index", 2)).setup();
		try {
			TextView banner = main.get().findViewById(R.id.tv_msg);
			// A non-empty banner is taken as the sign that the tab has finished loading, before
			// the pin button is clicked.
			TestBackend.await(() -> banner.getText().length() > 0);
			main.get().findViewById(R.id.q_top).performClick();
			Intent next = shadowOf(main.get()).getNextStartedActivity();
			assertEquals(TopCirclectivity.class.getName(), next.getComponent().getClassName());
			TopCirclectivity top = Robolectric.buildActivity(TopCirclectivity.class, next).setup().get();
			RecyclerView mine = top.findViewById(R.id.circle_recycler_view);
			TestBackend.await(() -> mine.getAdapter().getItemCount() == 3);

			row(mine, 0).findViewById(R.id.txt_delete).performClick();
			TestBackend.await(() -> circle.posts.get(drop).deleted);
			TestBackend.await(() -> mine.getAdapter().getItemCount() == 2);
			// Clicking publish on the post that is left pins it. The screen then finishes and
			// shows a toast, and the store's top slot now holds that post's id.
			row(mine, 0).findViewById(R.id.btn_publish).performClick();
			TestBackend.await(top::isFinishing);
			assertEquals("置顶成功", toast());
			assertEquals(pin, circle.topPostId);
		} finally {
			main.pause().stop().destroy();
		}
	}

	@Test
	public void topSlot_isForGoldMembersAndHeldByOnePostAtATime() {
		Account plain = account(TestBackend.newUser("13110000021"));
		long plainPost = server.store().part(Circle.Data.class)
				.add(plain, "普通会员的动态", "", "", "", "", "", server.store().now()).id;
		// The account has no vip level set, so the server refuses to pin its post and returns the
		// failure text checked below.
		Answer<Boolean> refused = new Answer<>();
		HttpDataModel.addTop(plainPost, refused);
		refused.await();
		assertEquals("开通黄金会员可参与抢置顶", refused.failure);

		Circle.Data circle = server.store().part(Circle.Data.class);
		for (String phone : new String[] {"13110000022", "13110000023"}) {
			// Both accounts get vip level 3. The first grab succeeding shows that the server
			// accepts this level for the top slot.
			account(TestBackend.newUser(phone)).vip = 3;
		}
		long first = circle.add(server.store().userByPhone("13110000022"), "先抢", "", "", "", "", "",
				server.store().now()).id;
		long second = circle.add(server.store().userByPhone("13110000023"), "后抢", "", "", "", "", "",
				server.store().now()).id;
		login("13110000022");
		Answer<Boolean> grabbed = new Answer<>();
		HttpDataModel.addTop(first, grabbed);
		grabbed.await();
		// The second account tries while the first post still holds the slot, so it is refused
		// even though it has the same level.
		login("13110000023");
		Answer<Boolean> late = new Answer<>();
		HttpDataModel.addTop(second, late);
		late.await();
		assertNull(grabbed.failure);
		assertEquals("置顶位已被抢占，请稍后再试", late.failure);

		Answer<FriendCircleCode> feed = new Answer<>();
		// Fetches page 1 with 5 rows. The pinned post must come first even though the second post
		// was added after it.
		HttpDataModel.friendCircleNew(1, 5, "", "", 0, 0, "", feed);
		feed.await();
		assertEquals(first, (long) feed.value.getRows().get(0).getId());
		assertEquals(0, (int) feed.value.getRows().get(0).getGrap());
	}
}
