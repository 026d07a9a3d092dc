/*
 * Robolectric tests of the wallet screens against the stub server. Each test sets up users, sales
 * and payments through WalletFlow and OrderFlow and drives the real activities with the
 * AccountScreens helpers. Each then checks both what the screens show and what the server's Wallet
 * data holds. TestBackend.await covers the delay between a click and the app's request answering.
 */
package com.gs.activity;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gs.widget.pwddialog.PayPwdDialog;
import com.renvalor.core.JDDataModel;
import com.renvalor.model.info.PayAmountInfo;
import com.renvalor.model.info.WechatInfo;
import com.renvalor.nc.Answer;
import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import stubserver.Wallet;

import static com.gs.activity.AccountScreens.awaitToast;
import static com.gs.activity.AccountScreens.click;
import static com.gs.activity.AccountScreens.started;
import static com.gs.activity.AccountScreens.text;
import static com.gs.activity.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The wallet: balance, withdrawal with the pay password, pay accounts and the user's bills. */
@RunWith(RobolectricTestRunner.class)
public class AccountCentreActivityTest {
	@BeforeClass
	public static void startBackend() {
		// The server starts once for the class, so all tests share it. Each test uses its own
		// phone numbers so their users do not clash.
		TestBackend.server();
	}

	private static List<Wallet.Withdrawal> withdrawals(String userId) {
		// Reads every withdrawal the server recorded and keeps one user's. The id arrives as a
		// string and is compared as a long.
		return TestBackend.server().store().part(Wallet.Data.class).withdrawals.stream()
				.filter(w -> w.userId == Long.parseLong(userId)).collect(Collectors.toList());
	}

	@Test
	public void withdrawFromTheAccountCentre_theServerKeepsTheRest() {
		OrderFlow flow = WalletFlow.soldOnline("13130000011", "13130000012");
		// The pay password and the withdrawal belong to the second phone. flow.sellerId is the
		// account whose records are checked afterwards.
		WalletFlow.setPayPassword("13130000012", "123456");
		WalletFlow.addAlipay("seller12@example.com", "张三");

		ActivityController<AccountCentreActivity> centre = Robolectric.buildActivity(AccountCentreActivity.class).setup();
		TextView balance = centre.get().findViewById(R.id.account_balance_tv);
		// The centre loads the balance asynchronously, so the test waits for the sale's 128.22
		// before going on.
		TestBackend.await(() -> balance.getText().toString().equals("128.22"));
		click(centre.get(), R.id.cash_withd_btn);
		// The withdrawal screen is built from the exact intent the centre started, so it receives
		// the extras the app passed.
		CashWithdrawaActivity cash = Robolectric.buildActivity(CashWithdrawaActivity.class,
				started(centre.get(), CashWithdrawaActivity.class)).setup().get();
		assertEquals("seller12@example.com", text(cash, R.id.bank_explan));
		type(cash, R.id.pay_amount, "100");
		click(cash, R.id.pay_btn);
		// The password dialog can appear after the click returns. The test waits until it is both
		// the latest dialog and showing.
		TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof PayPwdDialog && ShadowDialog.getLatestDialog().isShowing());
		Dialog password = ShadowDialog.getLatestDialog();
		// Typing six digits on the keypad sends the request. The activity finishing marks success.
		WalletFlow.keypad(password.findViewById(R.id.pay_View), "123456");
		TestBackend.await(cash::isFinishing);

		List<Wallet.Withdrawal> made = withdrawals(String.valueOf(flow.sellerId));
		assertEquals(1, made.size());
		assertEquals(100.0, made.get(0).money, 0);
		// Pausing and resuming makes the centre reload: 128.22 - 100 = 28.22.
		centre.pause().resume();
		TestBackend.await(() -> balance.getText().toString().equals("28.22"));

