/*
 * Tests a seller promoting their own product, either on the home banner by the hour or at the top
 * of its category by the day. A promotion is paid through a pay order in the backend store, or is
 * free for a member. promote builds the intent the seller's product row would send. row re-reads
 * the product from the seller list to see its banner and top status. lastOrder finds the latest
 * pay order for an item kind. hourPrice works out the expected banner price from the store's
 * promotion settings and discount. One test sets the store clock to tomorrow 00:30 and restores it
 * in finally, so later tests see real time again.
 */
package com.gs.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.renvalor.core.JDDataModel;
import com.renvalor.model.info.CommodityItemInfo;
import com.renvalor.model.info.WechatInfo;
import com.renvalor.model.models.ADItemCode;
import com.renvalor.model.models.ComItemCode;
import com.renvalor.model.parser.User;
import com.renvalor.nc.Answer;
import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;
import com.gs.widget.CalendarSelectDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import stubserver.Account;
import stubserver.BackendServer;
import stubserver.PayOrders;
import stubserver.Promotion;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Promoting one's own product on the home banner or on top of its category. */
@RunWith(RobolectricTestRunner.class)
public class PromoteProductTest {
	private static BackendServer server;

	@BeforeClass
	public static void startBackend() {
		server = TestBackend.server();
	}

	@Before
	public void loadConfig() {
		// Runs Launch.loadConfig before each test, so every screen is built after it.
		Launch.loadConfig();
	}

	private static Store store() {
		return server.store();
	}

	/** The intent the seller's product row (SaleManagerFragment) starts a promotion screen with. */
	private static Intent promote(Class<?> screen, CommodityItemInfo item, int adType, int adNumber) {
		// ad_type is 1 for the banner and 2 for top placement in these tests. ad_number is the
		// free count offered, 0 for a paid placement.
		return new Intent().setClassName("com.renvalor.nc", screen.getName()).putExtra("commodity_info", item)
				.putExtra("ad_type", adType).putExtra("ad_number", adNumber);
	}

	/** The product's row as the seller's list shows it now. */
	private static CommodityItemInfo row(CommodityItemInfo item) {
		Answer<ComItemCode> list = new Answer<>();
		// Fetches the seller's list from the server every time, so the statuses reflect the store
		// after any markPaid. Fails if the product is not among the rows returned.
		JDDataModel.commodity_mer_List(1, 50, 1, list);
		list.await();
		for (CommodityItemInfo r : list.value.getRows()) {
			if (r.getId().equals(item.getId())) {
				return r;
			}
		}
		throw new AssertionError("not listed: " + item.getTitle());
	}

	private static PayOrders.PayOrder lastOrder(String item) {
		// Returns the last match in the order orders.values() iterates, or null when there is
		// none.
		PayOrders.PayOrder last = null;
		for (PayOrders.PayOrder o : store().part(PayOrders.class).orders.values()) {
			if (o.item.equals(item)) {
				last = o;
			}
		}
		return last;
	}

	private static double hourPrice(int hour) {
		String[] prices = store().part(Promotion.Data.class).settings.get("home.hour.price").split(",");
		// home.hour.price holds comma-separated prices indexed by hour, and the discount is in
		// tenths. For example, a price of 10 at hour 0 with AD_DISCOUNT 8 gives 10 × 8 / 10 = 8.0.
		return Double.parseDouble(prices[hour].trim()) * Double.parseDouble(store().config.get("AD_DISCOUNT")) / 10;
	}

