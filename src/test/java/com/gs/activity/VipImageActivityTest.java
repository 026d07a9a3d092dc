/*
 * Robolectric tests of the member page. A tier is bought through the pay sheet and the order is
 * checked unpaid; it is then marked paid, and the granted level is read back from the account and
 * from a fresh page. The second test also calls the pay request directly to check that an owned
 * level is refused. Each test uses its own phone, and the config is reloaded before each test.
 */
package com.gs.activity;

import android.widget.TextView;

import com.gs.widget.MemberPaySheetDialog;
import com.renvalor.core.JDDataModel;
import com.renvalor.model.info.WechatInfo;
import com.renvalor.model.parser.User;
import com.renvalor.nc.Answer;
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

/** Buying a membership on the member page, with its coupon, through the WeChat stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VipImageActivityTest {
	@BeforeClass
	public static void startBackend() {
		TestBackend.server();
	}

	@Before
	public void config() {
		loadConfig();
	}

	@Test
	public void goldForAYear_ordersTheConfigPriceLessTheCoupon_andOnlyPaymentGrantsIt() {
		TestBackend.newUser("13090000001");
		Account a = account("13090000001");
		VipImageActivity page = Robolectric.buildActivity(VipImageActivity.class).setup().get();

		click(page, R.id.rl_tier_1);
		click(page, R.id.cb_agree);
		click(page, R.id.btn_open_vip);
		// The sheet appears only after the tap has been handled, so the test waits for it, then
		// for its coupon line, before confirming.
		TestBackend.await(() -> dialog(MemberPaySheetDialog.class) != null);
		MemberPaySheetDialog sheet = dialog(MemberPaySheetDialog.class);
		TextView coupon = sheet.findViewById(R.id.tv_pay_coupon);
		TestBackend.await(() -> coupon.getText().toString().equals("-￥50.00"));
		sheet.findViewById(R.id.btn_pay_confirm).performClick();

		PayOrders.PayOrder order = awaitOrder(a);
		// The order is the gold yearly price from the config less the 50 coupon shown on the
		// sheet. The level stays 0 until payment.
		assertEquals(configPrice("ONE_GOLD_MEMBER_PRICE") - 50, order.amount, 0.001);
		assertEquals("wxPay", order.payType);
		assertFalse(order.paid);
		assertEquals(0, a.vip);

		// Payment grants level 2 and daily business, and records a bill whose payNo is this
		// order's number.
		markPaid(order);
		assertEquals(2, a.vip);
		assertEquals(1, a.dailyBusiness);
		Extras.Data data = TestBackend.server().store().part(Extras.Data.class);
		assertEquals(order.orderNo, data.bills.get(data.bills.size() - 1).payNo);

		// The app reloads its user before the page is built again, so the tier shows as opened,
		// with the server's expiry date.
		User.getUser().updateUserInfo();
		TestBackend.await(() -> User.getUser().getVip() == 2);
		VipImageActivity again = Robolectric.buildActivity(VipImageActivity.class).setup().get();
		click(again, R.id.rl_tier_1);
		assertEquals("已开通", text(again, R.id.btn_open_vip));
		assertEquals("当前会员到期时间：" + a.vipExpirationDate, text(again, R.id.tv_expire_date));
	}

	@Test
	public void withoutTheAgreementNoSheet_andAnOwnedTierIsRefused() {
		TestBackend.newUser("13090000002");
		VipImageActivity page = Robolectric.buildActivity(VipImageActivity.class).setup().get();
		// Without ticking the agreement, the open button only shows a toast and no sheet appears.
		click(page, R.id.btn_open_vip);
		assertEquals("请阅读并同意《会员协议》", toast());
		assertNull(dialog(MemberPaySheetDialog.class));

		Answer<WechatInfo> gold = new Answer<>();
		// Gold is ordered and paid through the data call directly, without the page, to give the
		// account that level.
		JDDataModel.applyVipWechatPay("wxPay", "ONE_GOLD_MEMBER_PRICE", 0L, 1, gold);
		gold.await();
		markPaid(lastOrder(account("13090000002")));

		// A lower tier is refused, with the server's message in failure. A higher one is accepted
		// and ordered at its full config price.
		Answer<WechatInfo> standard = new Answer<>();
		JDDataModel.applyVipWechatPay("wxPay", "ONE_STANDARD_MEMBER_PRICE", 0L, 0, standard);
		standard.await();
		assertEquals("您已拥有该等级会员权益，无需重复开通", standard.failure);
		Answer<WechatInfo> diamond = new Answer<>();
		JDDataModel.applyVipWechatPay("wxPay", "ONE_DIAMOND_MEMBER_PRICE", 0L, 2, diamond);
		diamond.await();
		assertNull(diamond.failure);
		assertEquals(configPrice("ONE_DIAMOND_MEMBER_PRICE"), lastOrder(account("13090000002")).amount, 0.001);
	}
}
