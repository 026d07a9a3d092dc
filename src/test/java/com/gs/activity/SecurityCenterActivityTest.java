/*
 * Exercises the account-and-security hub and the screens it opens, each with a fresh stub user
 * from TestBackend.newUser, after which the app's User is logged in. Screens are reached by
 * clicking a hub row and following the started Intent with AccountScreens helpers, or built
 * directly when the hub is not under test. Assertions read the server store (tokens, account
 * flags, feedback, uploaded files, SMS codes), so each test proves the change reached the backend
 * and not only the UI. Accounts touched by the app are the store's own objects, which is why
 * awaits can poll their fields.
 */
package com.gs.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.CheckBox;

import com.renvalor.core.JDDataModel;
import com.renvalor.model.parser.User;
import com.renvalor.nc.Answer;
import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubserver.Account;
import stubserver.BackendServer;
import stubserver.Profile;

import static com.gs.activity.AccountScreens.awaitToast;
import static com.gs.activity.AccountScreens.click;
import static com.gs.activity.AccountScreens.follow;
import static com.gs.activity.AccountScreens.started;
import static com.gs.activity.AccountScreens.text;
import static com.gs.activity.AccountScreens.toast;
import static com.gs.activity.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings hub (账户与安全) and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class SecurityCenterActivityTest {
	/**
	 * Set once in startBackend; used to look up accounts, tokens and stored data behind each
	 * assertion.
	 */
	private static BackendServer server;

	@BeforeClass
	public static void startBackend() {
		server = TestBackend.server();
	}

	private static SecurityCenterActivity hub() {
		return Robolectric.buildActivity(SecurityCenterActivity.class).setup().get();
	}

	/**
	 * Confirms the latest dialog, which must be the one the preceding click opened, then calls
	 * AccountScreens.idle before the caller starts waiting.
	 */
	private static void confirmBugVipDialog() {
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_comfirm).performClick();
		AccountScreens.idle();
	}

	@Test
	public void logOut_endsTheSessionOnTheServerAndOpensLogin() {
		String token = TestBackend.newUser("13050000501").getToken();
		SecurityCenterActivity hub = hub();

		click(hub, R.id.exit_bt);
		confirmBugVipDialog();

		// Logout is asynchronous; the hub finishing marks it done before the token and login
		// checks.
		TestBackend.await(hub::isFinishing);
		started(hub, LoginActivity.class);
		assertFalse(User.getUser().isLogin());
		assertNull(server.store().userByToken(token));
	}

	@Test
	public void privacyAndPushSwitches_areKeptByTheServer() {
		TestBackend.newUser("13050000502");
		// This is the store's live account, so the awaits below see the server's changes as they
		// happen.
		Account account = server.store().userByPhone("13050000502");
		SecurityCenterActivity hub = hub();

		click(hub, R.id.contact_privacy_set_ll);
		ContactPrivacyActivity privacy = follow(hub, ContactPrivacyActivity.class);
		CheckBox calls = privacy.findViewById(R.id.checkbox);
		// Waits for the loaded state (calls allowed) before toggling, so the click acts on server
		// data, not the default checkbox state.
		TestBackend.await(calls::isChecked);
		calls.performClick();
		privacy.findViewById(R.id.checkbox_advice).performClick();
		TestBackend.await(() -> !account.allowCalls && account.intelligentType == 0);

		click(hub, R.id.ll_push_set);
		// The same ContactPrivacyActivity class serves push settings; its heading text tells the
		// two modes apart.
		ContactPrivacyActivity push = follow(hub, ContactPrivacyActivity.class);
		assertEquals("推送通知设置", text(push, R.id.tv_allowed));
		push.findViewById(R.id.checkbox).performClick();
		TestBackend.await(() -> account.pushType == 0);
		// After push is turned off, the header switches to the warning text.
		TestBackend.await(() -> text(push, R.id.tv_head_title).equals("你可能会错过重要商机，点击开启消息通知"));
	}

	@Test
	public void closeAccount_fromAccountSettings_freesThePhone() {
		TestBackend.newUser("13050000503");
		SecurityCenterActivity hub = hub();
		click(hub, R.id.account_set_ll);
		AccountSettingActivity settings = follow(hub, AccountSettingActivity.class);
		click(settings, R.id.account_scancellation);
		ScancellationActivity close = follow(settings, ScancellationActivity.class);

		click(close, R.id.scanellation_btn);
		confirmBugVipDialog();

		TestBackend.await(close::isFinishing);
		started(close, LoginActivity.class);
		assertNull(server.store().userByPhone("13050000503"));
		Answer<User> login = new Answer<>();
		// Logs in through the data model directly with the password that worked before, so the
		// failure comes from the missing account, not a wrong password.
		JDDataModel.login("13050000503", "abc123", "uuid", login);
		login.await();
		assertEquals("该手机号未注册", login.failure);
	}

	@Test
	public void closeAccount_ofAMasterWithSubAccounts_isRefused() {
		TestBackend.newUser("13050000504");
		// Holds the store's lock while adding the sub-account, since the backend serves requests
		// from other threads.
		synchronized (server.store()) {
			server.store().addSubAccount(server.store().userByPhone("13050000504"), "13050000514", "");
		}
		ScancellationActivity close = Robolectric.buildActivity(ScancellationActivity.class).setup().get();

		click(close, R.id.scanellation_btn);
		confirmBugVipDialog();

		awaitToast("请先注销该账号下的子账号");
		assertTrue(User.getUser().isLogin());
		// A refused closing keeps the session and leaves the screen open.
		assertFalse(close.isFinishing());
	}

	@Test
	public void feedback_needsTextAndIsKeptForTheUser() {
		TestBackend.newUser("13050000505");
		AccountSettingActivity settings = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
		click(settings, R.id.account_setting_ll_feedback);
		FeedbackActivity feedback = follow(settings, FeedbackActivity.class);

		// Submitting with nothing typed must be refused locally with a toast.
		click(feedback, R.id.feedback_btn_submit);
		assertEquals("请输入反馈内容", toast());

		type(feedback, R.id.feedback_et_content, "希望增加按产地筛选");
		click(feedback, R.id.feedback_btn_submit);
		TestBackend.await(feedback::isFinishing);
		Profile.Data.Feedback last = lastFeedback();
		assertEquals("希望增加按产地筛选", last.text);
		assertEquals(server.store().userByPhone("13050000505").id, last.userId);
	}

	/**
	 * Takes the newest entry; throws if no feedback has been stored.
	 */
	private static Profile.Data.Feedback lastFeedback() {
		java.util.List<Profile.Data.Feedback> all = server.store().part(Profile.Data.class).feedback;
		return all.get(all.size() - 1);
	}

	@Test
	public void clearCache_emptiesTheCacheFolder() throws IOException {
		// A 2048-byte file makes the cache read 2.00KB (2048 / 1024), so the label check is exact.
		File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "old.jpg");
		try (FileOutputStream out = new FileOutputStream(cached)) {
			out.write(new byte[2048]);
		}
		AccountSettingActivity settings = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
		assertEquals("2.00KB", text(settings, R.id.huancun));

		click(settings, R.id.account_setting_ll_clear_cache);
		// The right button of the confirm dialog runs the clearing.
		ShadowDialog.getLatestDialog().findViewById(R.id.jd_dialog_right_btn).performClick();

		assertFalse(cached.exists());
		// An empty cache is shown as 0K, not 0.00KB.
		assertEquals("0K", text(settings, R.id.huancun));
		assertEquals("清除成功", toast());
	}

	@Test
	public void changeLoginPhone_withTheNewPhonesCodeAndThePassword() {
		TestBackend.newUser("13050000506");
		SecurityCenterActivity hub = hub();
		click(hub, R.id.update_login_phone);
		ChangePhoneActivity change = follow(hub, ChangePhoneActivity.class);

		type(change, R.id.change_phone_et_mobile, "13050000516");
		click(change, R.id.change_phone_btn_vcode);
		// The code is read from the store's SMS record for the new phone instead of from a
		// message.
		TestBackend.await(() -> server.store().smsCodes.containsKey("13050000516"));
		type(change, R.id.change_phone_et_vcode, server.store().smsCodes.get("13050000516").code);
		// abc124 is wrong and is refused with 密码错误; abc123 is the password that then succeeds.
		type(change, R.id.change_phone_et_password, "abc124");
		click(change, R.id.change_phone_btn_commit);
		awaitToast("密码错误");

		type(change, R.id.change_phone_et_password, "abc123");
		click(change, R.id.change_phone_btn_commit);
		TestBackend.await(change::isFinishing);
		assertNull(server.store().userByPhone("13050000506"));
		// The current token maps to the account now found under the new phone, so the same account
		// was renamed rather than a new one made.
		assertEquals(server.store().userByToken(User.getUser().getToken()), server.store().userByPhone("13050000516"));
	}

	@Test
	public void avatar_pickedFromTheAlbum_isUploadedAndBecomesTheUsersImage() {
		TestBackend.newUser("13050000507");
		Account account = server.store().userByPhone("13050000507");
		SecurityCenterActivity hub = hub();
		click(hub, R.id.head_icon_linearlayout);
		DialogFragment sheet = (DialogFragment) hub.getSupportFragmentManager().findFragmentByTag("headicon_dilaog");
		click(sheet.getDialog(), R.id.my_Photoalbum);

		Intent pick = shadowOf(hub).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// Feeds the album result back as if a photo was picked, which starts the upload.
		shadowOf(hub).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(AccountScreens.photo("head.jpg")));

		TestBackend.await(() -> !account.image.isEmpty());
		// The uploaded file is recorded with kind headupload and becomes the account's image.
		assertEquals("headupload", server.store().files.get(account.image).kind);
	}

	@Test
	public void accountRows_openTheirScreens_orLoginWhenLoggedOut() {
		TestBackend.newUser("13050000508");
		SecurityCenterActivity hub = hub();
		// rows and screens are parallel arrays; an entry added to one needs its partner at the
		// same index.
		int[] rows = {R.id.security_center_ll_set_password, R.id.address_linear, R.id.transaction_pwd_ll,
				R.id.superior_proxy_ll, R.id.setting_aboutus};
		Class<?>[] screens = {ResetPasswordActivity.class, CollectgoodsAddressActivity.class, PaypwdSetActivity.class,
				SearchProxyActivity.class, AboutActivity.class};
		for (int i = 0; i < rows.length; i++) {
			click(hub, rows[i]);
			assertEquals(screens[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
		}

		// After logout, the pay-password row sends the user to login instead of its screen.
		User.getUser().logout();
		click(hub, R.id.transaction_pwd_ll);
		started(hub, LoginActivity.class);
	}
}