	private static CheckBox hourBox(HomeADSetActivity set, int position) {
		Fragment first = set.getSupportFragmentManager().getFragments().get(0);
		final RecyclerView hours = first.getView().findViewById(R.id.recyclerview);
		// Waits for all 24 hour rows, and for the requested row to have a bound view holder, since
		// only laid-out rows have one.
		TestBackend.await(() -> hours.getAdapter().getItemCount() == 24
				&& hours.findViewHolderForAdapterPosition(position) != null);
		return hours.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ad_select_cb);
	}

	private static void pickImage(HomeADSetActivity set, int position) {
		RecyclerView images = set.findViewById(R.id.img_recyclerview);
		TestBackend.await(() -> images.findViewHolderForAdapterPosition(position) != null);
		Ui.click(images.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.v_selected));
	}

	@Test
	public void bannerAd_ordersTheChosenHoursAtTheConfiguredPrice_andShowsOnlyOncePaid() throws Exception {
		Seller.newSeller("13100000001");
		CommodityItemInfo item = Seller.publish("红富士苹果", "products/apple.png,products/orange.png");

		// The offer screen's release button leads to HomeADSetActivity with the same extras, which
		// the next lines check.
		HomeADActivity offer = Robolectric.buildActivity(HomeADActivity.class,
				promote(HomeADActivity.class, item, 1, 0)).setup().get();
		Ui.click(offer.findViewById(R.id.ad_release_btn));
		Intent next = shadowOf(offer).getNextStartedActivity();
		assertEquals(HomeADSetActivity.class.getName(), next.getComponent().getClassName());

		HomeADSetActivity set = Robolectric.buildActivity(HomeADSetActivity.class, next).setup().get();
		Ui.click(hourBox(set, 0));
		Ui.click(hourBox(set, 1));
		// Image position 1 is the product's second image, orange.png, which the banner check at
		// the end expects.
		pickImage(set, 1);
		((CheckBox) set.findViewById(R.id.checkbox)).setChecked(true);
		Ui.click(set.findViewById(R.id.pay_btn));
		// The default method is Alipay. Its payment cannot finish here, so the order stays unpaid
		// and the product's ad status stays 0.
		TestBackend.await(() -> "支付失败".equals(Ui.toast()));

		PayOrders.PayOrder order = lastOrder("home_ad");
		assertEquals(hourPrice(0) + hourPrice(1), order.amount, 0.001);
		assertEquals("aliPay", order.payType);
		assertFalse(order.paid);
		assertEquals(0, row(item).getAdStatus());

		// Paid, the two hours of tomorrow are booked; in the first of them the home banner lists the ad.
		server.store().part(PayOrders.class).markPaid(order.orderNo);
		// Paying moves the ad status to 2, booked, before the hour starts.
		assertEquals(2, row(item).getAdStatus());
		String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86_400_000L));
		// Tomorrow is now plus 24 hours in the default time zone. 00:30 of that day falls inside
		// hour 0, the first booked hour.
		long inTheHour = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(tomorrow + " 00:30").getTime();
		store().clock = () -> inTheHour;
		try {
			Answer<List<ADItemCode>> banner = new Answer<>();
			JDDataModel.advertisement("0", banner);
			banner.await();
			List<String> items = new ArrayList<>();
			for (ADItemCode ad : banner.value) {
				items.add(ad.getItemId() + " " + ad.getItemAdImg());
			}
			assertTrue(items.contains(item.getId() + " products/orange.png"));
		} finally {
			store().clock = System::currentTimeMillis;
		}
	}

	@Test
	public void bannerAd_withoutAnImage_isRefusedByTheScreen() throws Exception {
		User user = Seller.newSeller("13100000002");
		CommodityItemInfo item = Seller.publish("黄心土豆", "products/potato.png");
		HomeADSetActivity set = Robolectric.buildActivity(HomeADSetActivity.class,
				promote(HomeADSetActivity.class, item, 1, 0)).setup().get();
		// An hour is picked but no image, so the screen refuses before any pay order is made, as
		// the loop over this user's orders confirms.
		Ui.click(hourBox(set, 2));
		((CheckBox) set.findViewById(R.id.checkbox)).setChecked(true);
		Ui.click(set.findViewById(R.id.pay_btn));

		assertEquals("请选择广告图片", Ui.toast());
		long id = store().userByToken(user.getToken()).id;
		for (PayOrders.PayOrder o : store().part(PayOrders.class).orders.values()) {
			assertFalse(o.userId == id);
		}
	}

	/** The chosen day's cell in the calendar dialog's first month page. */
	private static View dayCell(Dialog calendar, int dayOfMonth) {
		// The first child of the calendar view is its first month page, and only that page is
		// searched.
		ViewGroup month = (ViewGroup) ((ViewGroup) calendar.findViewById(R.id.calendar)).getChildAt(0);
		List<View> found = new ArrayList<>();
		findDay(month, String.valueOf(dayOfMonth), found);
		return found.get(0);
	}

	private static void findDay(View v, String day, List<View> found) {
		// Walks the view tree depth first and collects the parent of each solar_day text that
		// matches the day number. That parent is the clickable cell.
		if (v.getId() == R.id.solar_day && ((TextView) v).getText().toString().equals(day)) {
			found.add((View) v.getParent());
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				findDay(((ViewGroup) v).getChildAt(i), day, found);
			}
		}
	}

	@Test
	public void topPlacement_withWeChat_ordersTheDayPickedInTheCalendar_andListsItInTheRecords() {
		Seller.newSeller("13100000003");
		CommodityItemInfo item = Seller.publish("沙地红薯", "products/potato.png");
		TopADSetActivity set = Robolectric.buildActivity(TopADSetActivity.class,
				promote(TopADSetActivity.class, item, 2, 0)).setup().get();
		Ui.click(set.findViewById(R.id.select_top_date));
		TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof CalendarSelectDialog
				&& ShadowDialog.getLatestDialog().isShowing());
		Dialog calendar = ShadowDialog.getLatestDialog();
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DAY_OF_MONTH, 1);
		Ui.click(dayCell(calendar, tomorrow.get(Calendar.DAY_OF_MONTH)));
		Ui.click(calendar.findViewById(R.id.commit_tv));
		((RadioButton) set.findViewById(R.id.wechar_rb)).setChecked(true);
		((CheckBox) set.findViewById(com.go.chatlib.R.id.checkbox)).setChecked(true);
		Ui.click(set.findViewById(R.id.pay_btn));
		// Other tests' top_ad orders share the store, so the wait also needs the order to belong
		// to this seller.
		TestBackend.await(() -> lastOrder("top_ad") != null && lastOrder("top_ad").userId == user("13100000003"));

		PayOrders.PayOrder order = lastOrder("top_ad");
		int dow = tomorrow.get(Calendar.DAY_OF_WEEK);
		// Saturday and Sunday use the weekend price, other days the day price. Either is
		// multiplied by TOP_DISCOUNT and divided by 10.
		String priceKey = dow == Calendar.SATURDAY || dow == Calendar.SUNDAY ? "top.weekend.price" : "top.day.price";
		double price = Double.parseDouble(store().part(Promotion.Data.class).settings.get(priceKey))
				* Double.parseDouble(store().config.get("TOP_DISCOUNT")) / 10;
		assertEquals(price, order.amount, 0.001);
		assertEquals("wxPay", order.payType);
		assertFalse(order.paid);
		assertEquals(0, row(item).getTopStatus());

		// The right action bar button opens the records screen. Its first row must show this
		// order's number.
		Ui.click(set.findViewById(R.id.actionbar_tv_right));
		TopADRecordActivity records = Robolectric.buildActivity(TopADRecordActivity.class,
				shadowOf(set).getNextStartedActivity()).setup().get();
		RecyclerView list = records.findViewById(R.id.record_recyclerview);
		TextView orderNo = Ui.firstRow(list).findViewById(R.id.order_no);
		assertEquals("订单号：" + order.orderNo, orderNo.getText().toString());
	}

	private static long user(String phone) {
		return store().userByPhone(phone).id;
	}

	@Test
	public void freePlacement_ofAMember_takesNoPayment_andTheDetailsShowItWaiting() {
		User user = Seller.newSeller("13100000004");
		// A level 3 member gets the free home count from free.home.vip.3. That count is passed as
		// ad_number, so the screen books without payment.
		Seller.member(user, 3);
		CommodityItemInfo item = Seller.publish("阳光玫瑰葡萄", "products/strawberry.png");
		Promotion.Data data = store().part(Promotion.Data.class);
		Account seller = store().userByToken(user.getToken());
		int free = data.freeLeft(seller, "home");
		assertEquals(Integer.parseInt(data.settings.get("free.home.vip.3")), free);

		HomeADSetActivity set = Robolectric.buildActivity(HomeADSetActivity.class,
				promote(HomeADSetActivity.class, item, 1, free)).setup().get();
		Ui.click(hourBox(set, 1));
		pickImage(set, 0);
		((CheckBox) set.findViewById(R.id.checkbox)).setChecked(true);
		Ui.click(set.findViewById(R.id.pay_btn));
		TestBackend.await(() -> "免费打广告成功".equals(Ui.toast()));

		// The free booking uses one free slot and creates no pay order for the seller.
		assertEquals(free - 1, data.freeLeft(seller, "home"));
		for (PayOrders.PayOrder o : store().part(PayOrders.class).orders.values()) {
			assertFalse(o.userId == seller.id);
		}
		CommodityItemInfo booked = row(item);
		assertEquals(2, booked.getAdStatus());
		ADDatilsActivity details = Robolectric.buildActivity(ADDatilsActivity.class, new Intent()
				.putExtra("ad_type", 1).putExtra("commodity_info", booked)).setup().get();
		TextView status = details.findViewById(R.id.ad_status);
		TestBackend.await(() -> "待广告".equals(status.getText().toString()));
		String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86_400_000L));
		// Booking hour 1 shows as tomorrow's date followed by " 01".
		assertEquals(tomorrow + " 01", ((TextView) details.findViewById(R.id.select_date_tv)).getText().toString());
	}

	@Test
	public void bannerOrders_areCheckedByTheServer() throws Exception {
		Seller.newSeller("13100000006");
		CommodityItemInfo other = Seller.publish("章丘大葱", "products/cabbage.png");
		// This seller logs in last, so "other" belongs to someone else and the server reports it
		// as not existing for this seller.
		Seller.newSeller("13100000005");
		CommodityItemInfo own = Seller.publish("莱阳梨", "products/orange.png");
		String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86_400_000L));
		String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86_400_000L));

		assertEquals("必须满" + store().config.get("ONCE_AD_COUNT") + "小时",
				order(own.getId(), "products/orange.png", day + " 09"));
		assertEquals("广告时段不可选: " + yesterday + " 09",
				order(own.getId(), "products/orange.png", yesterday + " 09," + day + " 09"));
		assertEquals("广告图片须为该商品的图片", order(own.getId(), "products/apple.png", day + " 09," + day + " 10"));
		assertEquals("商品不存在", order(other.getId(), "products/cabbage.png", day + " 09," + day + " 10"));
	}

	/**
	 * Sends a banner order over WeChat straight to the server, skipping the screen, and returns
	 * the server's failure message.
	 */
	private static String order(String itemId, String image, String hours) {
		Answer<WechatInfo> a = new Answer<>();
		JDDataModel.HomeADWechatPay(itemId, image, hours, "wxPay", a);
		a.await();
		return a.failure;
	}
}
