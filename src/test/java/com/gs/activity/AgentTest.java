/*
 * Exercises the agent programme through both the app's screens and direct JDDataModel calls. The
 * stub server's Store is the source of truth for every assertion. Helpers log in, register with an
 * invitation code, and make the current user an agent. becomeAgent does this with the app's WeChat
 * apply call, then marks the resulting order paid in the store. Tests read accounts, pay orders
 * and promotion data back out of the store to check what each screen or call left behind. Each
 * test starts with fresh phone numbers, so accounts never collide.
 */
package com.gs.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.gs.util.JDDialog;
import com.gs.widget.ProxyShareDialog;
import com.renvalor.core.JDDataModel;
import com.renvalor.model.info.WechatInfo;
import com.renvalor.model.models.ModeCode;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Account;
import stubserver.BackendServer;
import stubserver.PayOrders;
import stubserver.Promotion;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agent programme — applying, the dashboard with team and rewards, setting a superior agent. */
@RunWith(RobolectricTestRunner.class)
public class AgentTest {
	private static BackendServer server;

	@BeforeClass
	public static void startBackend() {
		server = TestBackend.server();
	}

	@Before
	public void loadConfig() {
		// Config is loaded before each test, and the prices and proportions asserted later are
		// read from the store's config.
		Launch.loadConfig();
	}

	private static Store store() {
		return server.store();
	}

	private static Account account(String phone) {
		return store().userByPhone(phone);
	}

	private static <T extends Activity> T open(Class<T> type, Intent intent) {
		// Checks that the intent targets the expected class before building it. A wrong navigation
		// then fails as a name mismatch instead of as a missing view later.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static PayOrders.PayOrder lastOrder() {
		PayOrders.PayOrder last = null;
		// Keeps the last value the orders map yields and treats it as the latest order; with no
		// orders this returns null.
		for (PayOrders.PayOrder o : store().part(PayOrders.class).orders.values()) {
			last = o;
		}
		return last;
	}

	/** Makes the logged-in user an agent through the application's WeChat call, paid by the test's own call. */
	private static void becomeAgent() {
		Answer<WechatInfo> a = new Answer<>();
		// The price is passed as a config key name; the application test below compares the order
		// against TWO_PROXY_PRICE looked up the same way.
		JDDataModel.applyProxyWechatPay("110101199003070011", "王代理", "13912345678", "", "ONE_PROXY_PRICE", "wxPay", 0L, a);
		a.await();
		assertNull(a.failure);
		// The call only creates an order. Marking it paid in the store completes the purchase
		// without any payment provider.
		store().part(PayOrders.class).markPaid(lastOrder().orderNo);
	}

	private static void logIn(String phone) {
		Answer<User> login = new Answer<>();
		JDDataModel.login(phone, "abc123", "uuid", login);
		login.await();
		assertNull(login.failure);
	}

	/** Registers with an invitation code, as the register screen does, and logs in. */
	private static void registerInvited(String phone, String invitationCode) {
		Answer<ModeCode> code = new Answer<>();
		// The SMS code is requested first so the store holds a code for this phone; register then
		// reads that code back from store().smsCodes.
		JDDataModel.fetchRegiterCode(phone, "1", "", "device", code);
		code.await();
		Answer<Boolean> registered = new Answer<>();
		JDDataModel.register(phone, "abc123", store().smsCodes.get(phone).code, invitationCode, "device", registered);
		registered.await();
		assertNull(registered.failure);
		logIn(phone);
	}

	@Test
	public void agentEntry_ofANonAgent_leadsToTheApplication_whichLeavesAnUnpaidOrderAtTheConfiguredPrice() {
		TestBackend.newUser("13100000201");
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = home.get();
		Ui.click(main.findViewById(R.id.my_tab_rb));
		Ui.click(main.findViewById(R.id.my_agent_ll));
		Intent intro = shadowOf(main).getNextStartedActivity();
		// The main screen is torn down once the intro intent is captured, so its lifecycle cannot
		// interfere with the screens opened next.
		home.pause().stop().destroy();

		AgentImageActivity image = open(AgentImageActivity.class, intro);
		Ui.click(image.findViewById(R.id.proxy_image));
		AgentApplyActivity apply = open(AgentApplyActivity.class, shadowOf(image).getNextStartedActivity());
		((EditText) apply.findViewById(R.id.agent_username)).setText("李申请");
		((EditText) apply.findViewById(R.id.agent_phone)).setText("13912340000");
		((EditText) apply.findViewById(R.id.agent_userid)).setText("110101199003070011");
		Ui.click(apply.findViewById(R.id.ll_two_year));
		((CheckBox) apply.findViewById(R.id.proxy_checkbox)).setChecked(true);
		// The coupon is read before applying because the order must equal the two-year price minus
		// it. For example, a price of 300 with a coupon of 20 must leave an order of 280.
		double coupon = Ui.couponShown(apply.findViewById(R.id.tv_yh));
		Ui.click(apply.findViewById(R.id.btn_apply));
		// The failure toast marks the point after which the order exists but is unpaid.
		TestBackend.await(() -> "支付失败".equals(Ui.toast()));

		PayOrders.PayOrder order = lastOrder();
		assertEquals(account("13100000201").id, order.userId);
		assertEquals("proxy", order.item);
		assertEquals(Double.parseDouble(store().config.get("TWO_PROXY_PRICE")) - coupon, order.amount, 0.001);
		assertFalse(order.paid);
		// proxy stays 0 because the order was never marked paid.
		assertEquals(0, account("13100000201").proxy);
	}

