/*
 * Robolectric tests that drive the shop-opening, 开单宝 and deposit screens into their pay screens
 * and check the pay orders the backend records. Each test registers its own phone, so accounts
 * never share state, and the config is reloaded before each test. The entitlement is granted only
 * when a test marks the order paid. That is why each test checks the account unchanged before
 * markPaid and changed after it.
 */
package com.gs.activity;

import android.view.View;
import android.widget.EditText;

import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Account;
import stubserver.Extras;
import stubserver.PayOrders;

import static com.gs.activity.PaidExtras.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Opening a shop, 开单宝 and the deposit, each through its pay screen and a payment stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SellerEntitlementsTest {
	@BeforeClass
	public static void startBackend() {
		// Starts the shared backend before any test creates a user on it.
		TestBackend.server();
	}

	@Before
	public void config() {
		loadConfig();
	}

	@Test
	public void openShop_alipayLeavesTheOrderUnpaid_paymentOpensTheShopForItsTerm() {
		TestBackend.newUser("13090000101");
		Account a = account("13090000101");
		KTDPActivity shop = Robolectric.buildActivity(KTDPActivity.class).setup().get();
		click(shop, R.id.ll_one);
		// Tapping the buy button before ticking the agreement only shows a toast; no screen is
		// started.
		click(shop, R.id.btn_add_ad);
		assertEquals("请阅读并同意《示例商城增值服务协议》", toast());
		assertNull(shadowOf(shop).getNextStartedActivity());
		click(shop, R.id.checkbox);
		click(shop, R.id.btn_add_ad);

		KTDPPayActivity pay = next(shop, KTDPPayActivity.class);
		// With the default Alipay choice the app reports failure, yet the order already exists on
		// the server, unpaid.
		click(pay, R.id.btn_apply);
		TestBackend.await(() -> "支付失败".equals(toast()));
		PayOrders.PayOrder order = lastOrder(a);
		assertEquals(configPrice("STRENGTHE_PRICE2"), order.amount, 0.001);
		assertEquals("aliPay", order.payType);
		assertFalse(order.paid);
		assertEquals(0, a.openShop);

		// Marking the order paid is what grants the shop. The app then reloads its user, and a new
		// screen shows the expiry date the server stored.
		markPaid(order);
		assertEquals(1, a.openShop);
		User.getUser().updateUserInfo();
		TestBackend.await(() -> User.getUser().getOpenShop() == 1);
		KTDPActivity opened = Robolectric.buildActivity(KTDPActivity.class).setup().get();
		assertEquals(View.VISIBLE, opened.findViewById(R.id.top_expire_day).getVisibility());
		assertEquals(a.expirations.get("openShopExpirationDate") + "到期", text(opened, R.id.vip_expire_day));
	}

	@Test
	public void kdb_theCouponComesOffTheChosenTier() {
		TestBackend.newUser("13090000102");
		Account a = account("13090000102");
		KdbActivity kdb = Robolectric.buildActivity(KdbActivity.class).setup().get();
		// Waits until the coupon view has been filled, still with no discount, before a tier is
		// chosen.
		TestBackend.await(() -> text(kdb, R.id.tv_yh).equals("-￥0"));
		click(kdb, R.id.ll_one);
		assertEquals("￥178.00", text(kdb, R.id.tv_zj));
		click(kdb, R.id.checkbox);
		click(kdb, R.id.ljkt_1);

		KdbPayActivity pay = next(kdb, KdbPayActivity.class);
		click(pay, R.id.wechar_rb);
		click(pay, R.id.btn_apply);
		PayOrders.PayOrder order = awaitOrder(a);
		// The coupon comes off the chosen tier's configured price: the order is the ORDER_PRICE2
		// price less 10. Billing stays 0 while the order is unpaid.
		assertEquals(configPrice("ORDER_PRICE2") - 10, order.amount, 0.001);
		assertFalse(order.paid);
		assertEquals(0, a.billing);
	}

	@Test
	public void deposit_ownAmount_paymentAddsItAndRecordsTheBill() {
		TestBackend.newUser("13090000103");
		Account a = account("13090000103");
		BzjActivity bzj = Robolectric.buildActivity(BzjActivity.class).setup().get();
		click(bzj, R.id.checkbox);
		click(bzj, R.id.btn_add_ad);

		BZJPayActivity pay = next(bzj, BZJPayActivity.class);
		((EditText) pay.findViewById(R.id.tv_three_hour)).setText("800");
		click(pay, R.id.checkbox);
		click(pay, R.id.btn_apply);
		TestBackend.await(() -> "支付失败".equals(toast()));
		PayOrders.PayOrder order = lastOrder(a);
		assertEquals(800, order.amount, 0.001);
		assertEquals(0, a.deposit, 0.001);

		markPaid(order);
		assertEquals(800, a.deposit, 0.001);
		// The newest bill is the last in the list and must carry this order's number and this
		// user.
		Extras.Data data = TestBackend.server().store().part(Extras.Data.class);
		Extras.Bill bill = data.bills.get(data.bills.size() - 1);
		assertEquals(order.orderNo, bill.payNo);
		assertEquals(a.id, bill.userId);
		// After payment the bill link on the pay screen opens UserBillActivity.
		click(pay, R.id.tv_zd);
		assertEquals(UserBillActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void deposit_otherAmountLeftEmpty_showsTheServersMessage() {
		TestBackend.newUser("13090000104");
		BZJPayActivity pay = Robolectric.buildActivity(BZJPayActivity.class).setup().get();
		// Choosing the own-amount option and leaving it empty still sends the request. The
		// server's message is toasted, and no order is made.
		click(pay, R.id.ll_three);
		click(pay, R.id.checkbox);
		click(pay, R.id.btn_apply);
		TestBackend.await(() -> toasted("保证金金额不正确"));
		assertNull(lastOrder(account("13090000104")));
	}
}
