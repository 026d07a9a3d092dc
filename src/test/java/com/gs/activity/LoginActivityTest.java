/*
 * Covers logging in and resetting a forgotten password through the screens. Accounts are
 * registered on the stub server, and results are checked against the server's store: the token
 * owner, and the SMS code the server records. A @Before logout makes every test start without a
 * session. The login helper calls JDDataModel directly to prove which password is accepted after a
 * reset.
 */
package com.gs.activity;

import com.renvalor.core.JDDataModel;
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

import stubserver.BackendServer;

import static com.gs.activity.AccountScreens.aMinuteLater;
import static com.gs.activity.AccountScreens.awaitToast;
import static com.gs.activity.AccountScreens.click;
import static com.gs.activity.AccountScreens.follow;
import static com.gs.activity.AccountScreens.started;
import static com.gs.activity.AccountScreens.toast;
import static com.gs.activity.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Logging in, and recovering the password through "忘记密码". */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
	private static BackendServer server;

	@BeforeClass
	public static void startBackend() {
		server = TestBackend.server();
	}

	@Before
	public void loggedOut() {
		// Tests share the User singleton, so each one starts logged out.
		User.getUser().logout();
	}

	@Test
	public void logIn_keepsTheServersTokenAndCloses() {
		TestBackend.register("13050000201", "abc123");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

		type(login, R.id.login_et_username, "13050000201");
		type(login, R.id.login_et_password, "abc123");
		// The agreement box must be ticked, or login stops before any request is sent.
		click(login, R.id.checkbox);
		click(login, R.id.login_btn_login);

		TestBackend.await(login::isFinishing);
		// The token the client kept must map on the server to the account that logged in.
		assertEquals("13050000201", server.store().userByToken(User.getUser().getToken()).phone);
		assertEquals("登录成功！", toast());
	}

	@Test
	public void loginRules_requiredFieldsAgreementAndTheServersAnswer() {
		TestBackend.register("13050000202", "abc123");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// Checks run in this order: username, password, then agreement, and only then does the
		// wrong password reach the server.
		click(login, R.id.login_btn_login);
		assertEquals("请输入用户名", toast());

		type(login, R.id.login_et_username, "13050000202");
		click(login, R.id.login_btn_login);
		assertEquals("请输入密码", toast());

		type(login, R.id.login_et_password, "abc124");
		click(login, R.id.login_btn_login);
		assertEquals("请阅读并同意《用户协议》", toast());

		click(login, R.id.checkbox);
		click(login, R.id.login_btn_login);
		awaitToast("账号或密码错误");
		// A rejected login leaves no session behind.
		assertFalse(User.getUser().isLogin());
	}

	@Test
	public void forgotPassword_resetsItWithTheSmsCode() {
		TestBackend.register("13050000203", "abc123");
		aMinuteLater(server);
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		click(login, R.id.login_btn_reset_password);
		ResetPasswordActivity reset = follow(login, ResetPasswordActivity.class);

		type(reset, R.id.reset_et_mobile, "13050000203");
		click(reset, R.id.reset_btn_vcode);
		// The reset screen's request is recorded with type "2", so the wait ends only on a reset
		// code and not on one from another flow.
		TestBackend.await(() -> server.store().smsCodes.get("13050000203").type.equals("2"));
		type(reset, R.id.reset_et_vcode, server.store().smsCodes.get("13050000203").code);
		type(reset, R.id.reset_et_password, "xyz789");
		click(reset, R.id.reset_btn_commit);

		TestBackend.await(reset::isFinishing);
		started(reset, LoginActivity.class);
		// After the reset, the new password logs in with no failure and the old one gets the
		// server's wrong-credentials message.
		assertNull(login("13050000203", "xyz789").failure);
		assertEquals("账号或密码错误", login("13050000203", "abc123").failure);
	}

	/**
	 * Logs in through JDDataModel without any screen and blocks until the answer arrives. A
	 * rejection is reported in failure.
	 */
	private static Answer<User> login(String phone, String password) {
		Answer<User> a = new Answer<>();
		JDDataModel.login(phone, password, "uuid", a);
		a.await();
		return a;
	}
}
