/*
 * Checks that viewing a product's details changes the Buy tab's recommended list. The test finds
 * the seeded rice product by its title, loads its details as a new user, then opens MainActivity,
 * lays out the recommended RecyclerView and clicks its first row. The started intent must carry
 * that product's ID.
 */
package com.gs.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gs.activity.MainActivity;
import com.renvalor.core.JDDataModel;
import com.renvalor.model.info.ProductDetailsInfo;
import com.renvalor.nc.Answer;
import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendServer;
import stubserver.Products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The Buy tab's 推荐 list (/commrecomm): the kinds a user looks at come first. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
	/**
	 * Set once in startBackend, so the test can look up the seeded products in the store.
	 */
	private static BackendServer server;

	@BeforeClass
	public static void startBackend() {
		server = TestBackend.server();
	}

	@Test
	public void recommended_putsFirstTheKindsTheUserLookedAt() {
		TestBackend.newUser("13040000001");
		Products.Product rice = null;
		// The loop keeps the last product whose title matches. If none matches, rice stays null
		// and the details call below fails with a NullPointerException.
		for (Products.Product p : server.store().part(Products.Data.class).products.values()) {
			if (p.title.equals("东北大米 新米")) {
				rice = p;
			}
		}
		Answer<ProductDetailsInfo> look = new Answer<>();
		JDDataModel.productDetails(String.valueOf(rice.id), "device", look);
		look.await();
		assertNull(look.failure);

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		RecyclerView feed = main.findViewById(R.id.comm_recycler);
		TestBackend.await(() -> feed.getAdapter().getItemCount() > 0);
		// The RecyclerView is given an exact 1080 by 1920 size and laid out so that it creates row
		// views. Without this, getChildAt(0) would have no row to click.
		feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		feed.layout(0, 0, 1080, 1920);
		feed.getChildAt(0).performClick();
		Intent first = shadowOf(main).getNextStartedActivity();
		assertEquals(String.valueOf(rice.id), first.getStringExtra("ProductID"));
	}
}
