/*
 * Drives the app from its launcher, through the consent dialog, to the My tab. It checks that the
 * market row sends a logged-out user to login first. Once a user exists, the same row starts the
 * web screen with the address from the server's config. That address is then checked three ways:
 * the intent extra, the WebView's last loaded URL, and a direct HTTP fetch from the stub server,
 * whose page must carry the expected title.
 */
package com.gs.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static com.gs.activity.AccountScreens.click;
import static com.gs.activity.AccountScreens.started;
import static com.gs.activity.AccountScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From My, the market page whose address the server's config gives; the server serves it. */
@RunWith(RobolectricTestRunner.class)
public class MarketQuotationTest {
	@BeforeClass
	public static void startBackend() {
		// Must run before any activity is built, because the launcher asks this backend for the
		// config as it starts.
		TestBackend.server();
	}

	/** From the launcher (which loads the config) through the consent dialog to the main screen's My tab. */
	private static MainActivity myTab() {
		AgreeActivity launcher = Robolectric.buildActivity(AgreeActivity.class).setup().get();
		// The consent dialog is shown only after the launcher's asynchronous start, so the test
		// waits for it rather than reading it at once.
		TestBackend.await(() -> ShadowDialog.getLatestDialog() != null);
		Dialog consent = ShadowDialog.getLatestDialog();
		consent.findViewById(R.id.agree_btn).performClick();
		// The main screen is built from the intent the launcher itself issued, so it starts as it
		// would in the app.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, started(launcher, MainActivity.class))
				.setup().get();
		click(main, R.id.my_tab_rb);
		ViewPager pager = main.findViewById(R.id.vp_home);
		// The My tab's page is index 4 of the pager. The fragment's views, ll_market among them,
		// exist only once that page is created, hence the second wait.
		TestBackend.await(() -> pager.getCurrentItem() == 4);
		TestBackend.await(() -> main.findViewById(R.id.ll_market) != null);
		return main;
	}

	/** One main screen per test class: MyFragment is a single instance kept in a static field. */
	@Test
	public void marketRow_asksToLogIn_thenOpensTheConfiguredPage_whichTheServerServes() throws IOException {
		// Logging out first makes the first click take the login branch, whatever state an earlier
		// test left in User.
		User.getUser().logout();
		MainActivity main = myTab();
		click(main, R.id.ll_market);
		started(main, LoginActivity.class);

		// With a user now registered, the same row must open the web page instead of the login
		// screen.
		TestBackend.newUser("13130000041");
		click(main, R.id.ll_market);
		Intent open = started(main, CommonWeb2Activity.class);
		String url = open.getStringExtra("url");
		assertEquals(TestBackend.server().baseUrl() + "files/pages/market.html", url);

		CommonWeb2Activity page = Robolectric.buildActivity(CommonWeb2Activity.class, open).setup().get();
		assertEquals("市场行情", text(page, R.id.actionbar_tv_title));
		WebView web = (WebView) ((FrameLayout) page.findViewById(R.id.fl_layout)).getChildAt(0);
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		// Fetches the page outside the WebView, because Robolectric's WebView only records the URL
		// it was asked to load.
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		assertEquals(200, c.getResponseCode());
		try (InputStream in = c.getInputStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			// read returns -1 at end of stream and never 0 for a non-empty buffer, so the loop
			// ends only when the body is fully copied.
			for (int n; (n = in.read(b)) > 0; ) {
				out.write(b, 0, n);
			}
			assertTrue(new String(out.toByteArray(), StandardCharsets.UTF_8).contains("<title>市场行情</title>"));
		}
	}
}
