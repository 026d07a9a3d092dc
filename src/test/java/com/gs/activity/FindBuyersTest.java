/*
 * Drives two seller-side flows against the stub backend: searching the purchase hall narrowed to a
 * region and opening a request's details, and listing intended buyers. Each TestBackend.newUser
 * call also makes that account the current User. The order of newUser and publish calls therefore
 * decides who owns each request and who is browsing. Navigation is followed by hand: the intent
 * each screen starts is read from its shadow and passed to Robolectric to build the next activity.
 */
package com.gs.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.gs.adapter.IntentBuyAdapter;
import com.gs.adapter.ProductHallAdapter;
import com.gs.widget.AddressThreeDialog;
import com.gs.widget.BugVipDialog;
import com.renvalor.model.info.ProductHallInfo;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.gs.activity.PurchaseFixtures.account;
import static com.gs.activity.PurchaseFixtures.click;
import static com.gs.activity.PurchaseFixtures.dialog;
import static com.gs.activity.PurchaseFixtures.listIn;
import static com.gs.activity.PurchaseFixtures.logIn;
import static com.gs.activity.PurchaseFixtures.press;
import static com.gs.activity.PurchaseFixtures.publish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Sellers find buyers in the purchase hall and among their intended buyers; contacting them needs VIP 2/3. */
@RunWith(RobolectricTestRunner.class)
public class FindBuyersTest {
	@BeforeClass
	public static void startBackend() {
		// Runs before any test, so the backend answers the activities' requests. All tests share
		// its data, which is why each test uses its own phone numbers.
		TestBackend.server();
	}

	@Test
	public void hallFilteredByRegion_opensTheRequest_andItsContactWaitsForVip() {
		TestBackend.newUser("13070000101");
		// publish returns the new request's id, which is compared later with the ProductHallInfo
		// the hall opens. Its address is the district picked in the region dialog below.
		String id = publish("10020102", 400, "河北省石家庄市桥西区");
		// Read while the first account is still current. After the next newUser, the current user
		// is the seller who browses.
		String buyer = User.getUser().getUserId();
		TestBackend.newUser("13070000102");

		ProductHallActivity hall = Robolectric.buildActivity(ProductHallActivity.class).setup().get();
		press(hall.findViewById(R.id.search_address_lin));
		Dialog address = dialog(AddressThreeDialog.class);
		ListView regions = listIn(address.getWindow().getDecorView());
		// The same list is clicked three times, going from province to city to district, so it
		// shows the next level's entries after each pick.
		regions.performItemClick(null, 2, 2); // 河北省
		regions.performItemClick(null, 0, 0); // 石家庄市
		regions.performItemClick(null, 1, 1); // 桥西区
		((ViewGroup) address.findViewById(R.id.apvAddress)).getChildAt(0).performClick(); // 确定
		RecyclerView rows = hall.findViewById(R.id.producthall_recyclerview);
		ProductHallAdapter adapter = (ProductHallAdapter) rows.getAdapter();
		// A count of 2 means only the request published in that district passed the filter.
		TestBackend.await(() -> adapter.getAdapterItemCount() == 2); // the one request and the list's end
		click(rows, 0);
		Intent opened = shadowOf(hall).getNextStartedActivity();
		assertEquals(id, opened.<ProductHallInfo>getParcelableExtra("product_hall_info").getId());

		ProductHallDetailsActivity details = Robolectric.buildActivity(ProductHallDetailsActivity.class, opened).setup().get();
		assertEquals("求购梨", ((TextView) details.findViewById(R.id.producthall_title)).getText().toString());
		View call = details.findViewById(R.id.call_btn);
		press(call);
		dialog(BugVipDialog.class);
		// Without VIP, pressing call only shows BugVipDialog and starts no activity.
		assertNull(shadowOf(details).getNextStartedActivity());

		// Raising vip on the server's account record does not reach the client until
		// updateUserInfo refreshes it. The await holds the second press until the refreshed level
		// is visible.
		account("13070000102").vip = 2;
		User.getUser().updateUserInfo();
		TestBackend.await(() -> User.getUser().getVip() == 2);
		press(call);
		Intent chat = shadowOf(details).getNextStartedActivity();
		assertEquals(ChatMainActivity.class.getName(), chat.getComponent().getClassName());
		// The chat opens with the publisher of the request, not with the current user.
		assertEquals(buyer, chat.getStringExtra("user_id"));
	}

	@Test
	public void intendedBuyers_areThoseAskingForWhatISell() {
		PurchaseFixtures.sellerWithProduct("13070000111", "10020201");
		TestBackend.newUser("13070000112");
		publish("10020201", 600, "");
		String buyer = User.getUser().getUserId();
		TestBackend.newUser("13070000113");
		publish("10020102", 50, ""); // not what the seller sells
		// vip is set on the server record before logIn, so the session starts at level 3 without
		// the refresh the first test needs.
		account("13070000111").vip = 3;
		logIn("13070000111");

		IntentBuyActivity page = Robolectric.buildActivity(IntentBuyActivity.class).setup().get();
		RecyclerView rows = page.findViewById(R.id.buy_bill_recyclerview);
		View row = Ui.firstRow(rows);
		// Subtracting 1 drops the list's end row, leaving exactly one request: the 600 request in
		// the seller's category. The 50 request in another category is excluded.
		assertEquals(1, ((IntentBuyAdapter) rows.getAdapter()).getAdapterItemCount() - 1);
		assertEquals(account("13070000112").displayName(), ((TextView) row.findViewById(R.id.txt_user_name)).getText().toString());
		assertEquals("求购橙子 600斤", ((TextView) row.findViewById(R.id.tv_distance)).getText().toString());
		// On this row txt_focus starts a chat with the buyer.
		row.findViewById(R.id.txt_focus).performClick();
		Intent chat = shadowOf(page).getNextStartedActivity();
		assertEquals(ChatMainActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals(buyer, chat.getStringExtra("user_id"));
	}
}
