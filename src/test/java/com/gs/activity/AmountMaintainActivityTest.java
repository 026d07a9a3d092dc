/*
 * Tests switching between accounts of one group, using a master account with one sub-account added
 * directly in the stub store. One test taps the sub-account row and confirms the dialog. It then
 * checks that main opens and that the token held by User belongs to the sub-account. The other
 * test calls login directly to show that the shared switch password only opens a group member on
 * the device where the group is signed in.
 */
package com.gs.activity;

import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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

import stubserver.Account;
import stubserver.BackendServer;

import static com.gs.activity.AccountScreens.idle;
import static com.gs.activity.AccountScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Switching to another account of the group (账号维护). */
@RunWith(RobolectricTestRunner.class)
public class AmountMaintainActivityTest {
	private static BackendServer server;

	@BeforeClass
	public static void startBackend() {
		server = TestBackend.server();
	}

	/** A master (logged in on the device "uuid", as TestBackend.newUser does) with one sub-account. */
	private static Account groupWithSub(String masterPhone, String subPhone) {
		TestBackend.newUser(masterPhone);
		// The sub-account is added under the store's own lock, the same monitor
		// AuthenticationActivityTest holds while reading orders.
		synchronized (server.store()) {
			return server.store().addSubAccount(server.store().userByPhone(masterPhone), subPhone, "二号店");
		}
	}

	@Test
	public void switchToTheSubAccount_logsInAsItAndOpensMain() {
		// The device id is set to "uuid" so the screen's switch login comes from the device where
		// the master is signed in.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "uuid");
		Account sub = groupWithSub("13050000401", "13050000411");
		AmountMaintainActivity screen = Robolectric.buildActivity(AmountMaintainActivity.class).setup().get();
		RecyclerView list = screen.findViewById(R.id.swipe_target);
		TestBackend.await(() -> list.getChildCount() == 1);

		View row = list.getChildAt(0);
		assertEquals("13050000411", ((TextView) row.findViewById(R.id.account_name)).getText().toString());
		row.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.jd_dialog_right_btn).performClick();
		idle();

		TestBackend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
		started(screen, MainActivity.class);
		// The token now held by User maps to the sub-account, which shows the switch really logged
		// in and did not merely navigate.
		assertEquals(sub, server.store().userByToken(User.getUser().getToken()));
	}

	@Test
	public void switchPassword_opensAGroupMemberOnlyOnADeviceWhereTheGroupIsSignedIn() {
		groupWithSub("13050000402", "13050000412");
		// Reads the switch password from the store's "subaccount.password" setting, or an empty
		// string when it is unset.
		String switchPassword = server.store().setting("subaccount.password", "");

		assertEquals("账号或密码错误", login("13050000412", switchPassword, "another-device").failure);
		assertNull(login("13050000412", switchPassword, "uuid").failure);

		TestBackend.newUser("13050000403");
		// A user outside the group is refused even on "uuid", so a signed-in device is not enough
		// without group membership.
		assertEquals("账号或密码错误", login("13050000403", switchPassword, "uuid").failure);
	}

	private static Answer<User> login(String phone, String password, String device) {
		Answer<User> a = new Answer<>();
		JDDataModel.login(phone, password, device, a);
		a.await();
		return a;
	}
}
