/*
 * Edits the profile through its screens and checks both the server's account and the profile
 * labels after a resume. The nickname is set on its text screen, the identity on a tag grid loaded
 * from the server, and the region through the address picker dialog. The second test covers local
 * refusals for empty text, no position chosen and a nickname outside 2–28. It also sends an
 * unknown identity id straight through the request layer and expects the server's refusal.
 */
package com.gs.activity;

import android.view.ViewGroup;
import android.widget.ListView;

import com.gs.utils.HttpDataModel;
import com.gs.beans.FriendUserDetail;
import com.example.library.AutoFlowLayout;
import com.gs.widget.map.AddressPickerView;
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

import stubserver.Account;
import stubserver.BackendServer;

import static com.gs.activity.AccountScreens.click;
import static com.gs.activity.AccountScreens.follow;
import static com.gs.activity.AccountScreens.idle;
import static com.gs.activity.AccountScreens.text;
import static com.gs.activity.AccountScreens.toast;
import static com.gs.activity.AccountScreens.type;
import static org.junit.Assert.assertEquals;

/** Editing the profile (个人信息) field by field. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {
	/**
	 * Kept from startBackend so tests can read the account and the identity catalogue straight
	 * from the store.
	 */
	private static BackendServer server;

	@BeforeClass
	public static void startBackend() {
		server = TestBackend.server();
	}

	@Test
	public void editNicknameIdentityAndRegion_theServerKeepsThemAndTheScreenShowsThem() {
		TestBackend.newUser("13050000601");
		Account account = server.store().userByPhone("13050000601");
		ActivityController<PersonalInfoActivity> controller = Robolectric.buildActivity(PersonalInfoActivity.class).setup();
		PersonalInfoActivity info = controller.get();

		click(info, R.id.ll_nickname);
		ModifyPersonInfoActivity nickname = follow(info, ModifyPersonInfoActivity.class);
		type(nickname, R.id.info_et, "老王果园");
		click(nickname, R.id.commit_btn);
		// The nickname screen finishes only after the save completes, so later reads see the
		// change.
		TestBackend.await(nickname::isFinishing);

		click(info, R.id.ll_identityfy);
		AutoFlowNormalGridActivity identity = follow(info, AutoFlowNormalGridActivity.class);
		AutoFlowLayout tags = identity.findViewById(R.id.afl_cotent);
		// One tag per identity in the store. Waiting for the counts to match ensures the grid is
		// loaded before index 1 is clicked.
		TestBackend.await(() -> tags.getChildCount() == server.store().identities.size());
		tags.getChildAt(1).performClick();
		click(identity, R.id.bt_add);
		TestBackend.await(identity::isFinishing);

		click(info, R.id.ll_address);
		AddressPickerView picker = ShadowDialog.getLatestDialog().findViewById(R.id.apvAddress);
		// The same ListView serves each level of the picker, so the loop's three clicks pick one
		// entry per level in turn.
		ListView regions = (ListView) picker.getChildAt(3);
		for (int position : new int[]{0, 0, 2}) {
			regions.performItemClick(null, position, position);
		}
		((ViewGroup) picker).getChildAt(0).performClick();
		// The region is saved by a request, so the test waits on the server's account rather than
		// the screen.
		TestBackend.await(() -> account.address.equals("北京市朝阳区"));

		// Resuming makes the profile screen reload the user, so the labels below reflect the
		// server's values.
		controller.pause().resume();
		TestBackend.await(() -> text(info, R.id.tv_identitfyname).equals(server.store().identities.get(1).name));
		assertEquals("老王果园", account.nickname);
		assertEquals(server.store().identities.get(1).id, account.userIdentityTypeId);
		assertEquals("老王果园", text(info, R.id.tv_nickname));
		assertEquals("北京市朝阳区", text(info, R.id.tv_adress));
	}

	@Test
	public void profileRules_emptyTextsNoPickAndTheServersCatalogue() {
		TestBackend.newUser("13050000602");
		ModifyPersonInfoActivity modify = Robolectric.buildActivity(ModifyPersonInfoActivity.class,
				new android.content.Intent().putExtra("type", 1).putExtra("temstr", "")).setup().get();
		type(modify, R.id.info_et, "   ");
		click(modify, R.id.commit_btn);
		assertEquals("内容为空.", toast());

		AutoFlowPositionGridActivity position = Robolectric.buildActivity(AutoFlowPositionGridActivity.class).setup().get();
		click(position, R.id.bt_add);
		assertEquals("未选择职务", toast());

		PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
		click(info, R.id.btn_save);
		// Saving from a fresh profile screen is refused by the nickname length rule.
		assertEquals("昵称长度为2-28", toast());

		Answer<FriendUserDetail> unknown = new Answer<>();
		// Only the identity argument is given, and 999999 is an id the store's catalogue lacks.
		HttpDataModel.udpateUserInfo(null, "999999", null, null, null, null, null, unknown);
		unknown.await();
		assertEquals("身份不存在", unknown.failure);
	}
}
