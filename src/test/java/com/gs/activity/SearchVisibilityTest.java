/*
 * Buys the hot-search and accurate-screening services through their choice and pay screens as a
 * fresh user, then inspects the order the stub server recorded. Prices come from configPrice after
 * loadConfig runs before every test, so expected amounts follow the server's configuration. Both
 * flows end with an unpaid order and an account counter still at zero, showing that creating an
 * order grants nothing by itself. click, next, account, awaitOrder, lastOrder and toasted come
 * from PaidExtras.
 */
package com.gs.activity;

import android.view.View;
import android.widget.TextView;

import com.gs.fragment.HotSearchFragment;
import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Account;
import stubserver.PayOrders;

import static com.gs.activity.PaidExtras.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** 上热搜 (with its coupon) and 精准筛选, each bought through its pay screen. */
@RunWith(RobolectricTestRunner.class)
public class SearchVisibilityTest {
	@BeforeClass
	public static void startBackend() {
		// The returned server is not kept; the call is made only to start the backend.
		TestBackend.server();
	}

	@Before
	public void config() {
		loadConfig();
	}

	@Test
	public void hotSearch_threeMonthsLessTheCoupon_staysUnpaid() {
		// Each test registers its own phone, so one test's orders never show up in another's
		// account.
		TestBackend.newUser("13090000201");
		Account a = account("13090000201");
		HotSearchActivity hot = Robolectric.buildActivity(HotSearchActivity.class).setup().get();
		click(hot, R.id.btn_add_ad);
		HotSearchFragment tiers = (HotSearchFragment) hot.getSupportFragmentManager().findFragmentByTag("hot_search_dilaog");
		View sheet = tiers.getView();
		// The coupon line showing -￥0 marks the sheet as loaded; choosing a tier before that could
		// read stale prices.
		TestBackend.await(() -> ((TextView) sheet.findViewById(R.id.tv_yh)).getText().toString().equals("-￥0"));
		click(sheet.findViewById(R.id.ll_one));
		assertEquals("￥115.00", ((TextView) sheet.findViewById(R.id.tv_zj)).getText().toString());
		click(sheet.findViewById(R.id.checkbox));
		click(sheet.findViewById(R.id.tv_pay));

		HotSearchPayActivity pay = next(hot, HotSearchPayActivity.class);
		click(pay, R.id.wechar_rb);
		click(pay, R.id.btn_apply);
		PayOrders.PayOrder order = awaitOrder(a);
		// The server charges HOT_PRICE2 less 20, so the coupon is taken off the stored amount, not
		// only off the displayed total.
		assertEquals(configPrice("HOT_PRICE2") - 20, order.amount, 0.001);
		assertEquals("HOT_SEARCH", order.item);
		assertFalse(order.paid);
		assertEquals(0, a.hotSearch);
	}

	@Test
	public void accurateScreening_yearByAlipay_staysUnpaid() {
		TestBackend.newUser("13090000202");
		Account a = account("13090000202");
		JZSSActivity jzss = Robolectric.buildActivity(JZSSActivity.class).setup().get();
		click(jzss, R.id.ll_two);
		click(jzss, R.id.checkbox);
		click(jzss, R.id.btn_add_ad);

		JZSSPayActivity pay = next(jzss, JZSSPayActivity.class);
		click(pay, R.id.btn_apply);
		// Waits for the failure toast so the order exists before lastOrder reads it.
		TestBackend.await(() -> toasted("支付失败"));
		PayOrders.PayOrder order = lastOrder(a);
		// SCREENING_PRICE3 is charged in full, with no coupon taken off.
		assertEquals(configPrice("SCREENING_PRICE3"), order.amount, 0.001);
		assertFalse(order.paid);
		assertEquals(0, a.accurateSelection);
	}
}
