/*
 * Opens the platform notices from the main screen's chat tab and checks their listing and detail
 * screen. The notices screen is built from the intent the main screen started, and its
 * month-grouped list is read once loaded. The first notice is then opened to check the detail
 * screen's title and time. The main activity is torn down in finally, so its lifecycle ends even
 * when an assertion fails.
 */
package com.gs.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MsgWarnActivityTest {
	@BeforeClass
	public static void startServer() {
		TestBackend.server();
	}

	@Test
	public void noticesOfThisPlatformOpenFromTheChatTab() {
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		try {
			main.get().findViewById(R.id.chat_tab_rb).performClick();
			main.get().findViewById(R.id.iv_tongzhi).performClick();
			Intent started = shadowOf(main.get()).getNextStartedActivity();
			ActivityController<MsgWarnActivity> notices = Robolectric.buildActivity(MsgWarnActivity.class, started).setup();
			RecyclerView months = notices.get().findViewById(R.id.fruit_recycler_view);
			// An adapter count of 3 is two month groups plus the end row. At least two rows must
			// be attached before getChildAt(0) and getChildAt(1) are read.
			TestBackend.await(() -> months.getAdapter().getItemCount() == 3 && months.getChildCount() >= 2);

			// Newest first, grouped by month (then the end-of-list row); the iOS-only notice is not among them.
			List<String> titles = new ArrayList<>();
			// Each month row holds one child view per notice in linear_item_view, so titles are
			// gathered in screen order across both groups.
			for (int i = 0; i < 2; i++) {
				ViewGroup items = months.getChildAt(i).findViewById(R.id.linear_item_view);
				for (int j = 0; j < items.getChildCount(); j++) {
					titles.add(((TextView) items.getChildAt(j).findViewById(R.id.msg_title)).getText().toString());
				}
			}
			assertEquals(Arrays.asList("安卓客户端新版本上线", "春耕农资采购季活动", "平台服务协议更新公告"), titles);

			// Row 0 is the newest month and its first child the newest notice, which the detail
			// screen must then show.
			ViewGroup april = months.getChildAt(0).findViewById(R.id.linear_item_view);
			april.getChildAt(0).performClick();
			Intent open = shadowOf(notices.get()).getNextStartedActivity();
			ActivityController<MsgContentActivity> content = Robolectric.buildActivity(MsgContentActivity.class, open).setup();
			assertEquals("安卓客户端新版本上线", ((TextView) content.get().findViewById(R.id.msg_title)).getText().toString());
			assertEquals("2024-04-02 08:00:00", ((TextView) content.get().findViewById(R.id.msg_data)).getText().toString());
		} finally {
			// Runs even after a failed assertion, so no started main screen is left behind for the
			// next test.
			main.pause().stop().destroy();
		}
	}
}
