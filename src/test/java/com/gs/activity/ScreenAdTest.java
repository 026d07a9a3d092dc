/*
 * Drives the opening-screen ad flow end to end against one stub backend shared by the whole class.
 * Robolectric activities carry the UI steps, some steps call the app's data-model methods
 * directly, and the stub's Store is read to check orders, hour balances, plans and history.
 * buyHours creates a payment order through the app and then marks the newest stored order paid
 * itself, so hours are credited without a real payment. Prices and hour counts come from the
 * store's config, and each test registers its own phone number so lookups by account id do not
 * pick up another test's data.
 */
package com.gs.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.gs.utils.HttpDataModel;
import com.renvalor.core.JDDataModel;
import com.renvalor.model.info.WechatInfo;
import com.renvalor.model.models.ImgeUrl;
import com.renvalor.model.parser.User;
import com.renvalor.nc.Answer;
import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;
import com.gs.util.SharedPreferencesManage;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;
import stubserver.Account;
import stubserver.BackendServer;
import stubserver.PayOrders;
import stubserver.Promotion;
import stubserver.ScreenAd;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Opening-screen ads — buying hours, making a plan that shows at the next start, deleting it. */
@RunWith(RobolectricTestRunner.class)
public class ScreenAdTest {
	/**
	 * One backend for the whole class; its store keeps orders, ads and accounts from every test,
	 * which is why the lookups below filter by account id.
	 */
	private static BackendServer server;

	@BeforeClass
	public static void startBackend() {
		// Started once before any test; every helper below reaches the backend through this field.
		server = TestBackend.server();
	}

	@Before
	public void loadConfig() {
		// Runs before every test so each one starts with the app configuration loaded.
		Launch.loadConfig();
	}

	private static Store store() {
		return server.store();
	}

	private static Account account(User u) {
		// Matches the app-side user to the server account through the session token the user
		// holds, so assertions can compare by account id.
		return store().userByToken(u.getToken());
	}

	private static int hoursLeft(User u) {
		// Remaining opening-screen hours come from the store's promotion data, keyed by account id
		// rather than by the app's user object.
		return store().part(Promotion.Data.class).screenHours(account(u).id);
	}

