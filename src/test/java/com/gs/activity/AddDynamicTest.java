/*
 * Robolectric tests, with native graphics so bitmaps really encode, of publishing a post to the
 * circle. A poster gets a complete profile and a WeChat card, and then the test opens the publish
 * screen from MainActivity's circle tab. It supplies a photo and an address as activity results
 * and checks the post and its uploaded file in the server's Circle data. A second test checks the
 * refusals: no card, no text, and an image the poster never uploaded.
 */
package com.gs.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gs.fragment.NewInfoFragment;
import com.gs.utils.HttpDataModel;
import com.gs.beans.FriendUserDetail;
import com.renvalor.core.JDDataModel;
import com.renvalor.model.info.DynamicItemInfo;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import stubserver.Account;
import stubserver.BackendServer;
import stubserver.Circle;
import stubserver.Store;

import static com.gs.CircleTestKit.account;
import static com.gs.CircleTestKit.login;
import static com.gs.CircleTestKit.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddDynamicTest {
	/**
	 * Set once before all tests and shared by them.
	 */
	private static BackendServer server;

	@BeforeClass
	public static void startBackend() {
		server = TestBackend.server();
	}

	/** A user with a complete profile (through the app) and a WeChat card (sold by another area). */
	private static Account poster(String phone) {
		Account a = account(TestBackend.newUser(phone));
		Answer<FriendUserDetail> profile = new Answer<>();
		// The profile is completed through the app, using the server's first identity and position
		// ids.
		HttpDataModel.udpateUserInfo("老王", "" + server.store().identities.get(0).id, "", "" + server.store().positions.get(0).id,
				"", "", "", profile);
		profile.await();
		// The card is set on the server's account directly. login then refreshes the app's User so
		// it sees the card.
		a.weixinCard = 1;
		login(phone);
		return a;
	}

	/** The circle tab's 发布动态 button, pressed on the main screen. */
	private static Intent publishFromCircleTab() {
		// home_index 2 opens the circle tab, whose publish button is pressed next.
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
				new Intent().putExtra("home_index", 2)).setup();
		try {
			NewInfoFragment.getInstant().getView().findViewById(R.id.share_earn_change).performClick();
			// Without a card, the click shows a gate dialog instead of starting a screen, and this
			// returns null.
			return shadowOf(main.get()).getNextStartedActivity();
		} finally {
			// MainActivity is destroyed even if the click throws, so it does not stay alive into
			// later tests.
			main.pause().stop().destroy();
		}
	}

	private static void tap(RecyclerView list, View child) {
		// A tap at the child's centre in the list's coordinates, sent as DOWN and then UP 50 ms
		// later through the list's own touch handling.
		float x = child.getLeft() + child.getWidth() / 2f;
		float y = child.getTop() + child.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	private static String photo(Activity activity) throws IOException {
		// Under a device-like path, which the photo grid loads as a local file.
		File f = new File(activity.getCacheDir(), "storage/emulated/0/DCIM/harvest.png");
		// The nested folders inside the cache dir must exist before the file can be written.
		f.getParentFile().mkdirs();
		Bitmap b = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
		b.eraseColor(0xFF4CAF50);
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return f.getPath();
	}

	@Test
	public void post_uploadsThePhotoAndAddsThePost() throws IOException {
		Account a = poster("13110000101");
		Intent open = publishFromCircleTab();
		assertEquals(AddDynamicActivity.class.getName(), open.getComponent().getClassName());
		AddDynamicActivity add = Robolectric.buildActivity(AddDynamicActivity.class, open).setup().get();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);

		RecyclerView photos = add.findViewById(R.id.commodity_recycle);
		// The test waits for the grid's first tile, which starts the photo picker when tapped.
		TestBackend.await(() -> photos.getChildCount() > 0);
		tap(photos, photos.getChildAt(0));
		Intent picker = shadowOf(add).getNextStartedActivity();
		ArrayList<String> chosen = new ArrayList<>();
		chosen.add(photo(add));
		// Feeds the picker's result: the chosen file paths under SELECTED_PHOTOS.
		shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", chosen));
		// This layout starts the address picker, whose result carries the address text.
		add.findViewById(R.id.new_szwz_layout).performClick();
		shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putExtra("address", "河北省石家庄市"));
		((EditText) add.findViewById(R.id.new_text)).setText("新收的玉米，欢迎来看货");
		TestBackend.await(() -> photos.getChildCount() == 2); // the photo and the add tile
		// The photo is compressed with BitmapFactory, which under Robolectric on Java 17 needs the test JVM
		// to run with --add-opens java.base/java.io=ALL-UNNAMED.
		add.findViewById(R.id.news_send).performClick();

		Circle.Data circle = server.store().part(Circle.Data.class);
		// Upload and posting happen asynchronously, so the test waits until the server holds a
		// post by this user.
		TestBackend.await(() -> circle.posts.values().stream().anyMatch(p -> p.userId == a.id));
		Circle.Post post = circle.posts.values().stream().filter(p -> p.userId == a.id).findFirst().get();
		assertEquals("新收的玉米，欢迎来看货", post.content);
		assertEquals("河北省石家庄市", post.positionAddress);
		// post.images is the stored file's key. Its kind and owner show that the upload came from
		// this user.
		Store.StoredFile image = server.store().files.get(post.images);
		assertEquals("upload_friendcircle_pic", image.kind);
		assertEquals(a.id, image.ownerId);
		TestBackend.await(() -> "发布成功.".equals(toast()));
	}

	@Test
	public void posting_needsTheWeChatCardAProfileTextAndOwnPhotos() {
		TestBackend.newUser("13110000102");
		// Without a card, publishing shows the gate dialog.
		publishFromCircleTab();
		Dialog gate = ShadowDialog.getLatestDialog();
		assertEquals("发布农友圈需要开通微信名片", ((TextView) gate.findViewById(R.id.tv_content)).getText().toString());
		DynamicItemInfo info = new DynamicItemInfo();
		info.setContent("没有名片也想发");
		info.setImage("user/2024/01/01/0000000000000000.png");
		Answer<Boolean> refused = new Answer<>();
		// The server gives the same refusal when the API is called directly.
		JDDataModel.addFriendCircle(info, refused);
		refused.await();
		assertEquals("发布农友圈需要开通微信名片", refused.failure);

		poster("13110000103");
		// Opened directly with the addcom_type extra. Sending with empty text is refused by the
		// screen itself with a toast.
		AddDynamicActivity add = Robolectric.buildActivity(AddDynamicActivity.class,
				new Intent().putExtra("addcom_type", 1)).setup().get();
		add.findViewById(R.id.news_send).performClick();
		assertEquals("请输入内容", toast());
		Answer<Boolean> notMine = new Answer<>();
		// With a card, the image path is still refused because this user did not upload it.
		JDDataModel.addFriendCircle(info, notMine);
		notMine.await();
		assertEquals("图片不存在，请重新上传", notMine.failure);
		// Neither refusal stored a post.
		assertTrue(server.store().part(Circle.Data.class).posts.values().stream()
				.noneMatch(p -> p.content.equals("没有名片也想发")));
	}
}
