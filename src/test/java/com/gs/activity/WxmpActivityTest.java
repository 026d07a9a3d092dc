/*
 * A Robolectric test that takes the WeChat business card through its two dialog fragments, found
 * by tag on the activity's fragment manager, into the pay screen. It checks that the card and the
 * WeChat id reach the account only after the order is marked paid.
 */
package com.gs.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gs.fragment.WxmpFragment_gen;
import com.gs.fragment.WxmpFragment_gen_pay;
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

/** The WeChat business card: the WeChat id, a term, then the pay screen. */
@RunWith(RobolectricTestRunner.class)
public class WxmpActivityTest {
	@BeforeClass
	public static void startBackend() {
		TestBackend.server();
	}

	@Before
	public void config() {
		loadConfig();
	}

	@Test
	public void card_needsTheWechatId_andPaymentPublishesIt() {
		TestBackend.newUser("13090000301");
		Account a = account("13090000301");
		WxmpActivity wxmp = Robolectric.buildActivity(WxmpActivity.class).setup().get();
		click(wxmp, R.id.btn_add_ad);
		View id = ((WxmpFragment_gen) wxmp.getSupportFragmentManager().findFragmentByTag("wxmpFragment_gen_dilaog")).getView();
		// Paying with the id empty only shows a toast and stays on this dialog.
		click(id.findViewById(R.id.tv_pay));
		assertEquals("请填写微信号", toast());
		((EditText) id.findViewById(R.id.ed_wx)).setText("farm_wx01");
		click(id.findViewById(R.id.tv_pay));

		// The terms dialog repeats the id typed into the first one.
		View terms = ((WxmpFragment_gen_pay) wxmp.getSupportFragmentManager().findFragmentByTag("wxmpFragment_pay_dilaog")).getView();
		assertEquals("farm_wx01", ((TextView) terms.findViewById(R.id.tv_wx)).getText().toString());
		// The second term, the agreement, then pay opens WxmpPayActivity; the order is at the
		// CARD_PRICE3 price.
		click(terms.findViewById(R.id.ll_two));
		click(terms.findViewById(R.id.checkbox));
		click(terms.findViewById(R.id.tv_pay));
		WxmpPayActivity pay = next(wxmp, WxmpPayActivity.class);
		click(pay, R.id.wechar_rb);
		click(pay, R.id.btn_apply);

		PayOrders.PayOrder order = awaitOrder(a);
		assertEquals(configPrice("CARD_PRICE3"), order.amount, 0.001);
		assertFalse(order.paid);
		// Before payment neither the card flag nor the WeChat id is stored; payment sets both.
		assertEquals(0, a.weixinCard);
		assertEquals("", a.weixinCode);
		markPaid(order);
		assertEquals(1, a.weixinCard);
		assertEquals("farm_wx01", a.weixinCode);
	}
}
