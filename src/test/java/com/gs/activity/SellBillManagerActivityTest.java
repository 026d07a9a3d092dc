/*
 * Drives the seller's side of an order: accepting with incidental fees, shipping, and deciding on
 * a buyer's refund. OrderFlow creates the buyer and seller accounts and advances the order through
 * placed, confirmed and paid via the backend. Each side's actions run only after OrderFlow.login
 * switches the session to that phone, so the order of logins matters. Assertions read the stored
 * order (status, charges, delivery, refund) from the server.
 */
package com.gs.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renvalor.core.JDDataModel;
import com.renvalor.model.models.RefundCode;
import com.renvalor.nc.Answer;
import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Orders;

import static com.gs.activity.CollectgoodsAddressActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The seller's sold orders: accept with fees, ship, decide on a refund. */
@RunWith(RobolectricTestRunner.class)
public class SellBillManagerActivityTest {
	@BeforeClass
	public static void startBackend() {
		// The returned server is not kept; the call only starts the backend.
		TestBackend.server();
	}

	@Test
	public void acceptAPlacedOrderWithIncidentalFees_theServerPricesIt() {
		OrderFlow flow = new OrderFlow("13080000001", "13080000002").placed();
		OrderFlow.login(flow.sellerPhone);
		SellBillManagerActivity manager = Robolectric.buildActivity(SellBillManagerActivity.class).setup().get();
		// The label 接受订单 shows the placed order appears in the seller's list with the accept
		// action.
		View row = OrderFlow.row((RecyclerView) manager.findViewById(R.id.buy_bill_recyclerview), 1, 0);
		Button accept = row.findViewById(R.id.status_btn_p);
		assertEquals("接受订单", accept.getText().toString());
		OrderFlow.click(accept);

		// Accepting opens IncidentalActivity; its Intent is replayed to build the fee screen.
		Intent next = shadowOf(manager).getNextStartedActivity();
		IncidentalActivity fees = Robolectric.buildActivity(IncidentalActivity.class, next).setup().get();
		((EditText) fees.findViewById(R.id.incidental_price)).setText("30");
		((TextView) fees.findViewById(R.id.incidental_details)).setText("运费");
		TextView serviceFee = fees.findViewById(R.id.service_fee);
		// Waits until the service fee shows 0.60, the value later stored as buyChargingPrice, so
		// commit happens after the server has priced the fees.
		TestBackend.await(() -> serviceFee.getText().toString().contains("0.60"));
		OrderFlow.click(fees.findViewById(R.id.commit_btn));
		OrderFlow.confirmDialog();
		TestBackend.await(fees::isFinishing);

		Orders.Order o = flow.order();
		assertEquals(2, o.status);
		assertEquals(100.0, o.goodsAmount(), 0);
		assertEquals(0.6, o.buyChargingPrice, 0);
		assertEquals(1.0, o.sellChargingPrice, 0);
		// Worked total: 100.0 goods + 30 incidental fees + 0.6 buyer charge = 130.6; the 1.0
		// seller charge is not part of it.
		assertEquals(130.6, o.total(), 0);
	}

	@Test
	public void acceptWithoutFees_asksForThem() {
		// The order id and price extras are minimal; the fee field is left empty, so commit is
		// refused before any request.
		IncidentalActivity fees = Robolectric.buildActivity(IncidentalActivity.class,
				new Intent().putExtra("order_id", "1").putExtra("price", "5.0")).setup().get();
		OrderFlow.click(fees.findViewById(R.id.commit_btn));
		assertEquals("请输入杂费", toast());
	}

	@Test
	public void shipOnlyAfterPayment_thenApproveTheBuyersRefund() {
		OrderFlow flow = new OrderFlow("13080000003", "13080000004").placed().confirmed();
		OrderFlow.login(flow.sellerPhone);
		// Calls the backend directly, skipping the UI, to show shipping is refused while the order
		// is unpaid.
		Answer<Boolean> early = OrderFlow.call(a -> JDDataModel.confirmDeliverGoods(flow.orderId, "1", "", "", "",
				"", "顺丰速运", "SF1", "", a));
		assertEquals("买家尚未付款", early.failure);

		// Payment happens as the buyer, then the session returns to the seller to ship.
		OrderFlow.login(flow.buyerPhone);
		flow.paid();
		OrderFlow.login(flow.sellerPhone);
		BillDetailsActivity details = Robolectric.buildActivity(BillDetailsActivity.class,
				new Intent().putExtra("order_id", flow.orderId)).setup().get();
		Button ship = details.findViewById(R.id.btn_press);
		TestBackend.await(() -> ship.getText().toString().equals("确认发货"));
		OrderFlow.click(ship);
		DeliverActivity deliver = Robolectric.buildActivity(DeliverActivity.class,
				shadowOf(details).getNextStartedActivity()).setup().get();
		// This choice is what later shows as delivery.express.
		OrderFlow.click(deliver.findViewById(R.id.radio_b));
		((EditText) deliver.findViewById(R.id.logistics_company)).setText("顺丰速运");
		((EditText) deliver.findViewById(R.id.logistics_number)).setText("SF1002");
		OrderFlow.pickPhotos(deliver);
		OrderFlow.click(deliver.findViewById(R.id.commit_btn));
		OrderFlow.confirmDialog();
		TestBackend.await(deliver::isFinishing);
		assertEquals(4, flow.order().status);
		assertTrue(flow.order().delivery.express);
		// Picked photos are uploaded and stored under a user/ path.
		assertTrue(flow.order().delivery.imgs.startsWith("user/"));

		OrderFlow.login(flow.buyerPhone);
		// The buyer asks for a 30.6 refund; OrderFlow.ok expects the call to succeed.
		OrderFlow.ok((Answer<RefundCode> a) -> JDDataModel.refund(flow.orderId, "30.6", "1", "", "", a));
		OrderFlow.login(flow.sellerPhone);
		HandleRefundActivity handle = Robolectric.buildActivity(HandleRefundActivity.class,
				new Intent().putExtra("order_id", flow.orderId)).setup().get();
		TextView amount = handle.findViewById(R.id.details_refund_price);
		// Waits until the refund amount is loaded before approving it.
		TestBackend.await(() -> amount.getText().toString().equals("￥30.6"));
		OrderFlow.click(handle.findViewById(R.id.btn_press));
		OrderFlow.confirmDialog();
		TestBackend.await(handle::isFinishing);

		Orders.Order o = flow.order();
		assertEquals(7, o.status);
		assertEquals(2, o.closeStatu);
		// Approving the 30.6 refund leaves receivables at 100.0.
		assertEquals(100.0, o.refund.receivables, 0);
	}
}
