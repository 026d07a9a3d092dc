/*
 * Follows category browsing from the home fruit tile. The tile opens FruitRegionActivity, whose
 * list is checked against the on-sale products counted from the store. The last recommendation
 * tile opens ProductSecondSortActivity for a result. The picked subcategory id is fed back with
 * receiveResult, which makes the fruit screen start SearchDetailsActivity. onSaleIn walks the
 * store's products and category paths to compute the expected counts, so the test does not depend
 * on fixed seed sizes.
 */
package com.gs.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browse by category, from the home category tiles. */
@RunWith(RobolectricTestRunner.class)
public class FruitRegionActivityTest {
	private static BackendServer server;

	@BeforeClass
	public static void startBackend() {
		server = TestBackend.server();
	}

	/** Products on sale in the category or below it, as the server holds them. */
	static int onSaleIn(long category) {
		int n = 0;
		stubserver.Store store = TestBackend.server().store();
		for (Products.Product p : store.part(Products.Data.class).products.values()) {
			if (p.onSale() && store.categories.get(p.cid).typeLayer.contains("/" + category + "/")) {
				n++;
			}
		}
		return n;
	}

	/**
	 * Sends a down and then an up event at the child's centre to its parent, so the parent's own
	 * touch handling picks the item. getLeft and getTop are relative to the parent, matching the
	 * coordinates the parent receives. The two events are 50 ms apart and at the same point.
	 */
	static void tap(View child) {
		View parent = (View) child.getParent();
		float x = child.getLeft() + child.getWidth() / 2f;
		float y = child.getTop() + child.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		parent.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		parent.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void fruitTile_listsTheCategorysProducts_andMoreNarrowsToASubcategory() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		RecyclerView feed = main.findViewById(R.id.comm_recycler);
		// The home feed is loaded before the tile is clicked.
		TestBackend.await(() -> feed.getAdapter().getItemCount() > 0);
		main.findViewById(R.id.home_fruits_rl).performClick();
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(FruitRegionActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("1002", open.getStringExtra("gategory_id"));

		FruitRegionActivity fruit = Robolectric.buildActivity(FruitRegionActivity.class, open).setup().get();
		RecyclerView list = fruit.findViewById(R.id.fruit_recycler_view);
		RecyclerView tiles = fruit.findViewById(R.id.recommend_top_recyc);
		// The fruit products on sale (the seed has an apple and a strawberry); the tiles: recommended kinds + "more".
		int fruitCount = onSaleIn(1002);
		assertTrue(fruitCount >= 2);
		// Both lists fill asynchronously. The tiles need more than one item: at least one
		// recommendation plus the last "more" tile.
		TestBackend.await(() -> list.getAdapter().getItemCount() == fruitCount && tiles.getAdapter().getItemCount() > 1);

		// Measure and layout at a fixed 1080 by 800 make the RecyclerView create child views. The
		// adapter's last position is used as a child index, so every tile must fit in that area.
		tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		tiles.layout(0, 0, 1080, 800);
		tap(tiles.getChildAt(tiles.getAdapter().getItemCount() - 1));
		// The "more" tile starts the sort screen for a result, so the intent is taken from the
		// for-result queue.
		Intent more = shadowOf(fruit).getNextStartedActivityForResult().intent;
		assertEquals(ProductSecondSortActivity.class.getName(), more.getComponent().getClassName());

		ProductSecondSortActivity sort = Robolectric.buildActivity(ProductSecondSortActivity.class, more).setup().get();
		ListView groups = sort.findViewById(R.id.product_list);
		TestBackend.await(() -> groups.getAdapter() != null && groups.getAdapter().getCount() > 0);
		// First group of 水果 is 仁果类 (苹果, 梨); pick 苹果.
		View row = groups.getAdapter().getView(0, null, groups);
		GridView grid = row.findViewById(R.id.gv_test);
		grid.performItemClick(null, 0, 0);
		assertEquals(Activity.RESULT_OK, shadowOf(sort).getResultCode());
		Intent picked = shadowOf(sort).getResultIntent();
		assertEquals("10020101", picked.getStringExtra("item_cid"));

		// Delivering the result with the request intent makes the fruit screen start a search for
		// the picked subcategory.
		shadowOf(fruit).receiveResult(more, Activity.RESULT_OK, picked);
		Intent search = shadowOf(fruit).getNextStartedActivity();
		SearchDetailsActivity details = Robolectric.buildActivity(SearchDetailsActivity.class, search).setup().get();
		RecyclerView found = details.findViewById(R.id.fruit_recycler_view);
		TestBackend.await(() -> found.getAdapter().getItemCount() > 0);
		assertEquals(onSaleIn(10020101), found.getAdapter().getItemCount());
	}
}
