/*
 * Drives the buyer side of purchase requests through real activities under Robolectric against the
 * stub backend. Screens are chained by reading the intent an activity started and building the
 * next activity from it; pickers opened for a result are answered back to the form through
 * returnResult. Outcomes are checked both on screen and by reading Purchases.Data from the store.
 * The store is not reset between tests here, so each test uses its own phone numbers and finds its
 * request by buyer or by id.
 */
package com.gs.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.gs.util.JDDialog;
import com.gs.widget.AddressThreeDialog;
import com.renvalor.core.JDDataModel;
import com.renvalor.model.models.PurchaseListCode;
import com.renvalor.model.parser.User;
import com.renvalor.nc.Answer;
import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Purchases;

import static com.gs.activity.PurchaseFixtures.account;
import static com.gs.activity.PurchaseFixtures.click;
import static com.gs.activity.PurchaseFixtures.dialog;
import static com.gs.activity.PurchaseFixtures.listIn;
import static com.gs.activity.PurchaseFixtures.logIn;
import static com.gs.activity.PurchaseFixtures.press;
import static com.gs.activity.PurchaseFixtures.publish;
import static com.gs.activity.PurchaseFixtures.purchases;
import static com.gs.activity.PurchaseFixtures.quote;
import static com.gs.activity.PurchaseFixtures.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A buyer publishes a purchase request and picks one of the quotes on it. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseRequestTest {
	/**
	 * Touches the backend once before any test so it is up before activities make their first
	 * network calls.
	 */
	@BeforeClass
	public static void startBackend() {
		TestBackend.server();
	}

	private static <T extends Activity> T start(Class<T> type, Intent intent) {
		// setup() takes the activity through create, start and resume, so its views and initial
		// loads exist when this returns.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Starts what the activity started, checking its class. */
	private static <T extends Activity> T next(Activity from, Class<T> type) {
		// Fails with a NullPointerException if nothing was started, or with an assertion if a
		// different screen was started.
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), i.getComponent().getClassName());
		return start(type, i);
	}

	/** Opens a picker screen from the form with a click and hands its result back. */
	private static <T extends Activity> T openForResult(Activity form, int viewId, Class<T> type) {
		// press also runs the main looper, so the picker's start is recorded before it is read
		// back.
		press(form.findViewById(viewId));
		Intent i = shadowOf(form).getNextStartedActivity();
		assertEquals(type.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(type, i).setup().get();
	}

	private static void returnResult(Activity form, Activity picker) {
		// receiveResult looks up the form's pending request by this intent, so the intent names
		// the picker's class. The result code and data are whatever the picker set before
		// finishing.
		Intent started = new Intent(form, picker.getClass());
		shadowOf(form).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	@Test
	public void publishWithPickedCategorySpecUnitAddressAndPhoto_reachesTheServer() {
		// The new user is the current user, and the request made through the form below is
		// published as them.
		User buyer = TestBackend.newUser("13070000001");
		PurchaseActivity list = start(PurchaseActivity.class, new Intent());
		press(list.findViewById(R.id.purchase_btn));
		PurchaseProcedureActivity form = next(list, PurchaseProcedureActivity.class);

		ProductSortActivity sort = openForResult(form, R.id.purchase_name, ProductSortActivity.class);
		ListView groups = sort.findViewById(R.id.product_list);
		// The category groups come from the server, so the test waits for the adapter to fill
		// before building the first group's row.
		TestBackend.await(() -> groups.getAdapter() != null && groups.getAdapter().getCount() > 0);
		// The group's row is built through getView to reach its grid of leaf categories; clicking
		// leaf 0 is what yields the cid asserted at the end.
		GridView leaves = groups.getAdapter().getView(0, null, groups).findViewById(R.id.gv_test);
		leaves.performItemClick(null, 0, 0); // 蔬菜 › 叶菜类 › 大白菜
		returnResult(form, sort);

		SpecReturnActivity spec = openForResult(form, R.id.purchase_spec, SpecReturnActivity.class);
		((EditText) spec.findViewById(R.id.info_et)).setText("单棵3斤以上");
		press(spec.findViewById(R.id.commit_btn));
		returnResult(form, spec);

		press(form.findViewById(R.id.purchase_unit));
		// The unit dialog appears after the click, so the test waits until the latest dialog holds
		// the unit list.
		TestBackend.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.unit_list) != null);
		Dialog units = ShadowDialog.getLatestDialog();
		ListView unitList = units.findViewById(R.id.unit_list);
		unitList.performItemClick(null, 1, 1); // 公斤
		units.findViewById(R.id.unit_ok).performClick();

		press(form.findViewById(R.id.purchase_addre));
		Dialog address = dialog(AddressThreeDialog.class);
		// One list serves every level: each item click refills it with the next level, so three
		// clicks walk province, city and district.
		ListView regions = listIn(address.getWindow().getDecorView());
		regions.performItemClick(null, 2, 2); // 河北省
		regions.performItemClick(null, 0, 0); // 石家庄市
		regions.performItemClick(null, 0, 0); // 长安区
		((android.view.ViewGroup) address.findViewById(R.id.apvAddress)).getChildAt(0).performClick(); // 确定

		// The grid is the form's photo grid, so the request carries one uploaded image.
		PurchaseFixtures.pickPhoto(form, form.findViewById(R.id._recycle));
		((EditText) form.findViewById(R.id.purchase_num)).setText("500");
		((EditText) form.findViewById(R.id.purchase_pri_min)).setText("0.6");
		((EditText) form.findViewById(R.id.purchase_pri_max)).setText("0.9");
		press(form.findViewById(R.id.purchase_pro_btn));

		// The form finishes only after the server accepts the request, and then the success screen
		// is the one it started.
		TestBackend.await(form::isFinishing);
		assertEquals(ReleaseSuccessActivity.class.getName(),
				shadowOf(form).getNextStartedActivity().getComponent().getClassName());
		Purchases.Demand d = purchases().find(publishedBy(buyer));
		assertEquals(10010101L, d.cid);
		assertEquals("单棵3斤以上", d.specifications);
		assertEquals("公斤", d.priceUnit);
		assertEquals(500, d.num);
		assertEquals("河北省石家庄市长安区", d.businessAddress);
		// The image key must exist among the store's files, which shows the photo was uploaded and
		// its stored path was recorded on the request.
		assertTrue(TestBackend.server().store().files.containsKey(d.image));
		// A newly published request is still open for quotes at the current time.
		assertTrue(d.open(System.currentTimeMillis()));
	}

	/**
	 * Same search as the fixture's publish: the largest demand id owned by the user, or "0" when
	 * they own none.
	 */
	private static String publishedBy(User u) {
		long id = 0;
		for (Purchases.Demand d : purchases().demands.values()) {
			if (d.buyerId == Long.parseLong(u.getUserId())) {
				id = Math.max(id, d.id);
			}
		}
		return String.valueOf(id);
	}

	@Test
	public void pickAQuote_fromTheListThroughItsOffersToTheSellersProductAndChat() {
		// The seller is created first, then the buyer, so the buyer is current when publishing.
		// The test then logs in as the seller to quote and back as the buyer to view.
		String seller = PurchaseFixtures.sellerWithProduct("13070000011", "10010102").getUserId();
		TestBackend.newUser("13070000012");
		String id = publish("10010102", 800, "北京市北京市朝阳区");
		logIn("13070000011");
		// A null failure means the server accepted the quote.
		assertEquals(null, quote(id, "1.50"));
		logIn("13070000012");

		PurchaseActivity list = start(PurchaseActivity.class, new Intent());
		// The list's first fragment holds the request rows, and row 0 is the request just
		// published.
		Fragment open = list.getSupportFragmentManager().getFragments().get(0);
		RecyclerView rows = open.getView().findViewById(R.id.sale_recycler_view);
		click(rows, 0);
		PurchaseDetailsActivity details = next(list, PurchaseDetailsActivity.class);
		Button offers = details.findViewById(R.id.pur_offer_num);
		// The offer count on the details screen reflects the single quote stored.
		assertEquals("1人报价", offers.getText().toString());
		press(offers);
		PurchaseOfferListActivity quotes = next(details, PurchaseOfferListActivity.class);
		RecyclerView quoteRows = quotes.findViewById(R.id.swipe_target);
		click(quoteRows, 0);
		OfferUserDetailsActivity quoteDetails = next(quotes, OfferUserDetailsActivity.class);
		TextView price = quoteDetails.findViewById(R.id.of_price);
		// The quote's details load after the screen opens, so the test waits for the price before
		// reading it.
		TestBackend.await(() -> price.getText().length() > 0);

		assertEquals("1.50", price.getText().toString());
		assertEquals(account("13070000011").displayName(),
				((TextView) quoteDetails.findViewById(R.id.seller_name)).getText().toString());
		press(quoteDetails.findViewById(R.id.chat_btn));
		// Chat is started with the seller's user id in the "user_id" extra.
		assertEquals(seller, shadowOf(quoteDetails).getNextStartedActivity().getStringExtra("user_id"));
		press(quoteDetails.findViewById(R.id.collection_ll));
		Intent product = shadowOf(quoteDetails).getNextStartedActivity();
		assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
		// Quotes are keyed by the seller's id as a long. The quote carries the seller's item id,
		// which must be non-empty and is the id the product screen receives.
		String itemId = purchases().find(id).quotes.get(Long.parseLong(seller)).itemId;
		assertFalse(itemId.isEmpty());
		assertEquals(itemId, product.getStringExtra("ProductID"));
	}

	@Test
	public void publishWithoutACategory_isStoppedWithTheAppsMessage() {
		TestBackend.newUser("13070000021");
		// The form is opened with no choices made, so submitting is refused by the app before any
		// request is sent: the demand count stays the same.
		PurchaseProcedureActivity form = start(PurchaseProcedureActivity.class, new Intent());
		int before = purchases().demands.size();
		press(form.findViewById(R.id.purchase_pro_btn));
		assertEquals("请填写品类！", toast());
		assertEquals(before, purchases().demands.size());
	}

	@Test
	public void endingQuoting_movesTheRequestToEndedAndRefusesLaterQuotes() {
		PurchaseFixtures.sellerWithProduct("13070000031", "10010103");
		TestBackend.newUser("13070000032");
		String id = publish("10010103", 100, "");
		// The details screen is opened directly with the extras it reads, "memand_id" and
		// "data_type" 0.
		PurchaseDetailsActivity details = start(PurchaseDetailsActivity.class,
				new Intent().putExtra("memand_id", id).putExtra("data_type", 0));
		Button finish = details.findViewById(R.id.finish_btn);
		press(finish);
		// The confirm dialog's right button ends quoting; the button's text changes only after the
		// server answers, so the test waits on it.
		dialog(JDDialog.class).findViewById(R.id.jd_dialog_right_btn).performClick();
		TestBackend.await(() -> "已结束报价".equals(finish.getText().toString()));

		// After ending, the stored request is closed, and a later quote from a seller is refused
		// with the server's message.
		assertFalse(purchases().find(id).open(System.currentTimeMillis()));
		logIn("13070000031");
		assertEquals("该采购已结束报价", quote(id, "2"));
	}

	@Test
	public void quotes_onlyFromOthers_oncePerSeller_andOnlyTheBuyerReadsThem() {
		PurchaseFixtures.sellerWithProduct("13070000041", "10010104");
		TestBackend.newUser("13070000042");
		String id = publish("10010104", 100, "");
		// After publish, the buyer is still current, so this first quote is the buyer quoting
		// their own request, which the server refuses.
		assertEquals("不能给自己的采购报价", quote(id, "2"));
		logIn("13070000041");
		// As the seller, a price of 0 is refused, 2 is accepted, and a second quote from the same
		// seller is refused.
		assertEquals("请输入正确的价格", quote(id, "0"));
		assertEquals(null, quote(id, "2"));
		assertEquals("您已报过价", quote(id, "1.8"));

		Answer<PurchaseListCode> others = new Answer<>();
		// Still logged in as the seller, the call to read the request's quotes is refused, since
		// only the buyer may read them. The single stored quote shows that none of the refused
		// calls stored anything.
		JDDataModel.myPurchaseQuoteList(1, 20, id, others);
		others.await();
		assertEquals("无权查看该采购的报价", others.failure);
		assertEquals(1, purchases().find(id).quotes.size());
	}
}