		CashRecordActivity record = Robolectric.buildActivity(CashRecordActivity.class).setup().get();
		RecyclerView months = record.findViewById(R.id.bill_recycler_view);
		View month = OrderFlow.row(months, 2, 0);
		// Each month row holds linear_item_view with one child per record. The first child is the
		// new withdrawal, still marked in progress.
		View row = ((android.view.ViewGroup) month.findViewById(R.id.linear_item_view)).getChildAt(0);
		assertEquals("100.0", ((TextView) row.findViewById(R.id.cash_amount)).getText().toString());
		assertEquals("提现中", ((TextView) row.findViewById(R.id.cash_status)).getText().toString());
	}

	@Test
	public void payAccounts_addedOnTheForm_thenPickedForWithdrawal() {
		TestBackend.newUser("13130000013");
		PayAmountActivity list = Robolectric.buildActivity(PayAmountActivity.class).setup().get();
		click(list, R.id.add_account);
		NewAccountActivity form = Robolectric.buildActivity(NewAccountActivity.class,
				started(list, NewAccountActivity.class)).setup().get();
		type(form, R.id.account_et, "wx13130000013");
		click(form, R.id.save_new_account);
		// Saving without a payee name is refused with a toast, and the form stays open.
		awaitToast("请输入收款人姓名");

		// On the second try the test picks WeChat, fills the name and marks the account as
		// default. The form finishes once the server accepts it.
		click(form, R.id.wechat_rb);
		type(form, R.id.payee_name, "李四");
		click(form, R.id.is_defauls_account);
		click(form, R.id.save_new_account);
		TestBackend.await(form::isFinishing);

		PayAmountForResultActivity picker = Robolectric.buildActivity(PayAmountForResultActivity.class).setup().get();
		View row = OrderFlow.row((RecyclerView) picker.findViewById(R.id.swipe_target), 1, 0);
		assertEquals("微信支付", ((TextView) row.findViewById(R.id.account_type)).getText().toString());
		assertEquals("默认", ((TextView) row.findViewById(R.id.default_tv)).getText().toString());
		OrderFlow.click(row);
		// Clicking a row ends the picker with RESULT_OK and a PayAmountInfo under payamount_code.
		// Account type 0 is what the WeChat choice produced here.
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		PayAmountInfo picked = shadowOf(picker).getResultIntent().getParcelableExtra("payamount_code");
		assertEquals("wx13130000013", picked.getPayAccount());
		assertEquals(0, picked.getAccountType());
		assertEquals("李四", picked.getPayeeName());
	}

	@Test
	public void myBills_showTheMonthsIncomeAndSpending() {
		WalletFlow.soldOnline("13130000014", "13130000015");
		// A gold-membership purchase through WeChat pay. markPaid then completes it on the server,
		// so it counts as spending.
		OrderFlow.call((Answer<WechatInfo> a) -> JDDataModel.applyVipWechatPay("wxPay", "ONE_GOLD_MEMBER_PRICE", null,
				1, a));
		WalletFlow.markPaid("vip");

		UserBillActivity bills = Robolectric.buildActivity(UserBillActivity.class).setup().get();
		// The totals load asynchronously. The test waits for spending, and income is then read
		// directly.
		TestBackend.await(() -> text(bills, R.id.month_expenditure_tv).equals("980.00"));
		assertEquals("128.22", text(bills, R.id.month_income_tv));
		RecyclerView rows = bills.findViewById(R.id.bill_recycler_view);
		// The newest record is the membership. getChildAt(1) is the second view currently laid
		// out, not adapter position 1.
		View newest = OrderFlow.row(rows, 3, 0);
		assertEquals("开通黄金会员(1年)", ((TextView) newest.findViewById(R.id.adapter_record_title)).getText().toString());
		assertEquals("开通会员", ((TextView) newest.findViewById(R.id.adapter_record_state)).getText().toString());
		View sale = rows.getChildAt(1);
		assertEquals("128.22", ((TextView) sale.findViewById(R.id.record_amount)).getText().toString());
		assertEquals("确认付款", ((TextView) sale.findViewById(R.id.adapter_record_state)).getText().toString());
	}

	@Test
	public void withdrawalRules_passwordLimitsAndBalance() {
		WalletFlow.soldOnline("13130000016", "13130000017");
		WalletFlow.addAlipay("seller17@example.com", "王五");
		// The seller's first pay account, which every withdraw call below reuses.
		String account = OrderFlow.ok(JDDataModel::payAccountList).get(0).getId();
		// Each rule gets its own refusal: no password, a wrong password, over the
		// single-withdrawal limit, and 128.23, one cent above the balance.
		assertEquals("请先设置交易密码", withdraw(account, "10", "123456"));
		WalletFlow.setPayPassword("13130000017", "123456");
		assertEquals("交易密码错误", withdraw(account, "10", "111111"));
		assertEquals("单笔提现金额不能超过5000.00元", withdraw(account, "6000", "123456"));
		assertEquals("提现金额不能大于可用余额", withdraw(account, "128.23", "123456"));
		// Three withdrawals of 10 succeed (failure is null), and a fourth exceeds the daily count.
		// 128.22 - 30 = 98.22 shows that the refused calls took nothing.
		for (int i = 0; i < 3; i++) {
			assertEquals(null, withdraw(account, "10", "123456"));
		}
		assertEquals("今日提现次数已达上限", withdraw(account, "10", "123456"));
		assertEquals("98.22", OrderFlow.ok(JDDataModel::getBalance));
	}

	private static String withdraw(String account, String amount, String password) {
		// Returns the request's failure text, or null when it succeeded.
		return OrderFlow.call((Answer<Boolean> a) -> JDDataModel.requestWithdrawalsApply(account, amount, password, "",
				a)).failure;
	}
}
