/*
 * Tests the product page against the shared backend. openFromHome opens the home feed's first
 * product the way a user would: it lays out the feed, clicks its first row and builds the page
 * from the recorded intent. rows reads the adapter's item count; in these lists that count
 * includes an end-of-list footer, so every expected count is one more than the data rows. After
 * each test the main looper is idled so work still queued does not run into the next test.
 */
package com.gs.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gs.widget.ShareDialog;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;
import com.renvalor.xrefreshview.recyclerview.BaseRecyclerAdapter;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.Account;
import stubserver.BackendServer;
import stubserver.Products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The product page, its favourite (seen again in 我的收藏), reviews and share. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsActivityTest {
	private static BackendServer server;

	@BeforeClass
	public static void startBackend() {
		server = TestBackend.server();
	}

	@After
	public void idle() {
		// Runs whatever is still posted to the main thread before the next test starts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Products.Data products() {
		return server.store().part(Products.Data.class);
	}

	static int rows(RecyclerView list) {
		return ((BaseRecyclerAdapter<?>) list.getAdapter()).getAdapterItemCount();
	}

	/** The page of the home feed's first product, opened the way the feed opens it. */
	private static ProductDetailsActivity openFromHome() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		RecyclerView feed = main.findViewById(R.id.comm_recycler);
		TestBackend.await(() -> feed.getAdapter().getItemCount() > 0);
		// The feed has no child views until it is measured and laid out, so getChildAt(0) would be
		// null without these two calls.
		feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		feed.layout(0, 0, 1080, 1920);
		feed.getChildAt(0).performClick();
		// The page is built from the intent the feed started, so it gets the same ProductID extra
		// a real tap passes.
		Intent open = shadowOf(main).getNextStartedActivity();
		ProductDetailsActivity page = Robolectric.buildActivity(ProductDetailsActivity.class, open).setup().get();
		TextView title = page.findViewById(R.id.details_title);
		// The title is filled only after the product loads, so an empty title means the page is
		// not ready.
		TestBackend.await(() -> title.getText().length() > 0);
		return page;
	}

	@Test
	public void productPage_showsTheProduct_andItsFavouriteIsListedInMyCollection() {
		TestBackend.newUser("13060000001");
		ProductDetailsActivity page = openFromHome();
		Products.Product p = products().find(page.getIntent().getStringExtra("ProductID"));
		// The page shows the title with hyphens turned into spaces. For example, "a-b" is shown as
		// "a b".
		assertEquals(p.title.replace("-", " "), ((TextView) page.findViewById(R.id.details_title)).getText().toString());
		assertEquals("浏览" + p.seeNum + "次", ((TextView) page.findViewById(R.id.browse_volume_tv)).getText().toString());

		page.findViewById(R.id.ll_collection).performClick();
		TextView collect = page.findViewById(R.id.collection_btn);
		TestBackend.await(() -> "已收藏".equals(collect.getText().toString()));
		Account me = server.store().userByPhone("13060000001");
		assertTrue(products().isFavourite(me, p));

		CollectionActivity mine = Robolectric.buildActivity(CollectionActivity.class).setup().get();
		RecyclerView list = mine.findViewById(R.id.sale_recycler_view);
		// Waits for more than one row, since the footer alone counts as 1.
		TestBackend.await(() -> rows(list) > 1);
		assertEquals(1 + 1, rows(list)); // the favourite and the end-of-list footer

		// Share goes to the WeChat stand-in, which has no client: the sheet closes, nothing is sent.
		page.findViewById(R.id.share_wxmini_program).performClick();
		ShareDialog share = (ShareDialog) ShadowDialog.getLatestDialog();
		assertTrue(share.isShowing());
		share.findViewById(R.id.dialog_wechat_circle_ll).performClick();
		TestBackend.await(() -> !share.isShowing());
	}

	@Test
	public void collecting_needsALogin() {
		// With no user logged in, tapping the favourite opens LoginActivity instead of saving
		// anything.
		User.getUser().logout();
		ProductDetailsActivity page = openFromHome();
		page.findViewById(R.id.ll_collection).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void reviews_areCountedOnThePage_andListedByLevel() {
		// Reviews are written after an order (the orders area); here they are put in the store.
		Account buyer = server.store().userByPhone("13800000002");
		// The product belongs to another account, so the buyer's reviews are written straight into
		// the store.
		Products.Product p = products().add(server.store().userByPhone("13800000001"), "待评价的梨", 10020102, 2.0, "斤");
		// One good, one middling and one bad review, with only the first carrying an image. One
		// good review out of three is shown as 33%.
		products().addReview(p, buyer, 1, 5, "很甜", "user/x/a.jpg", false);
		products().addReview(p, buyer, 2, 3, "一般", "", true);
		products().addReview(p, buyer, 3, 1, "坏果多", "", false);

		Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ProductDetailsActivity.class);
		open.putExtra("ProductID", String.valueOf(p.id));
		ProductDetailsActivity page = Robolectric.buildActivity(ProductDetailsActivity.class, open).setup().get();
		TextView count = page.findViewById(R.id.evaluate_num);
		TestBackend.await(() -> count.getText().toString().equals("商品评价(3)"));
		assertEquals("好评率33%", ((TextView) page.findViewById(R.id.evaluate_grade)).getText().toString());

		page.findViewById(R.id.evaluate_ll).performClick();
		EvaluateManagerActivity reviews = Robolectric.buildActivity(EvaluateManagerActivity.class,
				shadowOf(page).getNextStartedActivity()).setup().get();
		List<Fragment> tabs = reviews.getSupportFragmentManager().getFragments();
		// Tabs: 全部, 好评, 中评, 差评, 有图.
		int[] expected = {3, 1, 1, 1, 1};
		for (int i = 0; i < 5; i++) {
			RecyclerView list = tabs.get(i).getView().findViewById(R.id.buy_bill_recyclerview);
			int want = expected[i];
			// Each tab's row count is its reviews plus the footer. want is a fresh local so the
			// lambda can capture it.
			TestBackend.await(() -> rows(list) == want + 1);
		}
	}
}
