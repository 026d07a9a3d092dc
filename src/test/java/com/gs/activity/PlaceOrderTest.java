/*
 * Exercises ordering and paying through the screens and through direct JDDataModel calls.
 * OrderFlow sets up a seller, a buyer and a product, and reads the order back from the backend
 * store. The first test goes from the product page to the order sheet, the address picker, the
 * order schedule and the pay type screen, and pays offline with a voucher photo. The second starts
 * WeChat and Alipay payments, which create pay orders but leave the order unpaid until the store
 * marks one paid. The third checks the server's refusals. Order status reads 1 after placing, 2
 * after the seller confirms and 3 once paid.
 */
package com.gs.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.renvalor.core.JDDataModel;
import com.renvalor.model.info.WechatInfo;
import com.renvalor.nc.Answer;
import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Orders;
import stubserver.PayOrders;

import static com.gs.activity.CollectgoodsAddressActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Order from the product page with a picked address, then pay: offline completes, WeChat/Alipay stay unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderTest {
	@BeforeClass
	public static void startBackend() {
		TestBackend.server();
	}

	@Test
	public void orderFromTheProductPage_thenPayOfflineWithAVoucher() {
		OrderFlow flow = new OrderFlow("13060000041", "13060000042");
		// The seller takes orders in the app (开单宝); the product page shows the order bar only then.
		TestBackend.server().store().users.get(flow.sellerId).billing = 1;
		ProductDetailsActivity details = Robolectric.buildActivity(ProductDetailsActivity.class,
				new Intent().putExtra("ProductID", String.valueOf(flow.productId))).setup().get();
		View bar = details.findViewById(R.id.ll_kt);
		TestBackend.await(() -> bar.getVisibility() == View.VISIBLE);
		OrderFlow.click(details.findViewById(R.id.place_order_btn));
		Dialog sheet = ShadowDialog.getLatestDialog();
		((EditText) sheet.findViewById(R.id.po_num)).setText("20");
		((EditText) sheet.findViewById(R.id.buyer_msg)).setText("周五前送到");
		// Submitting before an address is picked is refused on the client with a toast, and no
		// order is created.
		OrderFlow.click(sheet.findViewById(R.id.go_place_order));
		assertEquals("请选择收货地址", toast());

		OrderFlow.click(sheet.findViewById(R.id.address_tv));
		// The sheet starts the address screen for a result. The test builds that screen from the
		// same intent, taps a row, and hands the screen's result intent back to the product page
		// as the picker would.
		ShadowActivity.IntentForResult pick = shadowOf(details).getNextStartedActivityForResult();
		CollectgoodsAddressActivity addresses = Robolectric.buildActivity(CollectgoodsAddressActivity.class,
				pick.intent).setup().get();
		OrderFlow.click(OrderFlow.row((RecyclerView) addresses.findViewById(R.id.swipe_target), 1, 0));
		shadowOf(details).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
		OrderFlow.click(sheet.findViewById(R.id.go_place_order));
		// A placed order opens OrderScheduleActivity. Its order_id extra is the key flow.order()
		// uses to find the order in the store.
		flow.orderId = OrderFlow.started(details, OrderScheduleActivity.class).getStringExtra("order_id");
		Orders.Order o = flow.order();
		assertEquals(1, o.status);
		assertEquals(20, o.priceNum);
		assertEquals("山东省烟台市栖霞市果园路1号", o.buyerAddress);
		assertEquals("周五前送到", o.buyerMsg);

		// The seller confirms first. The schedule's button is awaited until it reads 付款, the pay
		// action.
		flow.confirmed();
		OrderScheduleActivity schedule = Robolectric.buildActivity(OrderScheduleActivity.class,
				new Intent().putExtra("order_id", flow.orderId)).setup().get();
		Button pay = schedule.findViewById(R.id.confirm_btn);
		TestBackend.await(() -> pay.getText().toString().equals("付款"));
		OrderFlow.click(pay);
		PayTypeActivity payType = Robolectric.buildActivity(PayTypeActivity.class,
				OrderFlow.started(schedule, PayTypeActivity.class)).setup().get();
		ListView methods = payType.findViewById(R.id.pay_list_lv);
		// The list loads asynchronously with three methods. Position 2 is the one that takes a
		// voucher photo, which pickPhotos supplies.
		TestBackend.await(() -> methods.getAdapter().getCount() == 3);
		methods.performItemClick(null, 2, 2);
		OrderFlow.pickPhotos(payType);
		OrderFlow.click(payType.findViewById(R.id.confirm_pay));
		// The pay type screen finishes once the offline payment is accepted. It then starts the
		// bill list, which the next line checks.
		TestBackend.await(payType::isFinishing);

		OrderFlow.started(payType, BillManagerActivity.class);
		assertEquals(3, o.status);
		assertEquals(1, o.paymentType);
		assertTrue(o.paymentVoucher.startsWith("user/"));
		assertEquals(130.6, o.total(), 0);
	}

	@Test
	public void weChatAndAlipayStayUnpaid_untilThePayOrderIsPaid() {
		OrderFlow flow = new OrderFlow("13060000043", "13060000044").placed();
		// A WeChat payment before the seller confirms is refused with the wait-for-confirmation
		// message.
		assertEquals("请等待卖家确认订单", OrderFlow.call((Answer<WechatInfo> a) ->
				JDDataModel.wechatPay(flow.orderId, a)).failure);
		flow.confirmed();
		PayTypeActivity payType = Robolectric.buildActivity(PayTypeActivity.class,
				new Intent().putExtra("order_orderID", flow.orderId)).setup().get();
		ListView methods = payType.findViewById(R.id.pay_list_lv);
		TestBackend.await(() -> methods.getAdapter().getCount() == 3);
		// Paying with the default selection creates one pay order. Waiting for it keeps the second
		// payment below from racing the first.
		OrderFlow.click(payType.findViewById(R.id.confirm_pay));
		TestBackend.await(() -> payOrders(flow).size() == 1);
		// Picking position 1 and paying again creates a second pay order. The client reports
		// failure and the order stays at status 2.
		methods.performItemClick(null, 1, 1);
		OrderFlow.click(payType.findViewById(R.id.confirm_pay));
		TestBackend.await(() -> ShadowToast.getLatestToast() != null && toast().equals("支付失败"));

		List<PayOrders.PayOrder> mine = payOrders(flow);
		assertEquals(2, mine.size());
		assertEquals("1", mine.get(0).payType);
		assertEquals("2", mine.get(1).payType);
		assertEquals(130.6, mine.get(0).amount, 0);
		assertEquals(2, flow.order().status);

		// Marking the first pay order paid settles the order: status 3 and paymentType 0.
		TestBackend.server().store().part(PayOrders.class).markPaid(mine.get(0).orderNo);
		assertEquals(3, flow.order().status);
		assertEquals(0, flow.order().paymentType);
		assertEquals(0.78, flow.order().thirdChargingPrice, 0);
	}

	/**
	 * Pay orders are linked to an order through their item field, "order:" followed by the order
	 * id.
	 */
	private static List<PayOrders.PayOrder> payOrders(OrderFlow flow) {
		List<PayOrders.PayOrder> mine = new ArrayList<>();
		for (PayOrders.PayOrder p : TestBackend.server().store().part(PayOrders.class).orders.values()) {
			if (p.item.equals("order:" + flow.orderId)) {
				mine.add(p);
			}
		}
		return mine;
	}

	/** Placing below the product's minimum, or one's own product, is refused by the server. */
	@Test
	public void theServerRefusesOrdersBelowTheMinimumAndOfOnesOwnProduct() {
		OrderFlow flow = new OrderFlow("13060000045", "13060000046");
		String address = flow.addressId();
		// A quantity of 5 is below the product's minimum of 10, so the server refuses it with that
		// minimum in the message.
		assertEquals("购买数量不能低于起批量10", OrderFlow.call((Answer<String> a) -> JDDataModel.goPlaceOrder(
				String.valueOf(flow.productId), address, "", "", "5", 0, null, null, a)).failure);
		// The seller logs in and orders their own product at a valid quantity, and the server
		// refuses it.
		OrderFlow.login(flow.sellerPhone);
		assertEquals("不能购买自己的商品", OrderFlow.call((Answer<String> a) -> JDDataModel.goPlaceOrder(
				String.valueOf(flow.productId), address, "", "", "20", 0, null, null, a)).failure);
	}
}
