/*
 * Checks the web and about pages reachable from SecurityCenterActivity. The user agreement opens
 * in JDWebActivity, and its loaded URL is fetched over HTTP to confirm the server actually serves
 * that page. The about screen's phone number and text must match the server's config map, which
 * the launcher loads first. The filing link and the market quotation page are checked by the
 * intents they start.
 */
package com.gs.activity;

import android.content.Intent;
import android.webkit.WebView;

import com.renvalor.core.Constant;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;
import com.renvalor.utils.CalculateUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import stubserver.BackendServer;

import static com.gs.activity.AccountScreens.click;
import static com.gs.activity.AccountScreens.follow;
import static com.gs.activity.AccountScreens.started;
import static com.gs.activity.AccountScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Agreements and the about pages. */
@RunWith(RobolectricTestRunner.class)
public class JDWebActivityTest {
	private static BackendServer server;

	@BeforeClass
	public static void startBackend() {
		server = TestBackend.server();
	}

	/**
	 * Opens a real connection to the URL and reads the whole body as one token, because the \A
	 * delimiter matches only at the input's start.
	 */
	private static String fetch(String url) throws IOException {
		try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
			return s.useDelimiter("\\A").next();
		}
	}

	@Test
	public void userAgreement_fromTheSettings_opensTheArticleTheServerServes() throws IOException {
		// Logged out, to show the agreement can be reached without a session.
		User.getUser().logout();
		SecurityCenterActivity hub = Robolectric.buildActivity(SecurityCenterActivity.class).setup().get();

		click(hub, R.id.user_agreement_set_ll);
		JDWebActivity page = follow(hub, JDWebActivity.class);

		String url = shadowOf((WebView) page.findViewById(R.id.jdweb_webview)).getLastLoadedUrl();
		assertEquals(Constant.URLs.BASE_URL_IMG + "article/register.html", url);
		// The served page must carry the agreement's title, not just respond.
		assertTrue(fetch(url).contains("<title>用户协议</title>"));
	}

	@Test
	public void about_showsTheConfiguredContactAndTextAndOpensTheFilingSite() throws IOException {
		// The launcher reads the server's configuration (customer phone, about text, page addresses).
		Robolectric.buildActivity(AgreeActivity.class).setup();
		// The about text is a static field filled from the server's configuration, and it is empty
		// until loaded.
		TestBackend.await(() -> !CalculateUtils.sAboutUSContent.isEmpty());
		SecurityCenterActivity hub = Robolectric.buildActivity(SecurityCenterActivity.class).setup().get();
		click(hub, R.id.setting_aboutus);
		AboutActivity about = follow(hub, AboutActivity.class);
		assertEquals(server.store().config.get("Customer_Phone"), text(about, R.id.costom_phone));

		click(about, R.id.about_btn_our);
		AboutUsActivity us = follow(about, AboutUsActivity.class);
		assertEquals(server.store().config.get("About_Us"), text(us, R.id.about_us_tv));

		click(about, R.id.ll_ba);
		// The filing link starts JDWeb2Activity with a fixed external address.
		assertEquals("https://beian.miit.gov.cn/", started(about, JDWeb2Activity.class).getStringExtra("url"));

		// Started directly through the static helper with the hub as context, so the intent is
		// read from the hub's shadow.
		CommonWeb2Activity.start(hub, Constant.MARKET_QUOTATION, "市场行情");
		Intent market = started(hub, CommonWeb2Activity.class);
		CommonWeb2Activity quotations = Robolectric.buildActivity(CommonWeb2Activity.class, market).setup().get();
		assertEquals("市场行情", text(quotations, R.id.actionbar_tv_title));
		// The quotation address must serve an HTML page.
		assertTrue(fetch(Constant.MARKET_QUOTATION).contains("<html"));
	}
}
