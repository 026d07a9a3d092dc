/*
 * Checks two things about the buyer's badge on the My page. A seller's confirmation of an order
 * raises the buyer's unread count there, and opening the order list clears it. OrderFlow places
 * and confirms the order and leaves the buyer logged in, so the main screen built afterwards reads
 * the buyer's numbers.
 */
package com.gs.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renvalor.core.JDDataModel;
import com.renvalor.model.models.UnreadNumCode;
import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The order badge of the My tab (its unread numbers): set by the seller's move, cleared by looking. */
@RunWith(RobolectricTestRunner.class)
public class OrderBadgeTest {
	@BeforeClass
	public static void startBackend() {
		TestBackend.server();
	}

	@Test
	public void sellersConfirmingShowsOnTheBuyersBadge_untilTheBuyerOpensTheOrders() {
		new OrderFlow("13040000001", "13040000002").placed().confirmed();

		Intent my = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("home_index", 4);
		MainActivity main = Robolectric.buildActivity(MainActivity.class, my).setup().get();
		TextView badge = main.findViewById(R.id.buy_unreadmsg_num);
		// The badge stays hidden until the unread numbers arrive from the server, so visibility
		// marks the answer's arrival.
		TestBackend.await(() -> badge.getVisibility() == View.VISIBLE);
		assertEquals("1", badge.getText().toString());

		// Opening BillManagerActivity is the looking. The check then polls the server through
		// getUnreadNums until the buyers' count drops to 0.
		Robolectric.buildActivity(BillManagerActivity.class).setup();
		TestBackend.await(() -> OrderFlow.call((com.renvalor.nc.Answer<UnreadNumCode> a) -> JDDataModel.getUnreadNums(a))
				.value.getBuyersNum() == 0);
	}
}
