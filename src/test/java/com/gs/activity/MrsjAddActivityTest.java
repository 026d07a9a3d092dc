/*
 * Covers the daily business screen against the stub server. First the buyer list loads, and adding
 * a greeting is refused until a product is picked. The tier dialog then leads to a WeChat pay
 * order whose amount is the configured price less a discount. After the order is marked paid on
 * the server and the user refreshed, the same greeting is sent. A second test calls the send
 * request directly for a user without the service and expects the server's refusal.
 */
package com.gs.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gs.fragment.MrsjKtFragment;
import com.gs.utils.HttpDataModel;
import com.renvalor.model.info.CommodityItemInfo;
import com.renvalor.model.parser.User;
import com.renvalor.nc.Answer;
import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;

import org.json.JSONException;
import org.json.JSONObject;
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
import static org.robolectric.Shadows.shadowOf;

/** 每日商机: today's buyers, a product and a greeting, the service bought, then the greeting sent. */
@RunWith(RobolectricTestRunner.class)
public class MrsjAddActivityTest {
	@BeforeClass
	public static void startBackend() {
		TestBackend.server();
	}

	@Before
	public void config() {
		// Runs before each test because the tier dialog's prices come from Constant, which the
		// launcher fills from the server's config.
		loadConfig();
	}

	@Test
	public void greeting_needsAProductAndTheService_thenGoesToTodaysBuyers() {
		TestBackend.newUser("13090000401");
		Account a = account("13090000401");
		MrsjAddActivity mrsj = Robolectric.buildActivity(MrsjAddActivity.class).setup().get();
		RecyclerView buyers = mrsj.findViewById(R.id.buy_bill_recyclerview);
		// The buyer rows arrive asynchronously; reading getChildAt(0) before a row is attached
		// would return null.
		TestBackend.await(() -> buyers.getChildCount() > 0);
		assertEquals("红富士苹果", ((TextView) buyers.getChildAt(0).findViewById(R.id.tv_pn)).getText().toString());
		click(mrsj, R.id.btn_add_ad);
		assertEquals("请先选择商品", toast());

		productAndGreeting(mrsj);
		click(mrsj, R.id.btn_add_ad);
		View tiers = ((MrsjKtFragment) mrsj.getSupportFragmentManager().findFragmentByTag("mrsj_dilaog")).getView();
		// The dialog's labels are filled asynchronously. Waiting on the discount label keeps the
		// clicks below from reaching a dialog that has not loaded.
		TestBackend.await(() -> ((TextView) tiers.findViewById(R.id.tv_yh)).getText().toString().equals("-￥0"));
		click(tiers.findViewById(R.id.ll_one));
		click(tiers.findViewById(R.id.checkbox));
		click(tiers.findViewById(R.id.tv_pay));
		MrsjPayActivity pay = next(mrsj, MrsjPayActivity.class);
		click(pay, R.id.wechar_rb);
		click(pay, R.id.btn_apply);
		PayOrders.PayOrder order = awaitOrder(a);
		// The order is DAY_PRICE2 less 10, so a configured 100 would give a 90 order. The 0.001
		// delta absorbs double rounding.
		assertEquals(configPrice("DAY_PRICE2") - 10, order.amount, 0.001);
		assertFalse(order.paid);
		// Nothing is granted while the order is unpaid: the account's dailyBusiness is still 0.
		assertEquals(0, a.dailyBusiness);

		// markPaid changes only the server's record. updateUserInfo pulls the new flag into the
		// app's User, which the next screen reads.
		markPaid(order);
		User.getUser().updateUserInfo();
		TestBackend.await(() -> User.getUser().getDailyBusiness() == 1);
		// A fresh screen is built so it reads the refreshed User from its start.
		MrsjAddActivity again = Robolectric.buildActivity(MrsjAddActivity.class).setup().get();
		productAndGreeting(again);
		click(again, R.id.btn_add_ad);
		TestBackend.await(() -> toasted("群发成功"));
		int sent = 0;
		// Filtering by fromId keeps greetings stored for other tests' accounts out of the count.
		for (Extras.Greeting g : TestBackend.server().store().part(Extras.Data.class).greetings) {
			if (g.fromId == a.id && g.content.equals("您好，新到一批红富士")) {
				sent++;
			}
		}
		assertEquals(2, sent);
	}

	@Test
	public void greetingWithoutTheService_isRefused() {
		TestBackend.newUser("13090000402");
		Answer<Boolean> sent = new Answer<>();
		// Calls the request layer directly, skipping the screen's own checks, so the refusal can
		// only come from the server.
		HttpDataModel.sendMrjsMsg("1", "您好", sent);
		sent.await();
		assertEquals("请先开通每日商机", sent.failure);
	}

	/** Picks a product (the product picker's answer) and writes the greeting on its own screen. */
	private static void productAndGreeting(MrsjAddActivity mrsj) {
		click(mrsj, R.id.ll_image);
		Intent picker = shadowOf(mrsj).getNextStartedActivity();
		CommodityItemInfo product;
		try {
			// JSONException is checked even for a fixed literal, hence the wrap into
			// AssertionError.
			product = new CommodityItemInfo(new JSONObject("{\"id\":\"1\",\"image\":\"user/p.jpg\"}"));
		} catch (JSONException e) {
			throw new AssertionError(e);
		}
		// Delivers the product as the picker's result under request code 1 in the "data" extra,
		// without a picker screen ever running.
		shadowOf(mrsj).receiveResult(picker, 1, new Intent().putExtra("data", product));

		click(mrsj, R.id.ll_nickname);
		Intent editor = shadowOf(mrsj).getNextStartedActivity();
		MrsjTextActivity text = Robolectric.buildActivity(MrsjTextActivity.class, editor).setup().get();
		((EditText) text.findViewById(R.id.info_et)).setText("您好，新到一批红富士");
		click(text, R.id.commit_btn);
		// Forwards the editor's own result code and intent, so the screen receives exactly what
		// MrsjTextActivity set on commit.
		shadowOf(mrsj).receiveResult(editor, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());
	}
}