	@Test
	public void dashboard_showsTheInvitationCode_theTeam_andTheShareOfItsMembersPayments() {
		TestBackend.newUser("13100000202");
		becomeAgent();
		String code = account("13100000202").invitationCode;
		// A farmer registers with the agent's code and buys opening-screen hours.
		registerInvited("13100000203", code);
		Answer<WechatInfo> buy = new Answer<>();
		JDDataModel.applyAdWechatPay("wxPay", "ZERO", 0L, buy);
		buy.await();
		store().part(PayOrders.class).markPaid(lastOrder().orderNo);
		// The expected reward is the screen-ad price times PROXY_PROPORTION read as a percentage.
		// For example, 100 × 10 / 100 gives 10.0, which the two-decimal format below shows as
		// "10.00".
		double reward = Double.parseDouble(store().config.get("SCREEN_AD_PRICE_3"))
				* Double.parseDouble(store().config.get("PROXY_PROPORTION")) / 100;
		// Logs back in as the agent, because registering the farmer left that farmer logged in.
		logIn("13100000202");

		AgentActivity dashboard = Robolectric.buildActivity(AgentActivity.class).setup().get();
		TextView codeView = dashboard.findViewById(R.id.invitation_code);
		TestBackend.await(() -> codeView.getText().toString().contains(code));
		TextView team = dashboard.findViewById(R.id.data_teams);
		TestBackend.await(() -> "1".equals(team.getText().toString()));
		assertEquals(String.format("%.2f", reward), ((TextView) dashboard.findViewById(R.id.data_percentage)).getText().toString());

		Ui.click(dashboard.findViewById(R.id.team_lin));
		AgentTeamActivity members = open(AgentTeamActivity.class, shadowOf(dashboard).getNextStartedActivity());
		RecyclerView memberList = members.findViewById(R.id.swipe_target);
		TextView phone = Ui.firstRow(memberList).findViewById(R.id.team_phone);
		// Team phone numbers are shown masked, keeping only the first three and last four digits.
		assertTrue(phone.getText().toString().contains("131****0203"));

		Ui.click(dashboard.findViewById(R.id.share_btn_ll));
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProxyShareDialog);
		// Opening the share dialog makes a poster for the agent. The test waits until the store
		// holds one keyed by the agent's id before tapping WeChat friends.
		TestBackend.await(() -> store().part(Promotion.Data.class).posters.containsKey(account("13100000202").id));
		Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_wechat_friends_ll));
	}

	@Test
	public void aSuperiorAgentIsFoundByItsCode_andCanBeSetOnlyOnce() {
		TestBackend.newUser("13100000204");
		becomeAgent();
		String code = account("13100000204").invitationCode;
		// A second user is created and becomes the logged-in account, so the search below runs as
		// a non-agent looking for a superior.
		TestBackend.newUser("13100000205");

		SearchProxyActivity search = Robolectric.buildActivity(SearchProxyActivity.class).setup().get();
		// An empty search is refused on the screen with a toast.
		Ui.click(search.findViewById(R.id.search_btn));
		assertEquals("请输入搜邀请码或手机号后四位！", Ui.toast());
		((EditText) search.findViewById(R.id.search_content)).setText(code);
		Ui.click(search.findViewById(R.id.search_btn));
		RecyclerView found = search.findViewById(R.id.bill_recycler_view);
		TestBackend.await(() -> found.findViewHolderForAdapterPosition(0) != null);
		Ui.click(found.findViewHolderForAdapterPosition(0).itemView);
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertTrue(confirm instanceof JDDialog);
		Ui.click(confirm.findViewById(R.id.jd_dialog_right_btn));
		TestBackend.await(() -> "设置成功".equals(Ui.toast()));
		assertEquals(account("13100000204").id,
				store().part(Promotion.Data.class).superiorOf(account("13100000205")));

		Answer<Boolean> again = new Answer<>();
		// Calling JDDataModel directly skips the screen, so the once-only rule is shown to come
		// from the server.
		JDDataModel.setSupperProxy(String.valueOf(account("13100000204").id), "", again);
		again.await();
		assertEquals("上级代理只能设置一次", again.failure);
	}

	@Test
	public void applications_needTheApplicantsDetails_andNoAgencyYet() {
		TestBackend.newUser("13100000206");
		AgentApplyActivity apply = Robolectric.buildActivity(AgentApplyActivity.class).setup().get();
		((CheckBox) apply.findViewById(R.id.proxy_checkbox)).setChecked(true);
		Ui.click(apply.findViewById(R.id.btn_apply));
		assertEquals("请输入申请人姓名！", Ui.toast());

		Answer<WechatInfo> badId = new Answer<>();
		// A ten-character ID is refused by the server's answer, not by the form.
		JDDataModel.applyProxyWechatPay("1101011990", "王代理", "13912345678", "", "ONE_PROXY_PRICE", "wxPay", 0L, badId);
		badId.await();
		assertEquals("请输入正确的身份证号", badId.failure);

		// The same user then becomes an agent, so the second application fails only because an
		// agency already exists.
		becomeAgent();
		Answer<WechatInfo> twice = new Answer<>();
		JDDataModel.applyProxyWechatPay("110101199003070011", "王代理", "13912345678", "", "ONE_PROXY_PRICE", "wxPay", 0L, twice);
		twice.await();
		assertEquals("您已经是代理", twice.failure);
	}
}
