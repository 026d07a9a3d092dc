/*
 * Walks the delivery-address screens and checks the saved addresses in the backend's store,
 * reached through the static server kept from startBackend. saveAddress fills NewAddressActivity,
 * steps through the region picker and waits for the screen to close. It is public static, like
 * toast, so other tests can reuse both. addressesOf reads every stored address and keeps the given
 * user's, giving the view that the assertions compare against.
 */
package com.gs.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.gs.widget.map.AddressPickerView;
import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.BackendServer;
import stubserver.Orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Delivery addresses: added in NewAddressActivity from the address list, one default, deleted from the list. */
@RunWith(RobolectricTestRunner.class)
public class CollectgoodsAddressActivityTest {
	/**
	 * Set once in startBackend and read only by addressesOf, which runs inside tests, after that
	 * setup.
	 */
	private static BackendServer server;

	@BeforeClass
	public static void startBackend() {
		server = TestBackend.server();
	}

	/** The text of the app's last toast (ToastUtils shows its own view). */
	public static String toast() {
		// Assumes a toast has been shown, because Robolectric's getLatestToast returns null
		// otherwise.
		TextView t = ShadowToast.getLatestToast().getView().findViewById(R.id.textV_toast);
		return t.getText().toString();
	}

	/** Fills NewAddressActivity, the region through its AddressThreeDialog (first entry on each level), and saves. */
	public static void saveAddress(NewAddressActivity add, String consignee, boolean asDefault) {
		((EditText) add.findViewById(R.id.address_consignee_et)).setText(consignee);
		((EditText) add.findViewById(R.id.address_mobile_et)).setText("13800138000");
		((EditText) add.findViewById(R.id.address_detail_et)).setText("丰收路8号");
		// Tapping the region field shows AddressThreeDialog, and the latest dialog is taken to be
		// that one.
		add.findViewById(R.id.address_region_tv).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		AddressPickerView picker = dialog.findViewById(R.id.apvAddress);
		// The picker's fourth child is the region list. Each click on its first item moves one
		// level down, three levels in all.
		ListView regions = (ListView) picker.getChildAt(3);
		for (int level = 0; level < 3; level++) {
			regions.performItemClick(null, 0, 0);
		}
		// The picker's first child is then clicked to take the chosen region into the form.
		picker.getChildAt(0).performClick();
		((android.widget.CheckBox) add.findViewById(R.id.address_default_cb)).setChecked(asDefault);
		add.findViewById(R.id.address_save_btn).performClick();
		// Saving posts to the server, and the screen finishing marks the reply, so callers can
		// read the store right after.
		TestBackend.await(add::isFinishing);
	}

	private static List<Orders.Address> addressesOf(long userId) {
		List<Orders.Address> out = new ArrayList<>();
		// Scans every user's addresses and returns only this user's, in the order values() yields
		// them; the indexes below assume that is save order.
		for (Orders.Address a : server.store().part(Orders.Data.class).addresses.values()) {
			if (a.userId == userId) {
				out.add(a);
			}
		}
		return out;
	}

	@Test
	public void addTwoAddresses_theLaterDefaultReplacesTheFirst_thenDeleteOne() {
		long me = Long.parseLong(TestBackend.newUser("13060000001").getUserId());
		ActivityController<CollectgoodsAddressActivity> controller =
				Robolectric.buildActivity(CollectgoodsAddressActivity.class).setup();
		CollectgoodsAddressActivity list = controller.get();

		for (String consignee : new String[]{"张三", "李四"}) {
			list.findViewById(R.id.add_address).performClick();
			Intent next = shadowOf(list).getNextStartedActivity();
			assertEquals(NewAddressActivity.class.getName(), next.getComponent().getClassName());
			saveAddress(Robolectric.buildActivity(NewAddressActivity.class, next).setup().get(), consignee, true);
			TestBackend.await(() -> true);
		}
		List<Orders.Address> saved = addressesOf(me);
		// Both saves arrived. The first now has type 0 and the second type 1, matching the later
		// default replacing the earlier one.
		assertEquals(2, saved.size());
		assertEquals(0, saved.get(0).type);
		assertEquals(1, saved.get(1).type);
		assertTrue(saved.get(1).fullAddress.length() > 0);

		// Back on the list, it reloads; the default (李四) comes first. Its delete button removes it on the server.
		controller.pause().resume();
		RecyclerView rows = list.findViewById(R.id.swipe_target);
		TestBackend.await(() -> rows.getAdapter().getItemCount() == 2);
		// Without an explicit measure and layout the RecyclerView creates no child views, and
		// getChildAt(0) would return null.
		rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		rows.layout(0, 0, 1080, 1920);
		TextView firstName = rows.getChildAt(0).findViewById(R.id.a_name);
		assertEquals("李四", firstName.getText().toString());
		rows.getChildAt(0).findViewById(R.id.a_delete).performClick();
		// The delete is asynchronous; the store count confirms the server removed the default,
		// leaving only the first consignee.
		TestBackend.await(() -> addressesOf(me).size() == 1);
		assertEquals("张三", addressesOf(me).get(0).consignee);
	}

	@Test
	public void saveWithoutConsignee_showsTheMessageAndSendsNothing() {
		long me = Long.parseLong(TestBackend.newUser("13060000002").getUserId());
		NewAddressActivity add = Robolectric.buildActivity(NewAddressActivity.class).setup().get();
		((EditText) add.findViewById(R.id.address_mobile_et)).setText("13800138000");
		// Only the mobile is filled, so the consignee check stops the save before any request is
		// sent.
		add.findViewById(R.id.address_save_btn).performClick();

		assertEquals("请填写收货人", toast());
		assertTrue(addressesOf(me).isEmpty());
	}
}
