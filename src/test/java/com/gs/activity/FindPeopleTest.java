/*
 * Covers finding people and following them. seller creates an account with a profile and one post,
 * using HttpDataModel and the circle store directly. A second account then searches, follows, and
 * opens the profile and shop, or views the follow feed and its own followed list. Circle.Data,
 * taken from the server store once per class, is read to confirm follows on the server side, apart
 * from what the screens show. Each built activity is paused, stopped and destroyed in a finally
 * block, which runs even when an await or assertion throws.
 */
package com.gs.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.gs.beans.FriendUserDetail;
import com.gs.fragment.FoucusFragment;
import com.gs.fragment.MyFocusPersonFragment;
import com.gs.fragment.MyNynamicFragment;
import com.gs.fragment.OtherMyNynamicFragment;
import com.gs.utils.HttpDataModel;
import com.renvalor.model.info.BusinessInfo;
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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FindPeopleTest {
	private static BackendServer server;
	private static Circle.Data circle;

	@BeforeClass
	public static void startBackend() {
		server = TestBackend.server();
		// The circle part of the store holds the posts and follow relations that the tests add to
		// and check directly.
		circle = server.store().part(Circle.Data.class);
	}

	/** A seller with a nickname, a shop name and one post. */
	private static Account seller(String phone, String nickname) {
		// newUser makes the seller the current user, so the updateUserInfo call below edits this
		// seller's own profile.
		Account b = account(TestBackend.newUser(phone));
		Answer<FriendUserDetail> profile = new Answer<>();
		// The nickname, and the shop name built from it, are what the profile and shop pages are
		// later checked for. The region string comes back as the shop's address.
		HttpDataModel.udpateUserInfo(nickname, "", "种了二十年果树", "", "山东省烟台市", nickname + "的果园", "", profile);
		// Blocks until the server answers, so the profile is saved before a later newUser replaces
		// the current user.
		profile.await();
		b.userType = "1"; // a seller (selling rights are another area's)
		// The post goes straight into the store, stamped with the store's clock rather than the
		// device's.
		circle.add(b, nickname + "：今年苹果大丰收", "", "", "山东省烟台市", "", "", server.store().now());
		return b;
	}

	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void searchFollowOpenTheProfileAndTheShop() {
		Account b = seller("13110000301", "果园老李");
		// Created last, so this account is the logged-in user for the rest of the test.
		Account a = account(TestBackend.newUser("13110000302"));

		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
				new Intent().putExtra("home_index", 3)).setup();
		Intent open;
		try {
			main.get().findViewById(R.id.home_search).performClick();
			open = shadowOf(main.get()).getNextStartedActivity();
		} finally {
			// The search intent is captured before teardown, so the search screen is built from it
			// after MainActivity is gone.
			main.pause().stop().destroy();
		}
		SearchPersonActivity search = Robolectric.buildActivity(SearchPersonActivity.class, open).setup().get();
		((EditText) search.findViewById(R.id.search_content)).setText("果园老李");
		search.findViewById(R.id.search_btn).performClick();
		RecyclerView found = search.findViewById(R.id.buy_bill_recyclerview);
		// Results arrive asynchronously, so each poll reads row 0 again and treats a missing name
		// view as not ready.
		TestBackend.await(() -> {
			TextView name = row(found, 0).findViewById(R.id.txt_user_name);
			return name != null && name.getText().toString().equals("果园老李");
		});
		row(found, 0).findViewById(R.id.txt_focus).performClick();
		// The follow is confirmed in the circle store, not on the row.
		TestBackend.await(() -> circle.follows(a.id, b.id));

		row(found, 0).findViewById(R.id.img_avatar).performClick();
		ActivityController<MyDynamicActivity> profile = Robolectric.buildActivity(MyDynamicActivity.class,
				shadowOf(search).getNextStartedActivity()).setup();
		try {
			MyDynamicActivity page = profile.get();
			// The profile's focus label must reflect the follow made from the search list.
			TestBackend.await(() -> text(page, R.id.txt_focus).equals("已关注"));
			assertEquals("果园老李", text(page, R.id.txt_user_name));
			RecyclerView posts = MyNynamicFragment.getInstant().getView().findViewById(R.id.circle_recycler_view);
			// Two items: the seller's single post and one further row.
			TestBackend.await(() -> posts.getAdapter().getItemCount() == 2);
			assertEquals("果园老李：今年苹果大丰收", ((TextView) row(posts, 0).findViewById(R.id.txt_content)).getText().toString());

			page.findViewById(R.id.txt_goshop).performClick();
			// The shop intent is started asynchronously. peekNextStartedActivity waits for it
			// without consuming it, and getNextStartedActivity then takes it.
			TestBackend.await(() -> shadowOf(page).peekNextStartedActivity() != null);
			Intent shopIntent = shadowOf(page).getNextStartedActivity();
			BusinessInfo shop = shopIntent.getParcelableExtra("business_info");
			// The shop's id is the seller's numeric account id as a string.
			assertEquals(String.valueOf(b.id), shop.getId());
			ShopActivity shopPage = Robolectric.buildActivity(ShopActivity.class, shopIntent).setup().get();
			assertEquals("果园老李的果园", text(shopPage, R.id.busi_username));
			assertEquals("山东省烟台市", text(shopPage, R.id.address));
		} finally {
			profile.pause().stop().destroy();
		}
	}

	@Test
	public void followedPeople_feedTheFollowTabAndListOnTheOwnPage() {
		Account b = seller("13110000311", "菜农小王");
		Account a = account(TestBackend.newUser("13110000312"));
		SearchPersonActivity search = Robolectric.buildActivity(SearchPersonActivity.class).setup().get();
		search.findViewById(R.id.search_btn).performClick();
		// An empty query is rejected with a toast before any request is sent.
		assertEquals("搜索内容为空", toast());
		Answer<Boolean> follow = new Answer<>();
		// Follows through the API as the current user a, so the feed below already includes the
		// seller's post.
		HttpDataModel.focursAndUnFocurs(b.id, follow);
		follow.await();

		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
				new Intent().putExtra("home_index", 2)).setup();
		try {
			RecyclerView followed = FoucusFragment.getInstant().getView().findViewById(R.id.circle_recycler_view);
			TestBackend.await(() -> followed.getAdapter().getItemCount() == 2);
			assertEquals("菜农小王：今年苹果大丰收",
					((TextView) row(followed, 0).findViewById(R.id.txt_content)).getText().toString());
		} finally {
			main.pause().stop().destroy();
		}

		ActivityController<MyDynamicActivity> mine = Robolectric.buildActivity(MyDynamicActivity.class,
				new Intent().putExtra("type", 0)).setup();
		try {
			// MyDynamicActivity with type 0 opens the user's own page, whose followed-people list
			// is held by MyFocusPersonFragment.
			RecyclerView people = MyFocusPersonFragment.getInstant().getView().findViewById(R.id.buy_bill_recyclerview);
			TestBackend.await(() -> people.getAdapter().getItemCount() == 2);
			row(people, 0).findViewById(R.id.img_avatar).performClick();
			ActivityController<OtherMyDynamicActivity> other = Robolectric.buildActivity(OtherMyDynamicActivity.class,
					shadowOf(mine.get()).getNextStartedActivity()).setup();
			RecyclerView posts = OtherMyNynamicFragment.getInstant().getView().findViewById(R.id.circle_recycler_view);
			TestBackend.await(() -> posts.getAdapter().getItemCount() == 2);
			assertEquals("菜农小王", text(other.get(), R.id.txt_user_name));
			// Torn down at once, so that the focus button on the own list can be pressed next.
			other.pause().stop().destroy();

			// On the own list txt_focus unfollows. After success the seller's row is removed, so
			// the count drops from 2 to 1.
			row(people, 0).findViewById(R.id.txt_focus).performClick();
			TestBackend.await(() -> "取消成功".equals(toast()));
			assertFalse(circle.follows(a.id, b.id));
			assertEquals(1, people.getAdapter().getItemCount());
		} finally {
			mine.pause().stop().destroy();
		}
	}
}