	private static <T extends Activity> T open(Class<T> type, Intent intent) {
		// Checks that the intent targets the expected activity before building it, so a wrong
		// navigation fails here with both class names instead of later with a cast or view lookup
		// error.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// setup() brings the activity through create, start and resume, so its views are ready
		// when it is returned.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Buys the hour pack through the app's WeChat call; the test's own call marks the order paid. */
	private static void buyHours(String rechargeType) {
		Answer<WechatInfo> a = new Answer<>();
		// Asks the app to create a WeChat payment for the given recharge type; the Answer collects
		// the callback and await blocks until it arrives.
		JDDataModel.applyAdWechatPay("wxPay", rechargeType, 0L, a);
		a.await();
		// A non-null failure means the order call failed, and the test stops here.
		assertNull(a.failure);
		PayOrders.PayOrder last = null;
		// The last order in the map's iteration is taken as the one just created.
		for (PayOrders.PayOrder o : store().part(PayOrders.class).orders.values()) {
			last = o;
		}
		// Marking the order paid on the server is what credits the hours; the app never sees the
		// payment succeed.
		store().part(PayOrders.class).markPaid(last.orderNo);
	}

	@Test
	public void screenAdEntry_withNoHoursLeft_leadsToBuying_whichLeavesAnUnpaidOrderAtTheConfiguredPrice() {
		User user = TestBackend.newUser("13100000101");
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = home.get();
		Ui.click(main.findViewById(R.id.my_tab_rb));
		Ui.click(main.findViewById(R.id.ll_ad));
		// The entry starts the next screen asynchronously, so the test waits until an intent is
		// queued before taking it.
		TestBackend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
		Intent toBuy = shadowOf(main).getNextStartedActivity();
		home.pause().stop().destroy();

		AdActivity buy = open(AdActivity.class, toBuy);
		Ui.click(buy.findViewById(R.id.ll_one));
		((CheckBox) buy.findViewById(R.id.checkbox)).setChecked(true);
		// The coupon is read from the screen before paying so the expected order amount can
		// subtract it.
		double coupon = Ui.couponShown(buy.findViewById(R.id.tv_yh));
		Ui.click(buy.findViewById(R.id.vip_price));
		AdPayActivity pay = open(AdPayActivity.class, shadowOf(buy).getNextStartedActivity());
		Ui.click(pay.findViewById(R.id.btn_apply));
		// No payment completes, so the pay screen reports failure, but the order it created stays
		// in the store.
		TestBackend.await(() -> "支付失败".equals(Ui.toast()));

		PayOrders.PayOrder order = null;
		for (PayOrders.PayOrder o : store().part(PayOrders.class).orders.values()) {
			// Keeps the last order that belongs to this user, since the store holds orders from
			// every test.
			if (o.userId == account(user).id) {
				order = o;
			}
		}
		assertEquals("screen_ad", order.item);
		// The expected amount is the configured SCREEN_AD_PRICE_5 price minus the coupon, e.g. a
		// price of 50 with a coupon of 5 gives 45, compared within 0.001.
		assertEquals(Double.parseDouble(store().config.get("SCREEN_AD_PRICE_5")) - coupon, order.amount, 0.001);
		assertEquals("aliPay", order.payType);
		assertFalse(order.paid);
		// Hours stay at zero while the order is unpaid.
		assertEquals(0, hoursLeft(user));
	}

	@Test
	public void leavingBeforeTheHoursArrive_opensNothing() {
		TestBackend.newUser("13100000105");
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
		Ui.click(home.get().findViewById(R.id.my_tab_rb));
		Ui.click(home.get().findViewById(R.id.ll_ad));
		// Home is destroyed right after the entry is tapped, before the remaining-hours lookup can
		// answer.
		home.pause().stop().destroy();
		Answer<Integer> later = new Answer<>();
		// A second hours request is awaited as a sign that the server has answered, and then the
		// test waits a further 500 ms for any late navigation.
		JDDataModel.getRemainHours(later);
		later.await();
		long settled = System.currentTimeMillis() + 500;
		TestBackend.await(() -> System.currentTimeMillis() > settled);
		// The destroyed home activity started nothing once its answer arrived.
		assertNull(shadowOf(home.get()).peekNextStartedActivity());
	}

	/** Turns a wheel of the time popup as the user would (the screen reads the value from the listener). */
	private static void turn(View popup, int id, int value) {
		// The NumberPickerView wraps a NumberPicker as its first child, and the test drives that
		// inner picker.
		NumberPicker wheel = (NumberPicker) ((NumberPickerView) popup.findViewById(id)).getChildAt(0);
		int old = wheel.getValue();
		wheel.setValue(value);
		// NumberPicker.setValue does not notify the listener, so the listener is fired by hand
		// with the old and new values; without this the screen would keep its previous value.
		shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
	}

	private static void showDialogButton(ScreenAdAddActivity add, String tag, int button) {
		// The dialog fragment is shown asynchronously, so the test waits until the tagged fragment
		// exists and has a view before touching its buttons.
		TestBackend.await(() -> add.getSupportFragmentManager().findFragmentByTag(tag) != null
				&& add.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
		Fragment f = add.getSupportFragmentManager().findFragmentByTag(tag);
		Ui.click(((DialogFragment) f).getDialog().findViewById(button));
	}

	@Test
	public void aPlanMadeFromBoughtHours_showsInTheOpeningScreenAtTheNextStart() throws Exception {
		// A seller with a published product, so a product jump can be chosen later.
		User user = Seller.newSeller("13100000102");
		Seller.publish("精品小番茄", "products/tomato.png");
		buyHours("ZERO");
		int bought = hoursLeft(user);
		// The ZERO recharge type must credit exactly the configured SCREEN_AD_HOURS_3 count.
		assertEquals(Integer.parseInt(store().config.get("SCREEN_AD_HOURS_3")), bought);

		ScreenAdDetailActivity detail = open(ScreenAdDetailActivity.class, new Intent()
				.setClassName("com.renvalor.nc", ScreenAdDetailActivity.class.getName()).putExtra("hour", bought));
		Ui.click(detail.findViewById(R.id.share_earn_change));
		ScreenAdAddActivity add = open(ScreenAdAddActivity.class, shadowOf(detail).getNextStartedActivity());

		// name
		Ui.click(add.findViewById(R.id.ll_nickname));
		Intent askName = shadowOf(add).getNextStartedActivity();
		ModifyScreenAdNameActivity name = open(ModifyScreenAdNameActivity.class, askName);
		((EditText) name.findViewById(R.id.info_et)).setText("番茄上市");
		Ui.click(name.findViewById(R.id.commit_btn));
		// Results are not passed between activities by themselves here, so the name screen's
		// result is handed to the add screen by hand; the album and product steps do the same.
		shadowOf(add).receiveResult(askName, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());

		// image from the album
		Application app = RuntimeEnvironment.getApplication();
		// Camera and storage permissions are granted up front so the picker can reach the album.
		shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		Uri picture = Uri.parse("content://media/external/images/media/ad.png");
		// Backs the content URI with a product image so the add screen can read the picture it is
		// given.
		shadowOf(app.getContentResolver()).registerInputStream(picture,
				new ByteArrayInputStream(stubserver.Data.bytes("files/products/tomato.png")));
		Ui.click(add.findViewById(R.id.ll_image));
		showDialogButton(add, "headIcon_dilaog", R.id.my_Photoalbum);
		Intent album = shadowOf(add).getNextStartedActivity();
		shadowOf(add).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picture));
		// The preview becomes visible once the add screen has handled the picked image.
		TestBackend.await(() -> add.findViewById(R.id.selected_img).getVisibility() == View.VISIBLE);

		// jump to one of the seller's products
		Ui.click(add.findViewById(R.id.ll_jump_type));
		// In this dialog the takephoto button is the choice that opens the product list.
		showDialogButton(add, "screenAd_noguide_dilaog", R.id.takephoto);
		Intent askProduct = shadowOf(add).getNextStartedActivity();
		ScreenAdProductActivity products = open(ScreenAdProductActivity.class, askProduct);
		RecyclerView list = products.findViewById(R.id.circle_recycler_view);
		Ui.click(Ui.firstRow(list));
		shadowOf(add).receiveResult(askProduct, shadowOf(products).getResultCode(), shadowOf(products).getResultIntent());

		// from this hour to the next
		Ui.click(add.findViewById(R.id.ll_product_starttime));
		// The start-time popup is confirmed with its preset value, and the same content view is
		// then used for the end time.
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		Ui.click(popup.findViewById(R.id.btn_confirm));
		Ui.click(add.findViewById(R.id.ll_product_endtime));
		// The end is one hour from now; Calendar months are 0-based, hence the + 1, e.g. March
		// gives 2 + 1 = 3 on the month wheel.
		Calendar end = Calendar.getInstance();
		end.add(Calendar.HOUR_OF_DAY, 1);
		turn(popup, R.id.np_year, end.get(Calendar.YEAR));
		turn(popup, R.id.np_month, end.get(Calendar.MONTH) + 1);
		turn(popup, R.id.np_day, end.get(Calendar.DAY_OF_MONTH));
		turn(popup, R.id.np_hour, end.get(Calendar.HOUR_OF_DAY));
		Ui.click(popup.findViewById(R.id.btn_confirm));

		((CheckBox) add.findViewById(R.id.ad_checkbox)).setChecked(true);
		// The agreement checkbox was ticked just before, and only then is publish pressed.
		Ui.click(add.findViewById(R.id.btn_add_ad));
		TestBackend.await(() -> "发布成功".equals(Ui.toast()));

		ScreenAd plan = null;
		for (ScreenAd ad : store().screenAds) {
			if (ad.userId == account(user).id) {
				plan = ad;
			}
		}
		assertEquals("番茄上市", plan.planName);
		assertEquals(1, plan.jumpType);
		// From this hour to the next uses one hour, e.g. 3 bought leaves 2.
		assertEquals(bought - 1, hoursLeft(user));
		// Its hour has begun and not passed: the plan shows as running in the user's list.
		ScreenAdDetailActivity plans = open(ScreenAdDetailActivity.class, new Intent()
				.setClassName("com.renvalor.nc", ScreenAdDetailActivity.class.getName()).putExtra("hour", bought - 1));
		assertEquals("广告中", rowText(plans.findViewById(R.id.circle_recycler_view), 0, R.id.tv_status).getText().toString());

		// The next start: the opening screen shows the plan's image.
		SharedPreferencesManage.getInstance(app).putSPBoolean("agrement_dialog", false);
		String image = plan.adImg;
		AgreeActivity start = Robolectric.buildActivity(AgreeActivity.class).setup().get();
		TestBackend.await(() -> shadowOf(start).peekNextStartedActivity() != null);
		Intent splash = shadowOf(start).getNextStartedActivity();
		assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
		assertEquals(image, splash.getStringExtra("adImg"));
		// The plan is removed from the shared store so it cannot appear on opening screens in
		// later tests.
		store().screenAds.remove(plan);
	}

