/*
 * Covers the verification centre: real name with a recorded video, business licence, and paid
 * advanced certification. The tests mix screen walk-throughs with direct JDDataModel calls.
 * Robolectric has no camera, so the test writes a small MP4-headed file where VideoRecordActivity
 * says it recorded, then feeds the camera's result back to the validation screen. ID numbers are
 * built with a correct check character, so each failure comes only from the rule under test.
 * Results are read from the stub store's account fields and pay orders.
 */
package com.gs.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.gs.utils.HttpDataModel;
import com.gs.beans.FriendUserDetail;
import com.renvalor.core.JDDataModel;
import com.renvalor.model.models.ImgeUrl;
import com.renvalor.model.parser.User;
import com.renvalor.nc.Answer;
import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.Account;
import stubserver.BackendServer;
import stubserver.PayOrders;

import static com.gs.activity.AccountScreens.awaitToast;
import static com.gs.activity.AccountScreens.click;
import static com.gs.activity.AccountScreens.follow;
import static com.gs.activity.AccountScreens.text;
import static com.gs.activity.AccountScreens.toast;
import static com.gs.activity.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Getting verified from the 认证中心 (real name with a video, business licence, advanced certification). */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationActivityTest {
	private static BackendServer server;

	@BeforeClass
	public static void startBackend() {
		server = TestBackend.server();
	}

	/** An 18-character ID number with a valid check character (GB 11643) for the 17 digits. */
	private static String idCard(String digits) {
		// Weights for each of the 17 body digits, in order.
		int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (digits.charAt(i) - '0') * w[i];
		}
		// The remainder mod 11 indexes the check characters; for example, a remainder of 2 picks
		// 'X'. The input must start with 17 ASCII digits.
		return digits + "10X98765432".charAt(sum % 11);
	}

	/** What the front camera leaves in the file VideoRecordActivity names (an MP4 header). */
	private static File recorded(File file) throws IOException {
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// ISO-8859-1 maps each char to exactly one byte, so the header bytes are written as
			// given.
			out.write("\0\0\0\u0018ftypmp42\0\0\0\0mp42isom".getBytes(StandardCharsets.ISO_8859_1));
		}
		return file;
	}

	/** The real-name verification through the app's own calls: the video upload, then the apply. */
	private static Answer<Boolean> verifyRealName(String name, String id) throws IOException {
		Answer<ImgeUrl> upload = new Answer<>();
		// The video is uploaded first, and its returned URL is passed to the apply call, so apply
		// never runs without an upload here.
		JDDataModel.realNameFile(recorded(File.createTempFile("VID_", ".mp4")), "", upload);
		upload.await();
		Answer<Boolean> apply = new Answer<>();
		JDDataModel.realNameAuthentication(name, id, upload.value.getURLs().get(0), apply);
		apply.await();
		return apply;
	}

	@Test
	public void realName_withTheRecordedVideo_verifiesTheAccount() throws IOException {
		TestBackend.newUser("13050000701");
		Account account = server.store().userByPhone("13050000701");
		ActivityController<AuthenticationActivity> controller = Robolectric.buildActivity(AuthenticationActivity.class).setup();
		AuthenticationActivity hub = controller.get();
		click(hub, R.id.real_name_identification);
		ValidateRealNameActivity validate = follow(hub, ValidateRealNameActivity.class);

		type(validate, R.id.tv_name, "张三");
		type(validate, R.id.tv_idno, idCard("11010519900307123"));
		// Permissions are granted before the apply tap, so the screen goes on to start the
		// recorder.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
				Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
		click(validate, R.id.validate_real_btn_apply);

		Intent record = shadowOf(validate).getNextStartedActivity();
		VideoRecordActivity camera = Robolectric.buildActivity(VideoRecordActivity.class, record).setup().get();
		SurfaceView preview = camera.findViewById(R.id.camera_preview);
		SurfaceHolder holder = preview.getHolder();
		// The fake surface does not fire its callbacks by itself, so surfaceCreated is called by
		// hand to start the recorder.
		for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		// Advances looper time by six seconds, after which the recorder is expected to have
		// finished with its result.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertTrue(camera.isFinishing());
		Intent video = shadowOf(camera).getResultIntent();
		// Writes the file at the path named in the result, because nothing is recorded there in a
		// test.
		recorded(new File(video.getStringExtra("video_path")));
		shadowOf(validate).receiveResult(record, shadowOf(camera).getResultCode(), video);

		TestBackend.await(validate::isFinishing);
		assertEquals("认证通过!", toast());
		assertEquals(1, account.identityAuthenticationType);
		// Pausing and resuming the hub lets it pick up the new state before the test polls User
		// for isVerifyReal.
		controller.pause().resume();
		TestBackend.await(() -> User.getUser().isVerifyReal());
		click(hub, R.id.real_name_identification);
		RealNameActivity status = follow(hub, RealNameActivity.class);
		assertEquals("张三", text(status, R.id.real_name_tv_real_name));
	}

	@Test
	public void realNameRules_nameFirstThenTheServersIdAndVideoChecks() throws IOException {
		TestBackend.newUser("13050000702");
		ValidateRealNameActivity validate = Robolectric.buildActivity(ValidateRealNameActivity.class).setup().get();
		click(validate, R.id.validate_real_btn_apply);
		assertEquals("请输入您的真实姓名", toast());

		// This ID has a fixed last character instead of the computed one, and the server rejects
		// its format.
		assertEquals("身份证号格式不正确", verifyRealName("李四", "110105199003071230").failure);
		Answer<Boolean> noVideo = new Answer<>();
		// An empty video URL is refused even with a valid ID.
		JDDataModel.realNameAuthentication("李四", idCard("11010519900307124"), "", noVideo);
		noVideo.await();
		assertEquals("请先录制认证视频", noVideo.failure);

		String id = idCard("11010519900307125");
		assertNull(verifyRealName("李四", id).failure);
		TestBackend.newUser("13050000703");
		// A second user reusing an ID that is already verified is refused, so one ID verifies only
		// one account.
		assertEquals("该身份证号已被其他账号认证", verifyRealName("李四", id).failure);
	}

	@Test
	public void businessLicence_afterTheRealName_withAnAlbumPhoto() throws IOException {
		TestBackend.newUser("13050000704");
		Account account = server.store().userByPhone("13050000704");
		ActivityController<AuthenticationActivity> controller = Robolectric.buildActivity(AuthenticationActivity.class).setup();
		AuthenticationActivity hub = controller.get();
		click(hub, R.id.business_license);
		assertEquals("请先实名认证", toast());
		assertNull(shadowOf(hub).getNextStartedActivity());

		assertNull(verifyRealName("王五", idCard("11010519900307126")).failure);
		controller.pause().resume();
		TestBackend.await(() -> User.getUser().isVerifyReal());
		click(hub, R.id.business_license);
		BusinessLicenseActivity licence = follow(hub, BusinessLicenseActivity.class);
		click(licence, R.id.btn_apply);
		assertEquals("请上传营业执照照片", toast());

		click(licence, R.id.upload_idcar_side);
		DialogFragment sheet = (DialogFragment) licence.getSupportFragmentManager().findFragmentByTag("idcard_dilaog");
		click(sheet.getDialog(), R.id.my_Photoalbum);
		Intent pick = shadowOf(licence).getNextStartedActivity();
		// The album pick is answered with a test photo's URI; the camera prompt hides once the
		// image has loaded.
		shadowOf(licence).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(AccountScreens.photo("licence.jpg")));
		TestBackend.await(() -> licence.findViewById(R.id.camera_front_tv).getVisibility() != android.view.View.VISIBLE);
		click(licence, R.id.btn_apply);

		TestBackend.await(licence::isFinishing);
		assertEquals(1, account.businessLicenseType);
	}

	@Test
	public void advancedCertification_payOrderStaysUnpaidAndGrantsNothing() throws IOException {
		TestBackend.newUser("13050000705");
		Account account = server.store().userByPhone("13050000705");
		assertNull(verifyRealName("赵六", idCard("11010519900307127")).failure);
		Answer<FriendUserDetail> profile = new Answer<>();
		// Sets a profile whose WeChat id, zl123456, the advanced info screen must later prefill.
		// updateUserInfo then refreshes User so the nickname check can pass.
		HttpDataModel.udpateUserInfo("赵六果业", "4", "十年柑橘批发", "1", "广东省广州市天河区", "赵六果业", "zl123456", profile);
		profile.await();
		User.getUser().updateUserInfo();
		TestBackend.await(() -> "赵六果业".equals(User.getUser().getNickname()));

		AuthenticationActivity hub = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
		click(hub, R.id.ll_advance_auth);
		AdvanceAuthActivity advance = follow(hub, AdvanceAuthActivity.class);
		click(advance, R.id.validate_real_btn_apply);
		AdvanceAuthInfoActivity info = follow(advance, AdvanceAuthInfoActivity.class);
		TestBackend.await(() -> text(info, R.id.tv_wechat).equals("zl123456"));
		click(info, R.id.btn_save);
		AdvancePayActivity pay = follow(info, AdvancePayActivity.class);

		click(pay, R.id.ll_one);
		click(pay, R.id.btn_apply);
		assertEquals("请阅读并同意《示例平台增值服务协议》", toast());
		click(pay, R.id.checkbox);
		click(pay, R.id.btn_apply);
		awaitToast("支付失败");
		click(pay, R.id.wechar_rb);
		click(pay, R.id.btn_apply);
		// The first attempt with the default method fails; switching to WeChat creates a second
		// order, so two orders are awaited.
		TestBackend.await(() -> orders(account).size() == 2);

		List<PayOrders.PayOrder> orders = orders(account);
		// orders() keeps the store's iteration order, so index 0 is the earlier aliPay attempt.
		assertEquals("aliPay", orders.get(0).payType);
		assertEquals("wxPay", orders.get(1).payType);
		for (PayOrders.PayOrder o : orders) {
			assertEquals("advanced_certification", o.item);
			assertEquals(Double.parseDouble(server.store().config.get("CERTIFICATION_PRICE2")), o.amount, 0.001);
			assertFalse(o.paid);
		}
		assertEquals(0, account.advancedCertification);
		// Neither order was paid, so no flag or expiry is set and the pay screen stays open.
		assertNull(account.expirations.get("advancedExpirationDate"));
		assertFalse(pay.isFinishing());
	}

	private static List<PayOrders.PayOrder> orders(Account account) {
		List<PayOrders.PayOrder> out = new ArrayList<>();
		// Reads the orders under the store's lock, the same monitor used when sub-accounts are
		// added.
		synchronized (server.store()) {
			for (PayOrders.PayOrder o : server.store().part(PayOrders.class).orders.values()) {
				if (o.userId == account.id) {
					out.add(o);
				}
			}
		}
		return out;
	}
}
