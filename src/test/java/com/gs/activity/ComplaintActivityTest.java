/*
 * Files a report against another user from the chat screen and checks what the server kept.
 * reportFromChat opens ChatMainActivity for that user and taps the action bar's right item. It
 * starts ComplaintActivity from the intent this produces, closing the chat first. pickPhoto hands
 * the screen a picked file through onActivityResult, as a photo picker would. Kept records come
 * from FeedbackActivityTest.feedbackKept and field, so reports are counted in the same list as
 * feedback.
 */
package com.gs.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.gs.fragment.ChatSession;
import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.Account;
import stubserver.Store;

import static com.gs.activity.FeedbackActivityTest.feedbackKept;
import static com.gs.activity.FeedbackActivityTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ComplaintActivityTest {
	/**
	 * At least 20 characters long, because the length test cuts it to 19 and 20.
	 */
	private static final String REASON = "对方收款后一直不发货，还把我拉黑了，请平台核实处理";

	@BeforeClass
	public static void startServer() {
		TestBackend.server();
	}

	/** ButterKnife lets the next click through only once the main looper has run, so it runs before the next test. */
	@After
	public void runLooper() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The report screen as the chat screen's 举报 opens it for the other user. */
	private static ActivityController<ComplaintActivity> reportFromChat(Account other) {
		// The chat screen exists only to reach its report action, whose intent carries receiver_id
		// to the complaint screen.
		Intent open = new Intent(RuntimeEnvironment.getApplication(), ChatMainActivity.class)
				.putExtra("user_id", String.valueOf(other.id));
		ActivityController<ChatMainActivity> chat = Robolectric.buildActivity(ChatMainActivity.class, open).setup();
		RecyclerView messages = chat.get().findViewById(R.id.chat_recycler_view);
		// The right action bar item is clicked only after the adapter is set, so the screen has
		// loaded the other user.
		TestBackend.await(() -> messages.getAdapter() != null);
		chat.get().findViewById(R.id.actionbar_tv_right).performClick();
		Intent report = shadowOf(chat.get()).getNextStartedActivity();
		// The chat is destroyed before the report screen is built, so only one screen stays live.
		chat.pause().stop().destroy();
		return Robolectric.buildActivity(ComplaintActivity.class, report).setup();
	}

	/** What the photo picker hands back: one picture. */
	private static void pickPhoto(ComplaintActivity screen) throws Exception {
		// A small file in the app cache is enough for the upload, and the fixed bytes keep it from
		// being empty.
		File photo = new File(screen.getCacheDir(), "evidence.jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			out.write(new byte[] {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xe0, 0, 16, 'J', 'F', 'I', 'F'});
		}
		ArrayList<String> picked = new ArrayList<>();
		picked.add(photo.getAbsolutePath());
		// Returns the path under SELECTED_PHOTOS with request code 233 and RESULT_OK, which is
		// what the screen reads back from its picker.
		screen.onActivityResult(233, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
	}

	@Test
	public void reportFromTheChatKeepsTheEvidence() throws Exception {
		TestBackend.register("1312" + "0000012", "abc123");
		Store store = TestBackend.server().store();
		Account other = store.userByPhone("1312" + "0000012");
		long me = Long.parseLong(TestBackend.newUser("1312" + "0000011").getUserId());
		ActivityController<ComplaintActivity> report = reportFromChat(other);
		// The chat passes the other user's id on to the report screen as a string.
		assertEquals(String.valueOf(other.id), report.getIntent().getStringExtra("receiver_id"));
		((EditText) report.get().findViewById(R.id.complaint_content)).setText(REASON);
		pickPhoto(report.get());
		// Counted before the submit, so exactly one new record must appear.
		int before = feedbackKept().size();
		report.get().findViewById(R.id.commit_btn).performClick();
		TestBackend.await(() -> report.get().isFinishing());

		List<?> kept = feedbackKept();
		assertEquals(before + 1, kept.size());
		Object mine = kept.get(kept.size() - 1);
		// The report is stored with type "1", the typed text, both user ids and the key of an
		// uploaded image.
		assertEquals("1", field(mine, "type"));
		assertEquals(REASON, field(mine, "text"));
		assertEquals(me, field(mine, "userId"));
		assertEquals(other.id, field(mine, "reportUserId"));
		String image = (String) field(mine, "image");
		// The file map is read under the store's lock, matching feedbackKept's locking.
		synchronized (store) {
			Store.StoredFile evidence = store.files.get(image);
			assertEquals(me, evidence.ownerId);
			// The uploaded evidence belongs to the reporter and was sent with flagFolder "report".
			assertEquals("report", evidence.fields.get("flagFolder"));
		}
	}

	@Test
	public void reportNeedsTwentyCharactersAndAPhoto() throws Exception {
		TestBackend.register("1312" + "0000014", "abc123");
		Account other = TestBackend.server().store().userByPhone("1312" + "0000014");
		TestBackend.newUser("1312" + "0000013");
		ActivityController<ComplaintActivity> report = reportFromChat(other);
		int before = feedbackKept().size();
		EditText content = report.get().findViewById(R.id.complaint_content);
		// Nineteen characters fail the length rule before any upload.
		content.setText(REASON.substring(0, 19));
		report.get().findViewById(R.id.commit_btn).performClick();
		assertEquals("描述不得少于20个字符", ChatSession.toast());
		content.setText(REASON.substring(0, 20));
		// Runs the looper so that ButterKnife lets the second click through.
		shadowOf(Looper.getMainLooper()).idle();
		report.get().findViewById(R.id.commit_btn).performClick();
		// With 20 characters the length check passes, and the missing photo stops the submit;
		// nothing is stored and the screen stays open.
		assertEquals("请至少上传1张图片凭证", ChatSession.toast());
		assertEquals(before, feedbackKept().size());
		assertTrue(!report.get().isFinishing());
	}
}
