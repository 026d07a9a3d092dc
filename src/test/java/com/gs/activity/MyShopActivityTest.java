/*
 * Walks from the My page into the shop screen, then into product management, batch management and
 * people management, checking each screen's title. Every step goes through open, which takes the
 * intent the previous screen started, checks its target class and builds that activity. Each click
 * must therefore start exactly the expected screen.
 */
package com.gs.activity;

import android.content.Intent;
import android.widget.TextView;

import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The shop screens, from 我的 → 我的店铺. */
@RunWith(RobolectricTestRunner.class)
public class MyShopActivityTest {
	@BeforeClass
	public static void startBackend() {
		TestBackend.server();
	}

	/**
	 * open consumes the next started intent. Checking the class name first makes a wrong
	 * navigation fail as a clear mismatch instead of as an error further on.
	 */
	private static <T extends android.app.Activity> T open(android.app.Activity from, Class<T> type) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(type, next).setup().get();
	}

	@Test
	public void myShop_leadsToProductAndPeopleManagement() {
		TestBackend.newUser("13080000021");
		Intent my = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
		// The extra selects the page the main screen opens on, so my_shop_llayout is present
		// without clicking the tab.
		my.putExtra("home_index", 4);
		MainActivity main = Robolectric.buildActivity(MainActivity.class, my).setup().get();
		main.findViewById(R.id.my_shop_llayout).performClick();
		MyShopActivity shop = open(main, MyShopActivity.class);
		assertEquals("我的店铺", ((TextView) shop.findViewById(R.id._title)).getText().toString());

		shop.findViewById(R.id.commodity_manager_ll).performClick();
		CommodityManagerActivity products = open(shop, CommodityManagerActivity.class);
		// This title view comes from chatlib's resources, unlike the shop screen's own _title.
		assertEquals("商品管理", ((TextView) products.findViewById(com.go.chatlib.R.id.actionbar_tv_title)).getText().toString());
		products.findViewById(R.id.manager_opretion).performClick();
		ManagerOperationActivity batch = open(products, ManagerOperationActivity.class);
		assertEquals("批量管理", ((TextView) batch.findViewById(com.go.chatlib.R.id.actionbar_tv_title)).getText().toString());

		// The shop screen is clicked again after the other screens were opened from it. Its
		// started-activity queue was drained by the first open, so this intent is the only one.
		shop.findViewById(R.id.people_manager_ll).performClick();
		PeopleManagerActivity people = open(shop, PeopleManagerActivity.class);
		assertEquals("商户管理", ((TextView) people.findViewById(com.go.chatlib.R.id.actionbar_tv_title)).getText().toString());
	}
}
