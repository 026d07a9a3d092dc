/*
 * Sends feedback from the My tab and checks that it reached the backend's profile records.
 * feedbackKept and field read those records by reflection, and ComplaintActivityTest uses them
 * too, since reports are counted in the same list. Tests compare the list's size before and after
 * a submit, so the one new record is the last entry.
 */
package com.gs.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.renvalor.model.parser.User;
import com.gs.fragment.ChatSession;
import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
	@BeforeClass
	public static void startServer() {
		TestBackend.server();
	}

	/** ButterKnife lets the next click through only once the main looper has run, so it runs before the next test. */
	@After
	public void runLooper() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The feedback and reports the profile area keeps (its Data.feedback, read by name: that area is not this one). */
	static List<?> feedbackKept() throws Exception {
		// Class.forName throws if the class is absent, and getField finds only a public field.
		Class<?> data = Class.forName("stubserver.Profile$Data");
		Store store = TestBackend.server().store();
		synchronized (store) {
			// Copied under the store's lock, so later writes by the server don't change the
			// snapshot the caller compares.
			return new java.util.ArrayList<>((List<?>) data.getField("feedback").get(store.part(data)));
		}
	}

	static Object field(Object record, String name) throws Exception {
		// Finds only public fields; a missing name throws NoSuchFieldException.
		return record.getClass().getField(name).get(record);
	}

	@Test
	public void feedbackFromTheMyTabIsKept() throws Exception {
		User me = TestBackend.newUser("1312" + "0000010");
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		try {
			// The feedback row is reached through the My tab.
			main.get().findViewById(R.id.my_tab_rb).performClick();
			main.get().findViewById(R.id.account_setting_ll_feedback).performClick();
			Intent started = shadowOf(main.get()).getNextStartedActivity();
			ActivityController<FeedbackActivity> feedback = Robolectric.buildActivity(FeedbackActivity.class, started).setup();
			// Counted after the screen opens and before the submit.
			int before = feedbackKept().size();
			((EditText) feedback.get().findViewById(R.id.feedback_et_content)).setText("希望能按产地筛选商品");
			feedback.get().findViewById(R.id.feedback_btn_submit).performClick();
			// The screen closes once the server answers, and the success toast is then checked.
			TestBackend.await(() -> feedback.get().isFinishing());
			assertEquals("提交成功，感谢您的建议！", ChatSession.toast());
			List<?> kept = feedbackKept();
			assertEquals(before + 1, kept.size());
			Object mine = kept.get(kept.size() - 1);
			assertEquals("希望能按产地筛选商品", field(mine, "text"));
			assertEquals(Long.parseLong(me.getUserId()), field(mine, "userId"));
			// Feedback is stored with type "0", where a report from ComplaintActivityTest has "1".
			assertEquals("0", field(mine, "type"));
		} finally {
			// Destroys MainActivity even when an assertion fails.
			main.pause().stop().destroy();
		}
	}

	@Test
	public void emptyFeedbackIsNotSent() throws Exception {
		ActivityController<FeedbackActivity> feedback = Robolectric.buildActivity(FeedbackActivity.class).setup();
		int before = feedbackKept().size();
		// The screen stops a submit with empty content: it shows a toast, does not finish and adds
		// no record.
		feedback.get().findViewById(R.id.feedback_btn_submit).performClick();
		assertEquals("请输入反馈内容", ChatSession.toast());
		assertFalse(feedback.get().isFinishing());
		assertEquals(before, feedbackKept().size());
	}
}