	/** Uploads an image with the screen's call and makes a plan with the add screen's call; null when made. */
	private static String plan(String name, int jumpType, String jumpId, String start, String end) throws Exception {
		// The upload call takes a File, so a product image is first written to a temp file.
		File f = File.createTempFile("plan", ".png");
		Files.write(f.toPath(), stubserver.Data.bytes("files/products/egg.png"));
		Answer<ImgeUrl> up = new Answer<>();
		JDDataModel.uploadScreenAdImage(f, up);
		up.await();
		// Uses the first URL the upload returned, so the plan refers to an image the server
		// issued.
		return plan(name, up.value.getURLs().get(0), jumpType, jumpId, start, end);
	}

	private static String plan(String name, String image, int jumpType, String jumpId, String start, String end) {
		Answer<Boolean> made = new Answer<>();
		HttpDataModel.addScreenAd(name, image, jumpType, jumpId, start, end, made);
		made.await();
		// Null when the plan was made, otherwise the server's failure message, which the tests
		// compare with expected text.
		return made.failure;
	}

	private static String tomorrowAt(int hour) {
		// Date of now plus 24 hours with the given hour, e.g. hour 10 gives tomorrow's date
		// followed by 10:00:00.
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86_400_000L))
				+ String.format(" %02d:00:00", hour);
	}

	private static TextView rowText(RecyclerView list, int position, int id) {
		// Rows are bound after layout, so it waits until the holder at that position exists.
		TestBackend.await(() -> list.findViewHolderForAdapterPosition(position) != null);
		return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
	}

	@Test
	public void deletingAPlanThatHasNotStarted_givesItsHoursBack_andTheHistoryShowsBoth() throws Exception {
		User user = TestBackend.newUser("13100000103");
		buyHours("ZERO");
		// A plan from 10:00 to 12:00 tomorrow uses 2 hours, e.g. 3 bought leaves 1.
		assertNull(plan("周末特价", 2, "7", tomorrowAt(10), tomorrowAt(12)));
		int bought = Integer.parseInt(store().config.get("SCREEN_AD_HOURS_3"));
		assertEquals(bought - 2, hoursLeft(user));

		ScreenAdDetailActivity detail = open(ScreenAdDetailActivity.class, new Intent()
				.setClassName("com.renvalor.nc", ScreenAdDetailActivity.class.getName()).putExtra("hour", bought - 2));
		RecyclerView plans = detail.findViewById(R.id.circle_recycler_view);
		// Tomorrow's plan has not started yet, so its row shows the waiting status and can be
		// deleted.
		assertEquals("待广告", rowText(plans, 0, R.id.tv_status).getText().toString());
		Ui.click(plans.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_del));
		TestBackend.await(() -> "删除成功".equals(Ui.toast()));
		TextView hours = detail.findViewById(R.id.tv_hour);
		// Deleting returns both hours, so the header shows the bought count again.
		TestBackend.await(() -> String.valueOf(bought).equals(hours.getText().toString()));

		Ui.click(detail.findViewById(R.id.actionbar_tv_right));
		ScreenAdHistoryActivity history = open(ScreenAdHistoryActivity.class, shadowOf(detail).getNextStartedActivity());
		RecyclerView rows = history.findViewById(R.id.circle_recycler_view);
		// Newest entry first: the compensation for the deletion, then the earlier consumption.
		assertEquals("删除补偿", rowText(rows, 0, R.id.tv_consume_type).getText().toString());
		assertEquals("小时数: 2", rowText(rows, 0, R.id.tv_hour).getText().toString());
		assertEquals("消耗", rowText(rows, 1, R.id.tv_consume_type).getText().toString());
	}

	@Test
	public void plans_needAName_enoughHours_anOwnImage_andAJumpTheAccountMayUse() throws Exception {
		TestBackend.newUser("13100000104");
		// Opened directly with no name entered, so the name check is the one that fires.
		ScreenAdAddActivity add = Robolectric.buildActivity(ScreenAdAddActivity.class).setup().get();
		((CheckBox) add.findViewById(R.id.ad_checkbox)).setChecked(true);
		Ui.click(add.findViewById(R.id.btn_add_ad));
		assertEquals("广告名称为空", Ui.toast());

		buyHours("ZERO");
		// 8:00 to 13:00 needs 5 hours against 3 left, and the server refuses with both numbers in
		// the message.
		assertEquals("剩余广告时长不足（需5小时，剩余3小时）", plan("长计划", 2, "7", tomorrowAt(8), tomorrowAt(13)));
		// Jump type 4 is refused for this account.
		assertEquals("当前账号不能选择该跳转方式", plan("会员计划", 4, "", tomorrowAt(8), tomorrowAt(9)));
		// A bare path instead of an uploaded URL counts as an invalid image.
		assertEquals("广告图片无效，请重新上传", plan("借图", "products/egg.png", 2, "7", tomorrowAt(8), tomorrowAt(9)));
	}
}
