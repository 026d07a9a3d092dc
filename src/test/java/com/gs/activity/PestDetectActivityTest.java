/*
 * Drives the pest detection screen against the shared test backend. goldMember creates a user,
 * pays for gold membership through the backend and logs in again. takePhoto plays the camera app's
 * part: it catches the capture intent, writes the given bytes to the file the screen named as
 * output, and returns a success result. jpeg supplies a decodable image. The tests check that
 * detection needs both membership and a picture, and that a finished detection shows one of the
 * pests held in the backend store with that pest's solution and a confidence in a fixed range.
 */
package com.gs.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.gs.widget.BugVipDialog;
import com.renvalor.core.JDDataModel;
import com.renvalor.model.info.WechatInfo;
import com.renvalor.nc.Answer;
import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import stubserver.Wallet;

import static com.gs.activity.AccountScreens.awaitToast;
import static com.gs.activity.AccountScreens.click;
import static com.gs.activity.AccountScreens.text;
import static com.gs.activity.AccountScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A gold member photographs a pest; the server's stand-in recognition answers the diagnosis. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PestDetectActivityTest {
	/**
	 * Reaches the backend once before any test so it is running when the activities make their
	 * first calls.
	 */
	@BeforeClass
	public static void startBackend() {
		TestBackend.server();
	}

	@Before
	public void camera() {
		// Grants the camera permission up front so the take-photo choice proceeds straight to the
		// capture intent.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		// Marks external storage as mounted so getExternalCacheDir returns a directory that
		// takePhoto can write into.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// FileProvider keeps its roots in a static cache; each test has its own app folders.
		((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
	}

	/** A user who bought the gold membership (vip 2), logged in again so the app knows it. */
	private static void goldMember(String phone) {
		// The steps run in this order: create the account, request the gold membership payment,
		// mark the vip payment paid in the backend, then log in again so the client's user record
		// carries the new membership.
		TestBackend.newUser(phone);
		OrderFlow.call((Answer<WechatInfo> a) -> JDDataModel.applyVipWechatPay("wxPay", "ONE_GOLD_MEMBER_PRICE", null,
				1, a));
		WalletFlow.markPaid("vip");
		OrderFlow.login(phone);
	}

	/** Takes a photo from the upload box: the camera app's part is to write the picture to the file it was given. */
	private static void takePhoto(PestDetectActivity pest, byte[] picture) throws IOException {
		click(pest, R.id.rl_upload_box);
		DialogFragment choice = (DialogFragment) pest.getSupportFragmentManager()
				.findFragmentByTag("select_pest_photo_dialog");
		// Robolectric records the capture intent started by the take-photo button instead of
		// running a camera, so the test reads that intent back on the next line.
		OrderFlow.click(choice.getDialog().findViewById(R.id.takephoto));
		Intent camera = shadowOf(pest).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		Uri target = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The picture is written under the external cache dir using the output URI's last path
		// segment, so when the screen reads that URI it finds these bytes.
		try (FileOutputStream out = new FileOutputStream(new File(pest.getExternalCacheDir(), target.getLastPathSegment()))) {
			out.write(picture);
		}
		// Returns RESULT_OK with an empty intent, as a camera does when it has written to
		// EXTRA_OUTPUT and returns no data.
		shadowOf(pest).receiveResult(camera, Activity.RESULT_OK, new Intent());
		// The preview becomes visible only after the screen has taken the photo, so later clicks
		// act on a loaded picture.
		TestBackend.await(() -> pest.findViewById(R.id.iv_preview).getVisibility() == View.VISIBLE);
	}

	private static byte[] jpeg() {
		// A 120×90 gradient gives the JPEG real content. For example, pixel (10, 5) becomes
		// rgb(20, 125, 50). Every channel stays in 0–255: red peaks at 238 and green at 209.
		Bitmap b = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < 120; x++) {
			for (int y = 0; y < 90; y++) {
				b.setPixel(x, y, Color.rgb(x * 2, 120 + y, (x * y) % 255));
			}
		}
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		b.compress(Bitmap.CompressFormat.JPEG, 90, out);
		return out.toByteArray();
	}

	@Test
	public void goldMemberPhotographsAPest_theServerAnswersItsDiagnosis() throws IOException {
		goldMember("13130000031");
		PestDetectActivity pest = Robolectric.buildActivity(PestDetectActivity.class).setup().get();
		click(pest, R.id.rl_pest);
		takePhoto(pest, jpeg());
		click(pest, R.id.btn_start_detect);
		TestBackend.await(() -> pest.findViewById(R.id.ll_result_container).getVisibility() == View.VISIBLE);

		JSONObject answer = null;
		// Searches the store's pests for one of type "ip102" whose name, a full-width colon and
		// its symptom together equal the shown diagnosis. If more than one matches, the last is
		// kept.
		for (Object o : TestBackend.server().store().part(Wallet.Data.class).pests) {
			JSONObject p = (JSONObject) o;
			if (p.getString("type").equals("ip102") && text(pest, R.id.tv_preliminary_diagnosis)
					.equals(p.getString("name") + "：" + p.getString("symptom"))) {
				answer = p;
			}
		}
		assertNotNull("not one of the server's pests: " + text(pest, R.id.tv_preliminary_diagnosis), answer);
		assertEquals(answer.getString("solution"), text(pest, R.id.tv_solution));
		// The confidence must read "置信度 NN.0%" with NN from 75 to 94. 7[5-9] covers 75–79, 8\d
		// covers 80–89 and 9[0-4] covers 90–94. So "置信度 87.0%" passes and "置信度 95.0%" fails.
		assertTrue(text(pest, R.id.tv_confidence).matches("置信度 (7[5-9]|8\\d|9[0-4])\\.0%"));
	}

	@Test
	public void membershipAndAPictureAreNeeded() throws IOException {
		// A user without membership who taps detect gets the membership dialog, not a detection.
		TestBackend.newUser("13130000032");
		PestDetectActivity plain = Robolectric.buildActivity(PestDetectActivity.class).setup().get();
		click(plain, R.id.btn_start_detect);
		assertTrue(ShadowDialog.getLatestDialog() instanceof BugVipDialog);

		goldMember("13130000033");
		PestDetectActivity pest = Robolectric.buildActivity(PestDetectActivity.class).setup().get();
		// A member with no photo yet is stopped on the client with a toast asking for a photo
		// first.
		click(pest, R.id.btn_start_detect);
		assertEquals("请先拍摄或上传作物患病照片", toast());

		// Bytes that are not an image still go through the camera path and show a preview. The
		// format error only comes back after detect is pressed, so the toast is awaited.
		takePhoto(pest, "not a picture".getBytes(StandardCharsets.UTF_8));
		click(pest, R.id.btn_start_detect);
		awaitToast("无法识别的图片格式");
	}
}
