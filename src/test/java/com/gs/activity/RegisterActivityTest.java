/*
 * Registers through the real screens, from the main screen's My tab to the login screen to the
 * registration screen. The code typed in is the one the stub server recorded for the phone, and
 * the test follows the app back to the main screen. It then checks that the new account exists and
 * that the app's token belongs to it. A second test walks the registration rules in the order the
 * screen checks them, ending with refusals from the server.
 */
package com.gs.activity;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.Account;
import stubserver.BackendServer;

import static com.gs.activity.AccountScreens.awaitToast;
import static com.gs.activity.AccountScreens.click;
import static com.gs.activity.AccountScreens.follow;
import static com.gs.activity.AccountScreens.started;
import static com.gs.activity.AccountScreens.toast;
import static com.gs.activity.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Registering from the login screen with the SMS code the server sent. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
	/**
	 * The backend is shared by all tests in the class and is read for sent codes and accounts.
	 */
	private static BackendServer server;

	@BeforeClass
	public static void startBackend() {
		server = TestBackend.server();
	}

	@Before
	public void loggedOut() {
		// Each test starts logged out, so a user left by an earlier test does not change which
		// screens appear.
		User.getUser().logout();
	}

	/**
	 * Where the system takes a start of MainActivity while one runs: to the running one (onNewIntent) when the
	 * manifest makes it singleTask, else to a new one.
	 */
	private static MainActivity reach(ActivityController<MainActivity> running, Intent start) throws Exception {
		// The launch mode is read from the package manager. Under singleTask the running
		// MainActivity receives the intent through newIntent and is restarted and resumed, which
		// needs it to have been stopped first; otherwise a new activity is built from the intent.
		Application app = RuntimeEnvironment.getApplication();
		if (app.getPackageManager().getActivityInfo(new ComponentName(app, MainActivity.class), 0).launchMode
				== ActivityInfo.LAUNCH_SINGLE_TASK) {
			return running.newIntent(start).restart().resume().get();
		}
		return Robolectric.buildActivity(MainActivity.class, start).setup().get();
	}

	@Test
	public void registerFromTheMyTab_sendsTheCodeRegistersLogsInAndReturnsToTheMainScreenLoggedIn() throws Exception {
		ActivityController<MainActivity> running = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = running.get();
		Ui.click(main.findViewById(R.id.my_tab_rb));
		Ui.click(main.findViewById(R.id.my_btn_login));
		LoginActivity login = follow(main, LoginActivity.class);
		// The main screen is paused and stopped, as it would be behind the login screen, so the
		// later restart follows a valid lifecycle.
		running.pause().stop();
		click(login, R.id.login_btn_register);
		RegisterActivity register = follow(login, RegisterActivity.class);

		type(register, R.id.register_et_mobile, "13050000101");
		click(register, R.id.register_btn_vcode);
		// The server records the code it sent under the phone number, so the test waits for it and
		// types it in.
		TestBackend.await(() -> server.store().smsCodes.containsKey("13050000101"));
		type(register, R.id.register_et_vcode, server.store().smsCodes.get("13050000101").code);
		type(register, R.id.register_et_password, "abc123");
		click(register, R.id.checkbox);
		click(register, R.id.register_btn_register);

		// Registration ends by starting the main screen, and the test waits until that start is
		// recorded.
		TestBackend.await(() -> shadowOf(register).peekNextStartedActivity() != null);
		MainActivity reached = reach(running, started(register, MainActivity.class));
		Account account = server.store().userByPhone("13050000101");
		assertNotNull(account);
		// The app's stored token maps to the new account, which shows the app is logged in as it.
		assertEquals(account, server.store().userByToken(User.getUser().getToken()));
		View info = reached.findViewById(R.id.my_info_ll);
		// The logged-in info block is shown only after the main screen has loaded the user, so the
		// test waits for it.
		TestBackend.await(() -> info != null && info.isShown());
	}

	@Test
	public void registerRules_agreementFirstThenPhoneAndServersChecks() {
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		// With no phone number, asking for a code is refused at once with a toast.
		click(register, R.id.register_btn_vcode);
		assertEquals("请输入手机号码", toast());

		type(register, R.id.register_et_mobile, "13050000102");
		type(register, R.id.register_et_vcode, "123456");
		type(register, R.id.register_et_password, "abc123");
		click(register, R.id.register_btn_register);
		assertEquals("请阅读并同意《用户协议》", toast());

		// The agreement is checked before the password, so the digits-only password is refused
		// only after the box is ticked.
		click(register, R.id.checkbox);
		type(register, R.id.register_et_password, "123456");
		click(register, R.id.register_btn_register);
		assertEquals("密码须为6-16位字母和数字的组合", toast());

		// The rule checks pass, but no code was ever requested, so the server refuses; the answer
		// arrives asynchronously, hence awaitToast, and no account is created.
		type(register, R.id.register_et_password, "abc123");
		click(register, R.id.register_btn_register);
		awaitToast("请先获取验证码");
		assertNull(server.store().userByPhone("13050000102"));

		// A phone that is already registered is refused when a code is requested.
		TestBackend.register("13050000103", "abc123");
		type(register, R.id.register_et_mobile, "13050000103");
		click(register, R.id.register_btn_vcode);
		awaitToast("该手机号已注册");
	}
}
