/*
 * Drives a buyer's order through the app's screens against the backend that TestBackend starts,
 * then checks what the server stored. OrderFlow prepares each order up to a chosen stage and
 * exposes its ids, phones and current record. The tests open BillManagerActivity and follow each
 * started intent into the details and schedule screens by hand. They wait on TestBackend.await
 * wherever a screen fills in from a server reply. Direct JDDataModel calls then check the server's
 * cancel and delete rules from both sides, with OrderFlow.login switching the session.
 */
package com.gs.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.renvalor.core.JDDataModel;
import com.renvalor.model.info.ProductDetailsInfo;
import com.renvalor.model.models.BillCode;
import com.renvalor.nc.Answer;
import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The buyer's orders: confirm receipt, cancel, delete, under the server's buyer/seller rules. */
@RunWith(RobolectricTestRunner.class)
public class BillManagerActivityTest {
	@BeforeClass
	public static void startBackend() {
		// Runs once before any test, and every OrderFlow and screen below talks to this backend.
		TestBackend.server();
	}

	@Test
	public void confirmReceiptOfAShippedOrder_completesItAndCountsTheSale() {
		OrderFlow flow = new OrderFlow("13060000011", "13060000012").placed().confirmed().paid().shipped();
		BillManagerActivity manager = Robolectric.buildActivity(BillManagerActivity.class).setup().get();
		OrderFlow.click(OrderFlow.row((RecyclerView) manager.findViewById(R.id.buy_bill_recyclerview), 1, 0));

		BillBuyDetailsActivity details = Robolectric.buildActivity(BillBuyDetailsActivity.class,
				shadowOf(manager).getNextStartedActivity()).setup().get();
		Button next = details.findViewById(R.id.pay_btn);
		// The button's label arrives with the order details, so the test waits for the
		// receive/refund text before clicking.
		TestBackend.await(() -> next.getText().toString().equals("收货/退款"));
		OrderFlow.click(next);
		Intent scheduleIntent = shadowOf(details).getNextStartedActivity();
		// The schedule screen must be opened with payment_type 1 for this order; a missing extra
		// would read as -1 and fail here.
		assertEquals(1, scheduleIntent.getIntExtra("payment_type", -1));
		OrderScheduleActivity schedule = Robolectric.buildActivity(OrderScheduleActivity.class, scheduleIntent)
				.setup().get();
		Button confirm = schedule.findViewById(R.id.confirm_btn);
		TestBackend.await(() -> confirm.getText().toString().equals("确认收货"));
		OrderFlow.click(confirm);
		OrderFlow.confirmDialog();
		// The schedule screen finishes once the confirmed receipt is answered, which tells the
		// test the server has recorded it.
		TestBackend.await(schedule::isFinishing);

		// flow.order() is read after the screen closed, so it shows the order after receipt, at
		// status 6.
		assertEquals(6, flow.order().status);
		ProductDetailsInfo product = OrderFlow.ok((Answer<ProductDetailsInfo> a) ->
				JDDataModel.productDetails(String.valueOf(flow.productId), "uuid", a));
		// The receipt is also counted in the product's total sales, which must read 20.
		assertEquals("20", product.getTotalSalesNum());
	}

	@Test
	public void cancelFromTheList_beforePaymentOnly_thenDeleteTheClosedOrder() {
		OrderFlow flow = new OrderFlow("13060000013", "13060000014").placed().confirmed();
		BillManagerActivity manager = Robolectric.buildActivity(BillManagerActivity.class).setup().get();
		RecyclerView list = manager.findViewById(R.id.buy_bill_recyclerview);
		Button cancel = OrderFlow.row(list, 1, 0).findViewById(R.id.status_btn_c);
		assertEquals("取消订单", cancel.getText().toString());
		OrderFlow.click(cancel);
		Dialog reasons = ShadowDialog.getLatestDialog();
		OrderFlow.click(reasons.findViewById(R.id.radio_c));
		OrderFlow.click(reasons.findViewById(R.id.dialog_reason_go));
		// The cancel is sent asynchronously, so the test waits for status 7 before checking the
		// close status, the stored reason for radio_c and who cancelled.
		TestBackend.await(() -> flow.order().status == 7);
		assertEquals(1, flow.order().closeStatu);
		assertEquals(2, flow.order().cancel.reason);
		assertEquals(flow.buyerId, flow.order().cancel.byUserId);

		// A paid order can no longer be cancelled by the buyer, a confirmed one not by the seller.
		OrderFlow paid = new OrderFlow("13060000015", "13060000016").placed().confirmed().paid();
		// Each call's failure holds the server's refusal text: a paid order can be neither
		// cancelled nor deleted here.
		assertEquals("订单已付款，不能取消，可申请退款", OrderFlow.call((Answer<Boolean> a) ->
				JDDataModel.billCancel(0, paid.orderId, "0", "", a)).failure);
		assertEquals("只能删除已完成或已关闭的订单", OrderFlow.call((Answer<Boolean> a) ->
				JDDataModel.billDelete(0, paid.orderId, a)).failure);
		// login switches the session that the following JDDataModel calls run under.
		OrderFlow.login(paid.sellerPhone);
		assertEquals("订单已确认，不能取消", OrderFlow.call((Answer<Boolean> a) ->
				JDDataModel.billCancel(1, paid.orderId, "0", "", a)).failure);

		// The closed order's delete takes it off the buyer's list only.
		OrderFlow.login(flow.buyerPhone);
		// The delete of the closed order is accepted, and its effect is checked from each side
		// next.
		OrderFlow.ok((Answer<Boolean> a) -> JDDataModel.billDelete(0, flow.orderId, a));
		// The buyer's list filtered with "0" is now empty, while the seller's list filtered with
		// "7" still holds the order.
		assertEquals(0, OrderFlow.ok((Answer<BillCode> a) -> JDDataModel.billList(1, 20, "0", a)).getTotal());
		OrderFlow.login(flow.sellerPhone);
		assertEquals(1, OrderFlow.ok((Answer<BillCode> a) -> JDDataModel.buyBillList(1, 20, "7", a)).getTotal());
	}
}
