/*
 * Tests setting the pay password with an SMS code sent to the account's own phone, then changing
 * it with the current one. After each step the stored hash on the server is checked. The second
 * test drives the refusals: no phone, another phone, mismatched new entries, a wrong code and a
 * wrong current password. It ends by showing the alter keypad accepts the right current password.
 * codeStep chains the create screen's SMS request into the find screen, where the keypad takes the
 * new password twice.
 */
package com.gs.activity;

import android.view.View;

import com.renvalor.core.JDDataModel;
import com.renvalor.model.models.ModeCode;
import com.renvalor.model.parser.User;
import com.renvalor.nc.Answer;
import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;
import stubserver.Wallet;

import static com.gs.activity.AccountScreens.awaitToast;
import static com.gs.activity.AccountScreens.click;
import static com.gs.activity.AccountScreens.started;
import static com.gs.activity.AccountScreens.text;
import static com.gs.activity.AccountScreens.toast;
import static com.gs.activity.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The pay password, set with an SMS code to the user's own phone, then changed with the current one. */
@RunWith(RobolectricTestRunner.class)
public class PaypwdSetActivityTest {
	@BeforeClass
	public static void startBackend() {
		TestBackend.server();
	}

	private static String payPassword() {
		// The server keeps one hash per user id; tests compare it with Store.md5 of the expected
		// digits.
		return TestBackend.server().store().part(Wallet.Data.class).payPasswords
				.get(Long.parseLong(User.getUser().getUserId()));
	}

	/** The SMS-code step for the phone; answers the screen it leads to. */
	private static PayPwdFindActivity codeStep(PayPwdCreateActivity create, String phone) {
		type(create, R.id.alter_trade_pwd_phone, phone);
		click(create, R.id.alter_trade_pwd_getvcode_btn);
		// Waits until the server holds a code of type "3" for the phone. The code typed next is
		// read from the store, so no real SMS is needed.
		TestBackend.await(() -> TestBackend.server().store().smsCodes.get(phone).type.equals("3"));
		type(create, R.id.alter_trade_pwd_vcode_et, TestBackend.server().store().smsCodes.get(phone).code);
		click(create, R.id.alt_trade_pwd_next_btn);
		return Robolectric.buildActivity(PayPwdFindActivity.class, started(create, PayPwdFindActivity.class))
				.setup().get();
	}

	@Test
	public void setWithTheSmsCode_thenChangeIt() {
		TestBackend.newUser("13130000021");
		WalletFlow.minuteLater();
		ActivityController<PaypwdSetActivity> settings = Robolectric.buildActivity(PaypwdSetActivity.class).setup();
		// The label reads 设置交易密码 only once the screen has learned that no password is set.
		TestBackend.await(() -> text(settings.get(), R.id.set_pwd_tv).equals("设置交易密码"));
		click(settings.get(), R.id.paypwd_alter_ll);
		// Changing a password that does not exist yet is refused at once, locally, by a toast.
		assertEquals("请先设置交易密码", toast());

		click(settings.get(), R.id.paypwd_retrieve_ll);
		PayPwdCreateActivity create = Robolectric.buildActivity(PayPwdCreateActivity.class,
				started(settings.get(), PayPwdCreateActivity.class)).setup().get();
		PayPwdFindActivity find = codeStep(create, "13130000021");
		View pad = find.findViewById(R.id.pay_View);
		// The first entry is the new password; the second must repeat it.
		WalletFlow.keypad(pad, "123456");
		assertEquals("请再次输入新的交易密码", text(find, R.id.tv_pay_explain));
		WalletFlow.keypad(pad, "123456");
		TestBackend.await(find::isFinishing);
		assertEquals(Store.md5("123456"), payPassword());

		// Pausing and resuming makes the settings screen ask again whether a password is set,
		// which switches its label.
		settings.pause().resume();
		TestBackend.await(() -> text(settings.get(), R.id.set_pwd_tv).equals("忘记交易密码"));
		click(settings.get(), R.id.paypwd_alter_ll);
		PayPwdAlterActivity alter = Robolectric.buildActivity(PayPwdAlterActivity.class,
				started(settings.get(), PayPwdAlterActivity.class)).setup().get();
		pad = alter.findViewById(R.id.pay_View);
		// Three entries here: the current password, then the new one twice.
		WalletFlow.keypad(pad, "123456");
		WalletFlow.keypad(pad, "654321");
		WalletFlow.keypad(pad, "654321");
		TestBackend.await(alter::isFinishing);
		assertEquals(Store.md5("654321"), payPassword());
	}

	@Test
	public void codeOnlyToTheUsersOwnPhone_andOnlyTheRightCodeOrPasswordCounts() {
		TestBackend.newUser("13130000022");
		WalletFlow.minuteLater();
		PayPwdCreateActivity create = Robolectric.buildActivity(PayPwdCreateActivity.class).setup().get();
		click(create, R.id.alter_trade_pwd_getvcode_btn);
		assertEquals("请输入手机号码", toast());
		type(create, R.id.alter_trade_pwd_phone, "13130000099");
		click(create, R.id.alter_trade_pwd_getvcode_btn);
		// This refusal comes from the server asynchronously, so it is awaited, unlike the local
		// empty-phone toast.
		awaitToast("手机号与当前账号不一致");

		// A real code is requested for the right phone so the server holds one. The find screen is
		// then given the wrong code 000000 through phone_vcode.
		OrderFlow.ok((Answer<ModeCode> a) -> JDDataModel.fetchRegiterCode("13130000022", "3", "", "device", a));
		PayPwdFindActivity find = Robolectric.buildActivity(PayPwdFindActivity.class,
				new android.content.Intent().putExtra("phone_vcode", "000000")).setup().get();
		View pad = find.findViewById(R.id.pay_View);
		WalletFlow.keypad(pad, "123456");
		WalletFlow.keypad(pad, "654321");
		assertEquals("两次新密码不一样,请重新输入", text(find, R.id.tv_pay_explain));
		// This entry matches the first, so the request reaches the server, which rejects the code.
		WalletFlow.keypad(pad, "123456");
		awaitToast("验证码错误");
		// The screen stays open after a refused code.
		assertFalse(find.isFinishing());

		WalletFlow.setPayPassword("13130000022", "123456");
		PayPwdAlterActivity alter = Robolectric.buildActivity(PayPwdAlterActivity.class).setup().get();
		pad = alter.findViewById(R.id.pay_View);
		WalletFlow.keypad(pad, "111111");
		WalletFlow.keypad(pad, "222222");
		WalletFlow.keypad(pad, "222222");
		awaitToast("交易密码错误");
		// The wrong current password leaves a password set and its hash unchanged.
		assertTrue(OrderFlow.ok(JDDataModel::isSetPassword));
		assertEquals(Store.md5("123456"), payPassword());
		// The keypad starts over after a wrong current password, and the right one changes it.
		WalletFlow.keypad(pad, "123456");
		WalletFlow.keypad(pad, "333333");
		WalletFlow.keypad(pad, "333333");
		TestBackend.await(alter::isFinishing);
		assertEquals(Store.md5("333333"), payPassword());
	}
}
