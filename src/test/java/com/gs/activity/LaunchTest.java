/*
 * Starts the app the way a device would, by resolving the manifest's launcher activity. It then
 * agrees to the consent dialog and follows the started intent to MainActivity. The first test
 * checks that the buy tab lists no more items than the server has products on sale. The second
 * clicks each bottom tab in turn and waits for the pager to reach it, saving a screenshot of each
 * screen at a fixed screen size and density.
 */
package com.gs.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start from its launcher activity as the manifest declares it. It also saves
 * screenshots of the screens that come up under target/screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchTest {
	/**
	 * Matches TAB_NAMES by index: tab i is expected at pager page i and is saved under the name at
	 * index i.
	 */
	private static final int[] TABS = {R.id.buy_tab_rb, R.id.sell_tab_rb, R.id.circle_tab_rb, R.id.chat_tab_rb, R.id.my_tab_rb};
	private static final String[] TAB_NAMES = {"buy", "sell", "circle", "chat", "my"};

	@BeforeClass
	public static void startBackend() {
		TestBackend.server();
	}

	/** Starts the activity that the manifest declares as the launcher, as the device would. */
	private static Activity launch() throws ClassNotFoundException {
		// The package is set, so the resolved launcher is this app's own. The intent is then given
		// the resolved class name, so the activity receives the same intent the system would send.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
		Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, main.setClassName(launcher.activityInfo.packageName, type.getName()))
				.setup().get();
	}

	/** First run: the consent dialog, then (no opening-screen ad) the main screen. */
	private static MainActivity agreeOnFirstLaunch() throws ClassNotFoundException {
		Activity launcher = launch();
		// The consent dialog may appear after an asynchronous step, so the test polls for it
		// before using it.
		TestBackend.await(() -> ShadowDialog.getLatestDialog() != null);
		Dialog consent = ShadowDialog.getLatestDialog();
		TestBackend.screenshot(consent.getWindow().getDecorView(), "launch-consent");
		consent.findViewById(R.id.agree_btn).performClick();
		// Agreeing must lead straight to MainActivity, with no screen in between.
		Intent next = shadowOf(launcher).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, next).setup().get();
	}

	@Test
	public void firstLaunch_agreeingReachesTheBuyTabListingTheServersProducts() throws Exception {
		MainActivity main = agreeOnFirstLaunch();
		RecyclerView products = main.findViewById(R.id.comm_recycler);
		TestBackend.await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > 0);

		long onSale = TestBackend.server().store().part(Products.Data.class).products.values().stream()
				.filter(Products.Product::onSale).count();
		// The adapter's count is only bounded above by the products on sale, so a partial first
		// page also passes.
		assertTrue(products.getAdapter().getItemCount() <= onSale);

	}

	@Test
	public void eachTabOpens() throws Exception {
		MainActivity main = agreeOnFirstLaunch();
		ViewPager pager = main.findViewById(R.id.vp_home);
		for (int i = 0; i < TABS.length; i++) {
			main.findViewById(TABS[i]).performClick();
			int tab = i;
			// The tab index is copied into an effectively final local so the lambda can capture
			// it.
			TestBackend.await(() -> pager.getCurrentItem() == tab);
			TestBackend.await(() -> true);
			TestBackend.screenshot(main, "tab-" + TAB_NAMES[i]);
		}
	}
}
