/*
 * Drives the product publishing path against the shared stub backend. searchKinds opens the sort
 * screen in add mode, types a name, and follows the search activity that screen starts. It then
 * waits until that activity's grid has results. One test picks the single match, opens
 * AddcommodityActivity and checks that committing with no specification stops at a toast. The
 * other test finds no match, files a new-kind request through the apply dialog, and checks that
 * the stub store received it.
 */
package com.gs.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.BackendServer;
import stubserver.Products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The rules of the publishing form and of the category search it starts from. */
@RunWith(RobolectricTestRunner.class)
public class AddcommodityActivityTest {
	private static BackendServer server;

	@BeforeClass
	public static void startBackend() {
		// The server starts once per class, and each test creates its own user with a distinct
		// phone number, so their data does not mix in the shared store.
		server = TestBackend.server();
	}

	@After
	public void idle() {
		// Runs the main looper's pending work after each test, so callbacks posted by the last
		// screen do not leak into the next test.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The category search of the publishing path (ProductSortActivity in add mode, then its search). */
	private static SearchCategroyActivity searchKinds(String name) {
		Intent sortIntent = new Intent(RuntimeEnvironment.getApplication(), ProductSortActivity.class);
		// The add-mode extra is put on the intent before setup, so the sort screen already has it
		// when it is created.
		sortIntent.putExtra("intent_type", ProductSecondSortActivity.INTENT_TYPE_ADD);
		ProductSortActivity sort = Robolectric.buildActivity(ProductSortActivity.class, sortIntent).setup().get();
		((EditText) sort.findViewById(R.id.search_content)).setText(name);
		sort.findViewById(R.id.search_btn).performClick();
		SearchCategroyActivity search = Robolectric.buildActivity(SearchCategroyActivity.class,
				shadowOf(sort).getNextStartedActivity()).setup().get();
		GridView kinds = search.findViewById(R.id.category_gv_test);
		// The adapter appears only after the backend answer arrives, so waiting for it means the
		// results have loaded, even when there are none.
		TestBackend.await(() -> kinds.getAdapter() != null);
		return search;
	}

	@Test
	public void emptySpecification_isRefusedBeforeAnythingIsSent() {
		TestBackend.newUser("13080000011");
		SearchCategroyActivity search = searchKinds("番茄");
		GridView kinds = search.findViewById(R.id.category_gv_test);
		assertEquals(1, kinds.getAdapter().getCount());
		kinds.performItemClick(null, 0, 0);
		AddcommodityActivity add = Robolectric.buildActivity(AddcommodityActivity.class,
				shadowOf(search).getNextStartedActivity()).setup().get();
		assertEquals("番茄", ((TextView) add.findViewById(R.id.parent_title)).getText().toString());

		add.findViewById(R.id.commit_btn).performClick();
		assertEquals("请填写货品规格！", Ui.toast());
		// A null next-started activity shows that the form stopped at validation and did not move
		// on.
		assertNull(shadowOf(add).getNextStartedActivity());
	}

	@Test
	public void aKindNotInTheList_isSentForReview() {
		TestBackend.newUser("13080000012");
		SearchCategroyActivity search = searchKinds("猕猴桃");
		GridView kinds = search.findViewById(R.id.category_gv_test);
		assertEquals(0, kinds.getAdapter().getCount());

		search.findViewById(R.id.add_new_categroy).performClick();
		Dialog apply = ShadowDialog.getLatestDialog();
		((EditText) apply.findViewById(R.id.apply_category_name)).setText("猕猴桃");
		apply.findViewById(R.id.apply_btn).performClick();
		// The request reaches the store through an asynchronous answer, so the test polls before
		// reading index 0; reading an empty list would throw.
		TestBackend.await(() -> !server.store().part(Products.Data.class).categoryRequests.isEmpty());
		assertEquals("猕猴桃", server.store().part(Products.Data.class).categoryRequests.get(0).getString("name"));
		TestBackend.await(() -> "提交成功,请等待审核！".equals(Ui.toast()));
	}
}
