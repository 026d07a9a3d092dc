/*
 * Tests the Sell tab from publishing a product to managing its listings, against a shared
 * in-process backend. Static helpers find the on-sale SaleManagerFragment, read which gate dialog
 * a click on publish raises, and run each sub-screen opened for a result. For that, sub builds the
 * started screen and back returns its result to the caller, in that order. Gate conditions that
 * other screens set, such as real-name verification, shop, agent status and deposit, are written
 * straight into the store and then pulled back into the app through refreshUser. The main looper
 * is drained after each test so that queued tasks do not spill into the next one.
 */
package com.gs.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.gs.activity.AddcommodityActivity;
import com.gs.activity.AddressActivity;
import com.gs.activity.FreightActivity;
import com.gs.activity.MainActivity;
import com.gs.activity.PriceReturnActivity;
import com.gs.activity.ProductSortActivity;
import com.gs.activity.SpecReturnActivity;
import com.gs.activity.SupplyTimeReturnActivity;
import com.gs.utils.HttpDataModel;
import com.renvalor.addresspickerlib.AddressBean;
import com.renvalor.core.Constant;
import com.renvalor.model.parser.User;
import com.renvalor.nc.Answer;
import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Account;
import stubserver.BackendServer;
import stubserver.Products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publish a product through the gate of the Sell tab, then manage the listings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaleManagerFragmentTest {
	/**
	 * Shared by all tests and set once in startBackend. Products and accounts added by one test
	 * stay in the store for the rest.
	 */
	private static BackendServer server;

	@BeforeClass
	public static void startBackend() {
		server = TestBackend.server();
		// As AgreeActivity sets them from /config at the start.
		Constant.DEPOSIT_LIMIT_NUM = server.store().config.get("DEPOSIT_LIMIT_NUM");
		Constant.MEMBER_PAY_PROCESS = Integer.parseInt(server.store().config.get("MEMBER_PAY_PROCESS"));
	}

	@After
	public void idle() {
		// Runs any tasks still queued on the main looper, so that a test's delayed work does not
		// run during the next test.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Products.Data products() {
		return server.store().part(Products.Data.class);
	}

	/** The Sell tab's list of the products on sale (SaleManagerFragment of type 1). */
	static SaleManagerFragment onSaleList(MainActivity main) {
		// Walks from the activity's fragments to MySellFragment and then through its child
		// fragments, returning the SaleManagerFragment whose TYPE_KEY argument is 1. If there is
		// none, it throws instead of returning null, so a missing list fails at this point.
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f instanceof MySellFragment) {
				for (Fragment c : f.getChildFragmentManager().getFragments()) {
					if (c instanceof SaleManagerFragment && c.getArguments().getInt(SaleManagerFragment.TYPE_KEY) == 1) {
						return (SaleManagerFragment) c;
					}
				}
			}
		}
		throw new AssertionError("no list of products on sale");
	}

	static MainActivity sellTab() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
		// A home_index of 1 makes MainActivity open on the Sell tab.
		intent.putExtra("home_index", 1);
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	/** Refreshes the app's user from the server, as the app does after a change. */
	static void refreshUser(java.util.function.BooleanSupplier until) {
		// The reload from the server is asynchronous, so the caller passes a condition that holds
		// only once the changed field has arrived.
		User.getUser().updateUserInfo();
		TestBackend.await(until);
	}

	static String gateTitle(View publish) {
		// Clicking publish while a gate is unmet shows a dialog, and its title tells which gate
		// stopped the click. The dialog is dismissed so that the next call reads a newly shown
		// one.
		publish.performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		String title = ((TextView) d.findViewById(R.id.title)).getText().toString();
		d.dismiss();
		return title;
	}

	/** Runs a sub-screen the caller started for a result, and hands its answer back. */
	static <T extends Activity> T sub(Activity caller, Class<T> type) {
		// Peeking leaves the started intent in the queue, so a later back call can take it with
		// getNextStartedActivityForResult. Each sub call must therefore be matched by one back
		// call.
		Intent started = shadowOf(caller).peekNextStartedActivityForResult().intent;
		assertEquals(type.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(type, started).setup().get();
	}

	static void back(Activity caller, Activity sub) {
		// The sub-screen must already have finished through its own commit button. Its result code
		// and intent are then delivered to the caller, as onActivityResult would be.
		assertTrue(sub.isFinishing());
		shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
				shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
		// ButterKnife lets the next click through once the main looper has run.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void pickRegion(View root, String... names) {
		// Uses the first ListView found under root. The adapter is read again for each name, so a
		// click that replaces the entries with the next level, such as a province's cities, is
		// seen. A name that is not found fails the assertion, with that name as the message.
		ListView list = find(root, ListView.class);
		for (String name : names) {
			boolean found = false;
			for (int i = 0; i < list.getAdapter().getCount() && !found; i++) {
				if (name.equals(((AddressBean) list.getAdapter().getItem(i)).getName())) {
					list.performItemClick(null, i, i);
					found = true;
				}
			}
			assertTrue(name, found);
		}
		click(root, "确定");
	}

	static void click(View root, String text) {
		// Goes depth-first through the whole tree and clicks every TextView whose text matches. It
		// does not stop after the first match.
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			root.performClick();
		} else if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				click(((ViewGroup) root).getChildAt(i), text);
			}
		}
	}

	/**
	 * Returns the first view of the type in depth-first pre-order, root included, or null if there
	 * is none.
	 */
	static <T extends View> T find(View root, Class<T> type) {
		if (type.isInstance(root)) {
			return type.cast(root);
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				T t = find(((ViewGroup) root).getChildAt(i), type);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	/**
	 * Sends a down and then an up event 50 ms apart at the child's centre through the parent, so
	 * the touch handling of a RecyclerView cell runs as it would for a real tap. For a cell whose
	 * left is 0 and width 360, x is 180. getLeft and getTop are relative to the parent, which is
	 * why the events go to the parent.
	 */
	static void tap(View child) {
		View parent = (View) child.getParent();
		float x = child.getLeft() + child.getWidth() / 2f;
		float y = child.getTop() + child.getHeight() / 2f;
		long t = android.os.SystemClock.uptimeMillis();
		parent.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
		parent.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
	}

	/**
	 * Writes a solid 64 by 48 JPEG to the app's cache directory and returns it for the picker
	 * result. Every call overwrites the same file.
	 */
	static File photo() throws Exception {
		File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cabbage.jpg");
		Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
		b.eraseColor(0xFF55AA33);
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return f;
	}

	@Test
	public void publish_meetsEachGateOfTheSellTab_thenTheNewProductIsOnSale() throws Exception {
		TestBackend.newUser("13080000001");
		Account me = server.store().userByPhone("13080000001");
		MainActivity main = sellTab();
		SaleManagerFragment list = onSaleList(main);
		View publish = list.getView().findViewById(R.id.publish_btn);
		TestBackend.await(() -> publish.getVisibility() == View.VISIBLE);

		// The gates come up one at a time, in this order: real-name verification, then opening a
		// shop, then completing the profile.
		assertEquals("实名认证", gateTitle(publish));
		// Real-name verification is the issue-5 area's (its server side): set in the store here.
		me.identityAuthenticationType = 1;
		refreshUser(() -> User.getUser().isVerifyReal());
		assertEquals("开通店铺", gateTitle(publish));
		// Opening a shop is paid in the issue-9 area (KTDPActivity): set in the store here.
		me.openShop = 1;
		refreshUser(() -> User.getUser().getOpenShop() == 1);
		assertEquals("完善个人信息", gateTitle(publish));
		Answer<Object> profile = new Answer<>();
		HttpDataModel.udpateUserInfo("菜农老李", "1", "", "1", "", "", "", (Answer) profile);
		profile.await();
		refreshUser(() -> User.getUser().isPerfect());

		publish.performClick();
		// The click goes through asynchronous checks before the category screen starts, so the
		// test waits until an activity has been started.
		TestBackend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
		ProductSortActivity sort = Robolectric.buildActivity(ProductSortActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		ListView groups = sort.findViewById(R.id.product_list);
		TestBackend.await(() -> groups.getAdapter() != null && groups.getAdapter().getCount() > 0);
		// 蔬菜 → 叶菜类 → 大白菜
		((GridView) groups.getAdapter().getView(0, null, groups).findViewById(R.id.gv_test)).performItemClick(null, 0, 0);
		AddcommodityActivity add = Robolectric.buildActivity(AddcommodityActivity.class,
				shadowOf(sort).getNextStartedActivity()).setup().get();

		((TextView) add.findViewById(R.id.comm_title)).setText("秋季新菜");
		add.findViewById(R.id.product_speci_tv).performClick();
		SpecReturnActivity spec = sub(add, SpecReturnActivity.class);
		((EditText) spec.findViewById(R.id.info_et)).setText("单棵4斤左右");
		spec.findViewById(R.id.commit_btn).performClick();
		back(add, spec);
		add.findViewById(R.id.product_price_tv).performClick();
		PriceReturnActivity price = sub(add, PriceReturnActivity.class);
		TextView unit = price.findViewById(R.id.unit_tv);
		// The price screen loads its unit text from the server. The test waits for text longer
		// than two characters before filling in the price fields.
		TestBackend.await(() -> unit.getText().length() > 2);
		((EditText) price.findViewById(R.id.price)).setText("1.20");
		((TextView) price.findViewById(R.id.batch)).setText("300");
		price.findViewById(R.id.commit_btn).performClick();
		back(add, price);
		add.findViewById(R.id.supply_commodity_time).performClick();
		SupplyTimeReturnActivity supply = sub(add, SupplyTimeReturnActivity.class);
		supply.findViewById(R.id.supply_commit_btn).performClick();
		back(add, supply);
		add.findViewById(R.id.addres_tv).performClick();
		AddressActivity address = sub(add, AddressActivity.class);
		pickRegion(address.getWindow().getDecorView(), "山东省", "潍坊市", "寿光市");
		back(add, address);
		add.findViewById(R.id.product_feature_tv).performClick();
		SpecReturnActivity feature = sub(add, SpecReturnActivity.class);
		((EditText) feature.findViewById(R.id.info_et)).setText("露天种植，包心紧实");
		feature.findViewById(R.id.commit_btn).performClick();
		back(add, feature);
		add.findViewById(R.id.freight_tv).performClick();
		FreightActivity freight = sub(add, FreightActivity.class);
		freight.findViewById(R.id.supply_commit_btn).performClick();
		back(add, freight);
		// The add cell opens the photo picker (stand-in), which answers with the chosen files.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
				android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
		RecyclerView cells = add.findViewById(R.id.commodity_recycle);
		cells.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
		cells.layout(0, 0, 1080, 400);
		// The first cell is the add-photo cell. It reacts to a touch sequence, so tap is used here
		// rather than performClick.
		tap(cells.getChildAt(0));
		Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
		Intent picked = new Intent();
		ArrayList<String> photos = new ArrayList<>();
		photos.add(photo().getAbsolutePath());
		picked.putStringArrayListExtra("SELECTED_PHOTOS", photos);
		// Hands the picker's answer back to the add screen as an OK result carrying the path of
		// the written JPEG.
		shadowOf(add).receiveResult(picker, Activity.RESULT_OK, picked);
		idle();

		add.findViewById(R.id.commit_btn).performClick();
		TestBackend.await(() -> !products().bySeller(me.id).isEmpty());
		Products.Product p = products().bySeller(me.id).get(0);
		// The stored title joins the chosen category's name and the title typed in, with a hyphen
		// between them.
		assertEquals("大白菜-秋季新菜", p.title);
		assertEquals(10010101, p.cid);
		assertEquals(1.2, p.batchPrice, 0.001);
		assertEquals("300", p.batchNum);
		assertEquals("山东省潍坊市寿光市", p.businessAddress);
		assertEquals("FREE_SHIPPING", p.freightTemplateEnum);
		assertTrue(p.onSale());
		// The uploaded photo must be in the server's files under the key saved as the product's
		// image.
		assertTrue(server.store().files.containsKey(p.image));
	}

	/** A seller who already has a product on sale (put in the store: publishing is the test above). */
	static Products.Product sellerWithAProduct(String phone) {
		TestBackend.newUser(phone);
		Account me = server.store().userByPhone(phone);
		// Adds the product straight into the store, without the publish gates, and fills in the
		// fields that the edit screen and the preview show.
		Products.Product p = products().add(me, "黄瓜-刺黄瓜", 10010401, 2.3, "斤");
		p.image = "products/cabbage.png";
		p.specifications = "长20厘米";
		p.itemDesc = "大棚黄瓜";
		p.businessAddress = "山东省潍坊市寿光市";
		p.freightTemplateEnum = "WAIT_DISCUSSED";
		p.batchNum = "50";
		return p;
	}

	static View firstRow(SaleManagerFragment list) {
		RecyclerView rows = list.getView().findViewById(R.id.sale_recycler_view);
		// Waits for more than one item in the adapter. It then lays out the list at a fixed size
		// so that the first row exists as a view.
		TestBackend.await(() -> rows.getAdapter().getItemCount() > 1);
		rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		rows.layout(0, 0, 1080, 1920);
		return rows.getChildAt(0);
	}

	@Test
	public void listing_isEditedThenTakenOffTheShelf_andPreviewedAsTheBuyerSeesIt() {
		Products.Product p = sellerWithAProduct("13080000002");
		MainActivity main = sellTab();
		SaleManagerFragment list = onSaleList(main);
		TextView onSaleTab = main.findViewById(R.id.pullons_rb);
		// The tab label carries the count of products on sale, which also confirms that the list
		// has loaded.
		TestBackend.await(() -> "出售中(1)".equals(onSaleTab.getText().toString()));

		firstRow(list).findViewById(R.id.btn_edit).performClick();
		AddcommodityActivity edit = Robolectric.buildActivity(AddcommodityActivity.class,
				shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
		assertEquals("刺黄瓜", ((TextView) edit.findViewById(R.id.comm_title)).getText().toString());
		edit.findViewById(R.id.product_speci_tv).performClick();
		SpecReturnActivity spec = sub(edit, SpecReturnActivity.class);
		((EditText) spec.findViewById(R.id.info_et)).setText("长25厘米，顺直");
		spec.findViewById(R.id.commit_btn).performClick();
		back(edit, spec);
		edit.findViewById(R.id.alter_btn).performClick();
		// Saving is asynchronous, so the test polls the stored product until its specifications
		// change.
		TestBackend.await(() -> p.specifications.equals("长25厘米，顺直"));

		// Preview shows the product as buyers see it, without the buying bar.
		idle();
		firstRow(list).findViewById(R.id.f_preview_btn).performClick();
		com.gs.activity.ProductDetailsActivity preview = Robolectric.buildActivity(
				com.gs.activity.ProductDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		TextView shownSpec = preview.findViewById(R.id.details_specifications);
		TestBackend.await(() -> "长25厘米，顺直".equals(shownSpec.getText().toString()));
		// Both buying bars are hidden in the preview.
		assertEquals(View.GONE, preview.findViewById(R.id.ll_kt).getVisibility());
		assertEquals(View.GONE, preview.findViewById(R.id.ll_no_kt).getVisibility());
		// Share goes to the WeChat stand-in (no client): the sheet closes.
		firstRow(list).findViewById(R.id.f_share_btn).performClick();
		Dialog share = ShadowDialog.getLatestDialog();
		assertTrue(share.isShowing());
		share.findViewById(R.id.dialog_wechat_circle_ll).performClick();
		TestBackend.await(() -> !share.isShowing());

		// The row opens the same screen, whose button takes the product off the shelf.
		idle();
		// Clicking the row itself opens the edit screen for a result, where the off-shelf button
		// is found.
		firstRow(list).performClick();
		Intent again = shadowOf(main).getNextStartedActivityForResult().intent;
		AddcommodityActivity off = Robolectric.buildActivity(AddcommodityActivity.class, again).setup().get();
		off.findViewById(R.id.lower_goods_btn).performClick();
		TestBackend.await(off::isFinishing);
		// Taking the product off the shelf sets its stored status to 2.
		assertEquals(2, p.status);
		// The result is returned to MainActivity so that it reloads, and the counts move from the
		// on-sale tab to the off-shelf tab.
		shadowOf(main).receiveResult(again, shadowOf(off).getResultCode(), shadowOf(off).getResultIntent());
		TextView offTab = main.findViewById(R.id.pulloffs_rb);
		TestBackend.await(() -> "已下架(1)".equals(offTab.getText().toString()));
		TestBackend.await(() -> "出售中(0)".equals(onSaleTab.getText().toString()));
	}

	/** An edit that keeps only photos already on the server is saved without uploading any. */
	@Test
	public void listing_keepingOnlyItsUploadedPhotos_isSaved() {
		Products.Product p = sellerWithAProduct("13080000005");
		// Two images are stored as one comma-separated string.
		p.image = "user/20261215/a1.png,user/20261215/b2.png";
		MainActivity main = sellTab();
		firstRow(onSaleList(main)).findViewById(R.id.btn_edit).performClick();
		AddcommodityActivity edit = Robolectric.buildActivity(AddcommodityActivity.class,
				shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
		// The preview gives back the photos left after one was removed.
		ArrayList<String> left = new ArrayList<>();
		left.add("user/20261215/b2.png");
		// Sends a result as if from the photo preview, with request code 666, leaving only the
		// second image. The save must then store just that path.
		shadowOf(edit).callOnActivityResult(666, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", left));
		edit.findViewById(R.id.alter_btn).performClick();
		TestBackend.await(() -> p.image.equals("user/20261215/b2.png"));
	}

	@Test
	public void batchRefresh_movesTheProductsUp_untilTheDaysQuotaIsUsed() {
		Products.Product p = sellerWithAProduct("13080000003");
		// The last update is moved five hours back, so the check below that it is under 60 seconds
		// old shows that the refresh moved it to now.
		p.updated -= 5 * 3600000L;
		Account me = server.store().userByPhone("13080000003");
		// Batch refresh is for agents (the issue-10 area's programme): set in the store here.
		me.proxy = 1;
		refreshUser(() -> User.getUser().getmProxy() == 1);
		MainActivity main = sellTab();
		SaleManagerFragment list = onSaleList(main);
		View refresh = list.getView().findViewById(R.id.batch_refresh);
		// The batch-refresh row is shown only once the app sees the account as an agent.
		TestBackend.await(() -> list.getView().findViewById(R.id.batch_refresh_lin).getVisibility() == View.VISIBLE);

		refresh.performClick();
		TestBackend.await(() -> ShadowToast.getLatestToast() != null);
		assertEquals("批量刷新成功！", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textV_toast)).getText().toString());
		assertTrue(server.store().now() - p.updated < 60000);
		// Without membership a day has one refresh; after the pause the next one is refused. The server's pause is
		// set to none rather than its clock moved past it, which near midnight would start the next day.
		Map<String, String> settings = products().refreshSettings;
		// put returns the previous pause, and the finally block restores it so that later tests
		// keep the server's own setting.
		String pause = settings.put("interval.minutes", "0");
		try {
			// Moves the main looper 61 minutes ahead, so that any waiting on the client side has
			// passed before the second click.
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(61));
			refresh.performClick();
			// The second refresh of the day is refused with a BugVipFreshDialog, and the list
			// shows the text saying the day's refreshes are used up.
			TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof com.gs.widget.BugVipFreshDialog);
			assertEquals("今日刷新次数已用完", ((TextView) list.getView().findViewById(R.id.no_times)).getText().toString());
		} finally {
			settings.put("interval.minutes", pause);
		}
	}

	@Test
	public void publishing_pastTheLimit_needsADeposit() {
		TestBackend.newUser("13080000004");
		Account me = server.store().userByPhone("13080000004");
		// Verified, with a shop and a profile (the gates before, tested above).
		me.identityAuthenticationType = 1;
		me.openShop = 1;
		me.nickname = "果农老赵";
		me.userIdentityTypeId = 1;
		me.userPositionTypeId = 1;
		int limit = Integer.parseInt(Constant.DEPOSIT_LIMIT_NUM);
		// Adds exactly limit products. With a limit of 3, for example, the tab must read 出售中(3)
		// and the next publish must hit the deposit gate.
		for (int i = 0; i < limit; i++) {
			products().add(me, "梨-酥梨" + i, 10020102, 1.5, "斤");
		}
		refreshUser(() -> User.getUser().isPerfect());
		MainActivity main = sellTab();
		TextView onSaleTab = main.findViewById(R.id.pullons_rb);
		TestBackend.await(() -> ("出售中(" + limit + ")").equals(onSaleTab.getText().toString()));
		assertEquals("保证金", gateTitle(main.findViewById(R.id.btn_fbsp)));

		// The server holds the same rule for a product sent anyway.
		com.renvalor.model.info.CommodityItemInfo more = new com.renvalor.model.info.CommodityItemInfo();
		more.setTitle("梨-雪梨");
		more.setCid("10020102");
		more.setImage("products/apple.png");
		more.setSpecifications("单果300克");
		more.setBatchPrice(2);
		more.setBatchNum("100");
		more.setBatchUnit("斤");
		more.setBusinessAddress("河北省石家庄市赵县");
		more.setItemDesc("脆甜");
		more.setFreightTemplateEnum("WAIT_DISCUSSED");
		more.setStatus(1);
		Answer<Boolean> sent = new Answer<>();
		// The product is sent straight to the server without the app's gate, to show that the
		// server enforces the same limit.
		com.renvalor.core.JDDataModel.addCommdodity(more, 1, sent);
		sent.await();
		assertEquals("发布商品达到上限，请缴纳保证金", sent.failure);

		// The deposit is paid in the issue-9 area (BzjActivity): set in the store here.
		me.deposit = 500;
		// A deposit of 500 in the store comes back to the app as the string "500.00".
		refreshUser(() -> "500.00".equals(User.getUser().getDeposit()));
		idle();
		// With the deposit paid, the same button gets past every gate and opens
		// ProductSortActivity.
		main.findViewById(R.id.btn_fbsp).performClick();
		TestBackend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
		assertEquals(ProductSortActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
