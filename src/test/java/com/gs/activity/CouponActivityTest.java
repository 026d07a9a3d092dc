/*
 * Checks coupons from a new user's view: the CouponActivity tabs, the server's rules when a coupon
 * is passed to applyWechatPay, and expiry under a shifted server clock. Each test starts with
 * loadConfig from PaidExtras. That class also supplies the helpers for clicks, the next started
 * screen and marking an order paid. coupon and pay call the server directly through HttpDataModel
 * and JDDataModel, and each waits on its Answer before returning.
 */
package com.gs.activity;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gs.beans.YhjCode;
import com.gs.beans.YhjInfo;
import com.gs.utils.HttpDataModel;
import com.renvalor.core.JDDataModel;
import com.renvalor.model.info.WechatInfo;
import com.renvalor.nc.Answer;
import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.LongSupplier;

import stubserver.Store;

import static com.gs.activity.PaidExtras.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The coupon tabs, "use" leading to the service, and the rules a coupon is taken by. */
@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {
	@BeforeClass
	public static void startBackend() {
		TestBackend.server();
	}

	@Before
	public void config() {
		// Runs before every test, not once, so each test starts from the same configuration.
		loadConfig();
	}

	@Test
	public void newUserCoupons_useOneOpensItsService() {
		TestBackend.newUser("13090000501");
		CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
		RecyclerView unused = tab(coupons, 0);
		TestBackend.await(() -> unused.getChildCount() > 1);
		// A new user's unused tab holds 7 coupons, and its second row is the one checked.
		assertEquals(7, unused.getAdapter().getItemCount());
		View kdb = unused.getChildAt(1);
		assertEquals("开单宝新人券", ((TextView) kdb.findViewById(R.id.tv_type_name)).getText().toString());
		assertEquals("满100.00减10.00", ((TextView) kdb.findViewById(R.id.tv_mj)).getText().toString());
		click(kdb.findViewById(R.id.tv_ljsy));
		// The coupon's use button leads to KdbActivity.
		next(coupons, KdbActivity.class);
	}

	@Test
	public void aCouponFitsItsServiceAndPrice_andIsUsedUpByThePaidOrder() {
		TestBackend.newUser("13090000502");
		// A type 1 coupon is refused for this service, and a type 5 coupon falls short of its
		// threshold at HOT_PRICE1.
		assertEquals("该优惠券不适用于本服务", pay("ORDER_PRICE2", "OPEN_ORDER", coupon(1)).failure);
		assertEquals("未达到优惠券使用条件", pay("HOT_PRICE1", "HOT_SEARCH", coupon(5)).failure);

		long kdb = coupon(2);
		// A null failure means the payment request was accepted.
		assertNull(pay("ORDER_PRICE2", "OPEN_ORDER", kdb).failure);
		// The coupon counts as used only after the order is paid, and a second request with it is
		// then refused.
		markPaid(lastOrder(account("13090000502")));
		assertEquals("优惠券已使用", pay("ORDER_PRICE2", "OPEN_ORDER", kdb).failure);
		Answer<YhjCode> used = new Answer<>();
		// Listing with status 2 returns the used coupon with its 10.00 discount.
		HttpDataModel.userCouponList(1, 20, 2, used);
		List<YhjInfo> rows = used.await().getRows();
		assertEquals(1, rows.size());
		assertEquals("10.00", rows.get(0).getDiscountAmount());
	}

	@Test
	public void pastTheirTerm_couponsShowAsExpired() {
		TestBackend.newUser("13090000503");
		Store store = TestBackend.server().store();
		LongSupplier clock = store.clock;
		// 31L keeps the product in long: 31 × 24 × 3600 × 1000 = 2,678,400,000 ms, which is past
		// int's 2,147,483,647. The new clock reads the saved one, so time still moves.
		store.clock = () -> clock.getAsLong() + 31L * 24 * 3600 * 1000;
		try {
			CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
			RecyclerView expired = tab(coupons, 2);
			TestBackend.await(() -> expired.getChildCount() > 1);
			assertEquals("已过期", ((TextView) expired.getChildAt(0).findViewById(R.id.tv_invalid_ljsy)).getText().toString());
			View noneLeft = ((Fragment) coupons.getSupportFragmentManager().getFragments().get(0)).getView()
					.findViewById(R.id.empty_bill_ll);
			// The unused tab, fragment 0, shows its empty view once every coupon has expired.
			TestBackend.await(() -> noneLeft.getVisibility() == View.VISIBLE);
		} finally {
			// Restored even when the test fails, so later tests see the normal clock.
			store.clock = clock;
		}
	}

	private static RecyclerView tab(CouponActivity coupons, int index) {
		// Fragments are taken in the order the manager returns them; the tests use 0 for unused
		// and 2 for expired.
		Fragment page = coupons.getSupportFragmentManager().getFragments().get(index);
		return page.getView().findViewById(R.id.buy_bill_recyclerview);
	}

	/** Id of the caller's usable coupon of the type, as the pay screens take it. */
	private static long coupon(int type) {
		Answer<YhjCode> list = new Answer<>();
		HttpDataModel.noUsedYhjList(1, 50, type, list);
		// Takes the first of up to 50 usable coupons and throws IndexOutOfBoundsException if the
		// user has none of that type.
		return list.await().getRows().get(0).getId();
	}

	private static Answer<WechatInfo> pay(String priceType, String purpose, long couponId) {
		Answer<WechatInfo> answer = new Answer<>();
		// await blocks until the reply arrives, so the returned Answer's failure is ready to read.
		JDDataModel.applyWechatPay("wxPay", priceType, purpose, couponId, answer);
		answer.await();
		return answer;
	}
}
