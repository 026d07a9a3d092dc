/*
 * Exercises a post's detail screen. It adds comments and replies through the bottom comment bar,
 * toggles likes, follows the author and shares, checking each effect in the server's Circle.Data.
 * The second test calls HttpDataModel directly to cover rejected inputs: blank comment text, a
 * follow toggled twice, a self-follow, and a comment on a deleted post. Posts are created in the
 * store before the viewing account, so the viewer is always the current user when the screen
 * opens. send relies on the click just before it having opened the comment dialog.
 */
package com.gs.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.gs.fragment.NewInfoFragment;
import com.gs.utils.HttpDataModel;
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
import org.robolectric.shadows.ShadowDialog;

import stubserver.Account;
import stubserver.BackendServer;
import stubserver.Circle;

import static com.gs.CircleTestKit.account;
import static com.gs.CircleTestKit.row;
import static com.gs.CircleTestKit.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FriendCircleDetailTest {
	private static BackendServer server;
	private static Circle.Data circle;

	@BeforeClass
	public static void startBackend() {
		server = TestBackend.server();
		circle = server.store().part(Circle.Data.class);
	}

	/** Types into the comment bar that the screen opened and sends it. */
	private static void send(String text) {
		// The comment bar is the latest dialog, so send must come right after the click that opens
		// it.
		Dialog input = ShadowDialog.getLatestDialog();
		((EditText) input.findViewById(R.id.et_input_message)).setText(text);
		input.findViewById(R.id.tv_send).performClick();
	}

	@Test
	public void postOpenedFromTheFeed_takesCommentsRepliesLikesAFollowAndAShare() {
		Account b = account(TestBackend.newUser("13110000201"));
		Circle.Post post = circle.add(b, "刚摘的草莓，个大味甜", "", "", "辽宁省丹东市", "", "", server.store().now());
		Account a = account(TestBackend.newUser("13110000202"));

		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
				new Intent().putExtra("home_index", 2)).setup();
		Intent open;
		try {
			RecyclerView feed = NewInfoFragment.getInstant().getView().findViewById(R.id.circle_recycler_view);
			// More than one item means the feed holds at least one post as well as its extra row.
			// The scan below looks for this test's post by content because posts from other tests
			// may share the feed.
			TestBackend.await(() -> feed.getAdapter().getItemCount() > 1);
			int i = 0;
			while (!((TextView) row(feed, i).findViewById(R.id.txt_content)).getText().toString().equals(post.content)) {
				i++;
			}
			row(feed, i).performClick();
			open = shadowOf(main.get()).getNextStartedActivity();
		} finally {
			main.pause().stop().destroy();
		}
		FriendCircleDetailActivity detail = Robolectric.buildActivity(FriendCircleDetailActivity.class, open).setup().get();

		detail.findViewById(R.id.rl_comment).performClick();
		send("还有货吗？");
		TestBackend.await(() -> circle.comments.values().stream().anyMatch(c -> c.postId == post.id));
		// The first comment on this post is taken as the one just sent, so only one comment may
		// exist for it at this point.
		Circle.Comment comment = circle.comments.values().stream().filter(c -> c.postId == post.id).findFirst().get();
		assertEquals(a.id, comment.userId);
		RecyclerView comments = detail.findViewById(R.id.dialog_bottomsheet_rv_lists);
		// Tapping a comment's group opens the bar again as a reply to that comment, so the next
		// send is stored with its parentId.
		row(comments, 0).findViewById(R.id.rl_group).performClick();
		send("有的，欢迎来园子");
		TestBackend.await(() -> circle.comments.values().stream().anyMatch(c -> c.parentId == comment.id));
		assertEquals(1, circle.unread(b.id)); // the comment; the reply answers the commenter himself

		// The first tap adds a's id to the post's likes and checks the box. The second removes it,
		// leaving the likes empty.
		detail.findViewById(R.id.layout_praise).performClick();
		TestBackend.await(() -> post.likes.containsKey(a.id));
		TestBackend.await(() -> ((CheckBox) detail.findViewById(R.id.like_status)).isChecked());
		detail.findViewById(R.id.layout_praise).performClick();
		TestBackend.await(() -> !((CheckBox) detail.findViewById(R.id.like_status)).isChecked());
		assertTrue(post.likes.isEmpty());

		detail.findViewById(R.id.txt_focus).performClick();
		TestBackend.await(() -> circle.follows(a.id, b.id));
		// The focus label turns to followed only after the server records the follow.
		TestBackend.await(() -> "已关注".equals(((TextView) detail.findViewById(R.id.txt_focus)).getText().toString()));

		detail.findViewById(R.id.layout_share).performClick();
		Dialog share = ShadowDialog.getLatestDialog();
		assertTrue(share.isShowing());
		share.findViewById(R.id.dialog_wechat_circle_ll).performClick();
		// Choosing the WeChat moments target closes the share dialog.
		TestBackend.await(() -> !share.isShowing());
	}

	@Test
	public void comments_needTextAndALivePost_andFollowingToggles() {
		Account b = account(TestBackend.newUser("13110000211"));
		Circle.Post post = circle.add(b, "出售小麦种子", "", "", "", "", "", server.store().now());
		Account a = account(TestBackend.newUser("13110000212"));
		// Set before the activity is built. Its intent carries the detail fetched just before,
		// rather than one opened from the feed.
		FriendCircleDetailActivity.type = 1;
		Answer<com.gs.beans.FriendCircleContentCode> shown = new Answer<>();
		HttpDataModel.friendMsgDetail(post.id, shown);
		shown.await();
		FriendCircleDetailActivity detail = Robolectric.buildActivity(FriendCircleDetailActivity.class,
				new Intent().putExtra("friendCircleContentCode", shown.value)).setup().get();
		detail.findViewById(R.id.rl_comment).performClick();
		// A comment of only spaces is rejected like an empty one, so the text is checked after
		// trimming.
		send("  ");
		assertEquals("请输入评论内容", toast());

		// Two toggles follow and then unfollow, leaving no follow behind.
		for (int i = 0; i < 2; i++) {
			Answer<Boolean> toggle = new Answer<>();
			HttpDataModel.focursAndUnFocurs(b.id, toggle);
			toggle.await();
		}
		assertFalse(circle.follows(a.id, b.id));
		Answer<Boolean> self = new Answer<>();
		HttpDataModel.focursAndUnFocurs(a.id, self);
		self.await();
		// Following yourself fails with a server message, stored in failure.
		assertEquals("不能关注自己", self.failure);

		// The flag is set directly on the stored post. The next comment request is then refused by
		// the server, not by the screen.
		post.deleted = true;
		Answer<Boolean> late = new Answer<>();
		HttpDataModel.addFirstComment(post.id, "还在吗", late);
		late.await();
		assertEquals("动态不存在或已删除", late.failure);
	}
}
