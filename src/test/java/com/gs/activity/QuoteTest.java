/*
 * Drives the seller side: the offer manager shows its tabs as fragments, each told by a "type_key"
 * argument which list it is. A test opens a tab's first row to reach the offer form, submits a
 * quote, and checks the stored Purchases.Quote and the quoted tab. A second test moves a request's
 * end time in the store and checks, through the app's list calls, that the request leaves the
 * quoting list and the hall.
 */
package com.gs.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gs.util.JDDialog;
import com.renvalor.core.JDDataModel;
import com.renvalor.model.info.PurchasItemInfo;
import com.renvalor.model.models.ProductHallCode;
import com.renvalor.model.models.PurchaseItemCode;
import com.renvalor.nc.Answer;
import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.Purchases;

import static com.gs.activity.PurchaseFixtures.click;
import static com.gs.activity.PurchaseFixtures.dialog;
import static com.gs.activity.PurchaseFixtures.logIn;
import static com.gs.activity.PurchaseFixtures.press;
import static com.gs.activity.PurchaseFixtures.publish;
import static com.gs.activity.PurchaseFixtures.purchases;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A seller quotes on the requests pushed to them (those matching their products). */
@RunWith(RobolectricTestRunner.class)
public class QuoteTest {
	@BeforeClass
	public static void startBackend() {
		TestBackend.server();
	}

	/** The manager's list of the flag (0 quoting, 2 quoted, 1 ended). */
	private static RecyclerView tab(OfferManagerActivity manager, int flag) {
		// Only fragments already created by setup() are searched. Their arguments and view must
		// exist, and a missing tab fails the test with its flag.
		for (Fragment f : manager.getSupportFragmentManager().getFragments()) {
			if (f.getArguments().getInt("type_key") == flag) {
				return f.getView().findViewById(R.id.buy_bill_recyclerview);
			}
		}
		throw new AssertionError("no tab " + flag);
	}

	private static OfferDetailsActivity openRow(OfferManagerActivity manager, int flag) {
		// The row's click starts the offer screen, which is built from the started intent; its
		// class is not checked here.
		click(tab(manager, flag), 0);
		Intent i = shadowOf(manager).getNextStartedActivity();
		return Robolectric.buildActivity(OfferDetailsActivity.class, i).setup().get();
	}

	@Test
	public void quoteWithPhotoAndPrice_thenItShowsUnderQuoted() {
		String seller = PurchaseFixtures.sellerWithProduct("13070000201", "10010401").getUserId();
		TestBackend.newUser("13070000202");
		String id = publish("10010401", 300, "");
		logIn("13070000201");

		OfferManagerActivity manager = Robolectric.buildActivity(OfferManagerActivity.class).setup().get();
		OfferDetailsActivity offer = openRow(manager, 0);
		assertEquals("抢单中", ((TextView) offer.findViewById(R.id.state)).getText().toString());
		((RadioGroup) offer.findViewById(R.id._radiogroup)).check(R.id.pulloff_rb); // 上车价
		PurchaseFixtures.pickPhoto(offer, offer.findViewById(R.id.offer_recycle));
		((EditText) offer.findViewById(R.id.quote_pri)).setText("1.35");
		((EditText) offer.findViewById(R.id.offer_other)).setText("可送货");
		press(offer.findViewById(R.id.offer_btn));
		// There are two waits: one until the quote is in the store, and one until the app shows
		// its JDDialog after success. dialog() throws when no such dialog is shown, so that
		// exception counts as "not yet".
		TestBackend.await(() -> !purchases().find(id).quotes.isEmpty());
		TestBackend.await(() -> {
			try {
				return dialog(JDDialog.class) != null;
			} catch (AssertionError notYet) {
				return false;
			}
		});

		Purchases.Quote q = purchases().find(id).quotes.get(Long.parseLong(seller));
		assertEquals("1.35", q.price);
		// Choosing the pulloff_rb option is stored as type 1 and shown back in the quoted tab
		// under the option's label.
		assertEquals(1, q.type);
		assertEquals("可送货", q.explanation);
		assertTrue(TestBackend.server().store().files.containsKey(q.image));
		assertFalse(q.itemId.isEmpty());

		// A new manager is built so its lists load again and include the request under the quoted
		// flag.
		OfferManagerActivity again = Robolectric.buildActivity(OfferManagerActivity.class).setup().get();
		OfferDetailsActivity quoted = openRow(again, 2);
		TextView price = quoted.findViewById(R.id.price);
		TestBackend.await(() -> price.getText().length() > 0);
		assertEquals("1.35", price.getText().toString());
		assertEquals("上车价", ((TextView) quoted.findViewById(R.id.type)).getText().toString());
	}

	/**
	 * Fetches the first page of up to 50 requests for the flag ("0" quoting, "1" ended, as in the
	 * tab helper) and keeps only their ids.
	 */
	private static List<String> myQuotes(String flag) {
		Answer<PurchaseItemCode> page = new Answer<>();
		JDDataModel.myQuoteList(1, 50, flag, page);
		page.await();
		List<String> ids = new ArrayList<>();
		for (PurchasItemInfo i : page.value.getRows()) {
			ids.add(i.getId());
		}
		return ids;
	}

	@Test
	public void aRequestPastItsEndTime_leavesTheHallAndMovesToTheSellersEndedTab() {
		PurchaseFixtures.sellerWithProduct("13070000211", "10010402");
		TestBackend.newUser("13070000212");
		String id = publish("10010402", 100, "");
		logIn("13070000211");
		assertTrue(myQuotes("0").contains(id));

		// The end time is moved 1 ms into the past directly in the store, without an app call. The
		// checks below therefore rely on the server comparing end times with the current time when
		// it lists requests.
		purchases().find(id).endTime = System.currentTimeMillis() - 1;

		assertFalse(myQuotes("0").contains(id));
		assertTrue(myQuotes("1").contains(id));
		Answer<ProductHallCode> hall = new Answer<>();
		// Hall lookup for the request's category: once the request has ended, the total is 0.
		// await returns the answered value.
		JDDataModel.getPurchaseUser(1, 100, "10010402", "", hall);
		assertEquals(0, hall.await().getmTotal());
	}
}
