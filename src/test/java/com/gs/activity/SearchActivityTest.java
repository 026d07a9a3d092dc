/*
 * Drives the product-search screens under Robolectric against a shared stub backend, and checks
 * results against the server's own product store rather than fixed ids. Each test builds
 * SearchActivity, SearchDetailsActivity or ProductSortActivity, waits with TestBackend.await until
 * an asynchronous load fills a list, then replays the Intent the screen started. The usual chain
 * is details, which builds the results screen from an Intent and waits for rows, then openFirst,
 * which lays the list out and clicks its first row to capture the product Intent. The user's
 * position lives in static Infomation fields, so the After hook zeroes it between tests.
 */
package com.gs.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.gs.util.Infomation;
import com.gs.widget.map.AddressPickerView;
import com.renvalor.addresspickerlib.AddressBean;
import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;
import com.renvalor.xrefreshview.recyclerview.BaseRecyclerAdapter;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;
import stubserver.Products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search products by keyword, with history and the hot list; category, region and distance. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
	/**
	 * Assigned once per class in startBackend; tests read its store to derive expected titles,
	 * counts and addresses.
	 */
	private static BackendServer server;

	@BeforeClass
	public static void startBackend() {
		server = TestBackend.server();
	}

	@After
	public void noPosition() {
		// Only the category test sets a position, and these are statics, so without this reset
		// later tests would get distance ordering.
		Infomation.p_Longitude = 0;
		Infomation.p_Latitude = 0;
		// ButterKnife turns clicks back on through the main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** ToastUtils shows its text in a custom view. */
	static String toast() {
		// Assumes a toast was shown; with none, getLatestToast yields nothing and the chain fails
		// before any assertion.
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textV_toast)).getText().toString();
	}

	static int rows(RecyclerView list) {
		// The cast requires the list to use BaseRecyclerAdapter; the count it returns includes the
		// footer row, as the hot-list assertion shows.
		return ((BaseRecyclerAdapter<?>) list.getAdapter()).getAdapterItemCount();
	}

	private static SearchDetailsActivity details(Intent intent) {
		SearchDetailsActivity d = Robolectric.buildActivity(SearchDetailsActivity.class, intent).setup().get();
		RecyclerView list = d.findViewById(R.id.fruit_recycler_view);
		// setup already ran create, start and resume, but the rows arrive asynchronously, so
		// callers get the screen only after the adapter holds at least one item.
		TestBackend.await(() -> list.getAdapter().getItemCount() > 0);
		return d;
	}

	/** The product the first row opens (SearchDetailsActivity passes its id and distance on). */
	private static Intent openFirst(SearchDetailsActivity d) {
		RecyclerView list = d.findViewById(R.id.fruit_recycler_view);
		// Robolectric does no layout on its own and RecyclerView binds children only during
		// layout, so without this exact 1080x1920 pass getChildAt(0) would be null.
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1080, 1920);
		list.getChildAt(0).performClick();
		// Pops the Intent the click started; it is null if the row started nothing.
		return shadowOf(d).getNextStartedActivity();
	}

	@Test
	public void keyword_findsTheMatchingProduct_andIsKeptInTheHistory() {
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		// The hot list: products of sellers with 热搜 (the seed seller 13700000002 has two).
		RecyclerView hot = search.findViewById(R.id.buy_bill_recyclerview);
		// Waits for more than one row, so the wait does not end while only the end-of-list footer
		// is present.
		TestBackend.await(() -> rows(hot) > 1);
		assertEquals(2 + 1, rows(hot)); // two products and the end-of-list footer

		((EditText) search.findViewById(R.id.search_content)).setText("红颜");
		search.findViewById(R.id.search_btn).performClick();
		// The search button starts SearchDetailsActivity; its Intent, carrying the keyword, is
		// replayed to build the results screen.
		SearchDetailsActivity found = details(shadowOf(search).getNextStartedActivity());
		assertEquals(1, rows(found.findViewById(R.id.fruit_recycler_view)));
		Intent product = openFirst(found);
		// The row passes only an id, so the title check goes through the server store to prove the
		// right product opened.
		Products.Product p = server.store().part(Products.Data.class).find(product.getStringExtra("ProductID"));
		assertEquals("丹东草莓 红颜", p.title);

		SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
		ViewGroup history = again.findViewById(R.id.flowlayout);
		// A new SearchActivity instance shows the keyword, so the history outlives the activity
		// that recorded it.
		assertEquals("红颜", ((TextView) history.getChildAt(0)).getText().toString());
	}

	@Test
	public void emptyKeyword_isRefused() {
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		search.findViewById(R.id.search_btn).performClick();
		assertEquals("搜索关键字不能为空！", toast());
		// Null here proves the empty keyword started no search screen.
		assertEquals(null, shadowOf(search).getNextStartedActivity());
	}

	/**
	 * Scans linearly for the first entry with that name and clicks its position, passing the
	 * position as the id too; an absent name fails the test with the name in the message.
	 */
	private static void pick(ListView list, String name) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (name.equals(((AddressBean) list.getAdapter().getItem(i)).getName())) {
				// No row view is passed, so this works only while the picker's listener ignores
				// the view argument.
				list.performItemClick(null, i, i);
				return;
			}
		}
		throw new AssertionError("no " + name);
	}

	/**
	 * Depth-first, preorder search that may return the root itself; returns null when nothing in
	 * the tree has the requested type.
	 */
	private static <T extends View> T find(View root, Class<T> type) {
		if (type.isInstance(root)) {
			return type.cast(root);
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				T t = find(((ViewGroup) root).getChildAt(i), type);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	@Test
	public void category_isOrderedByDistanceFromTheUser_andARegionNarrowsIt() {
		// The user is in Beijing: of the vegetables (two from 寿光, one from Beijing) the Beijing one comes first.
		Infomation.p_Longitude = 116.40;
		// Set before the screen is built, so its load is ordered from this point.
		Infomation.p_Latitude = 39.90;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchDetailsActivity.class);
		intent.putExtra("search_content", "蔬菜");
		intent.putExtra("cid", "1001");
		SearchDetailsActivity d = details(intent);
		RecyclerView list = d.findViewById(R.id.fruit_recycler_view);
		// The expected count comes from FruitRegionActivityTest.onSaleIn, so it follows the seed
		// data instead of a fixed number.
		assertEquals(FruitRegionActivityTest.onSaleIn(1001), rows(list));
		Intent first = openFirst(d);
		assertEquals("黄心土豆", server.store().part(Products.Data.class).find(first.getStringExtra("ProductID")).title);
		// The distance text may use a comma decimal separator depending on locale, so the comma
		// becomes a dot before parsing; the bound of 20 is in whatever unit the screen sends.
		assertTrue(Double.parseDouble(first.getStringExtra("distance").replace(',', '.')) < 20);

		d.findViewById(R.id.address_ll).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The dialog's widgets are found by type, not id, searching from the dialog window's decor
		// view.
		AddressPickerView picker = find(dialog.getWindow().getDecorView(), AddressPickerView.class);
		ListView regions = find(picker, ListView.class);
		// All three picks hit the same ListView in province, city, county order, which relies on
		// each click refilling it with the next level.
		pick(regions, "山东省");
		pick(regions, "潍坊市");
		pick(regions, "寿光市");
		// The confirm button is found by its text among the picker's direct children; every
		// matching child is clicked.
		for (int i = 0; i < picker.getChildCount(); i++) {
			if (picker.getChildAt(i) instanceof TextView && "确定".equals(((TextView) picker.getChildAt(i)).getText().toString())) {
				picker.getChildAt(i).performClick();
			}
		}
		// Recomputes the expected count from the store: on-sale products whose businessAddress
		// starts with the chosen region and whose category typeLayer contains /1001/, so
		// subcategories of 1001 count too.
		int inShouguang = 0;
		for (Products.Product p : server.store().part(Products.Data.class).products.values()) {
			if (p.onSale() && p.businessAddress.startsWith("山东省潍坊市寿光市")
					&& server.store().categories.get(p.cid).typeLayer.contains("/1001/")) {
				inShouguang++;
			}
		}
		// inShouguang is changed in the loop and so cannot be captured by the lambda; this final
		// copy can.
		int expected = inShouguang;
		TestBackend.await(() -> rows(list) == expected);
		Intent near = openFirst(d);
		assertTrue(server.store().part(Products.Data.class).find(near.getStringExtra("ProductID")).businessAddress
				.startsWith("山东省潍坊市寿光市"));
	}

	@Test
	public void categoryPicker_fromHomeMore_searchesTheChosenKind() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductSortActivity.class);
		// The HOME_MORE mode is the one in which picking a kind starts a search, which the test
		// then follows.
		intent.putExtra("intent_type", ProductSecondSortActivity.INTENT_TYPE_HOME_MORE);
		ProductSortActivity sort = Robolectric.buildActivity(ProductSortActivity.class, intent).setup().get();
		ListView kinds = sort.findViewById(R.id.category_lv);
		ListView groups = sort.findViewById(R.id.product_list);
		// Waits for both columns: first-level kinds loaded and the group list given an adapter.
		TestBackend.await(() -> kinds.getAdapter().getCount() > 0 && groups.getAdapter() != null);
		// 粮油 is the third first-level kind; its first group is 谷物 (稻谷, 小麦, 玉米).
		kinds.performItemClick(null, 2, 2);
		// Waits until the first group reads 谷物, which shows the second column has reloaded for the
		// chosen kind rather than still showing the previous kind.
		TestBackend.await(() -> "谷物".equals(((TextView) groups.getAdapter().getView(0, null, groups)
				.findViewById(R.id.larger_name)).getText().toString()));
		// The row is inflated directly from the adapter, off screen, and the click goes to the
		// GridView inside it.
		View row = groups.getAdapter().getView(0, null, groups);
		((android.widget.GridView) row.findViewById(R.id.gv_test)).performItemClick(null, 0, 0);

		Intent search = shadowOf(sort).getNextStartedActivity();
		// The first grid item is 稻谷, and its cid rides on the search Intent.
		assertEquals("10030101", search.getStringExtra("cid"));
		SearchDetailsActivity d = details(search);
		assertEquals(FruitRegionActivityTest.onSaleIn(10030101), rows(d.findViewById(R.id.fruit_recycler_view)));
		assertEquals("东北大米 新米", server.store().part(Products.Data.class).find(openFirst(d).getStringExtra("ProductID")).title);
	}
}
