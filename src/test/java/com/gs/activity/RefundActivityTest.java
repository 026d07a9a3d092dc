/*
 * Takes an order between a buyer and a seller through OrderFlow's steps to paid or shipped, then
 * uses the refund screen as the buyer. Some steps skip the screens and call JDDataModel through
 * OrderFlow.call, which returns the Answer so its failure can be read, or OrderFlow.ok. Outcomes
 * are read from the order and complaint data in the store. A complaint is only accepted after the
 * seller has refused a refund.
 */
package com.gs.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import org.robolectric.shadows.ShadowDialog;

import stubserver.Orders;

import static com.gs.activity.CollectgoodsAddressActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The buyer's refund request and, once the seller refuses it, the complaint. */
@RunWith(RobolectricTestRunner.class)
public class RefundActivityTest {
	@BeforeClass
	public static void startBackend() {
		TestBackend.server();
	}

	@Test
	public void askForARefundWithAPhoto_fromThePaidOrdersRow() {
		// Each step of the chain moves the same order on, so the buyer's order list shows it as
		// paid.
		OrderFlow flow = new OrderFlow("13060000021", "13060000022").placed().confirmed().paid();
		BillManagerActivity manager = Robolectric.buildActivity(BillManagerActivity.class).setup().get();
		Button ask = OrderFlow.row((RecyclerView) manager.findViewById(R.id.buy_bill_recyclerview), 1, 0)
				.findViewById(R.id.status_btn_p);
		assertEquals("申请退款", ask.getText().toString());
		// The row's button starts the refund screen, which is built from the manager's started
		// intent.
		OrderFlow.click(ask);
		RefundActivity refund = Robolectric.buildActivity(RefundActivity.class,
				shadowOf(manager).getNextStartedActivity()).setup().get();

		// With no amount entered, submitting is refused by the screen with a toast.
		OrderFlow.click(refund.findViewById(R.id.btn_refund));
		OrderFlow.click(refund.findViewById(R.id.btn_refund));
		assertEquals("退款资金不能为空！", toast());

		((EditText) refund.findViewById(R.id.refund_price)).setText("50");
		// The second reason option is stored as reason 1 below.
		OrderFlow.click(refund.findViewById(R.id.refund_rb_2));
		((EditText) refund.findViewById(R.id.reasons)).setText("有一箱压坏了");
		OrderFlow.pickPhotos(refund);
		OrderFlow.click(refund.findViewById(R.id.btn_refund));
		TextView number = refund.findViewById(R.id.p_refund_num);
		// The screen shows the refund number only after the server accepts the request, so the
		// test waits for it to contain the order number.
		TestBackend.await(() -> number.getText().toString().contains(flow.order().orderNum));

		Orders.Order o = flow.order();
		assertEquals(5, o.status);
		assertEquals(50.0, o.refund.amount, 0);
		assertEquals(1, o.refund.reason);
		// The photos were uploaded before the request, so the stored image path is a server path
		// rather than a device file.
		assertTrue(o.refund.imgs.startsWith("user/"));
	}

	@Test
	public void complainOnlyAfterTheSellerRefused() {
		OrderFlow flow = new OrderFlow("13060000023", "13060000024").placed().confirmed().paid().shipped();
		// The buyer asks for a refund on the shipped order. A complaint while the refund is
		// pending is refused, and so is a second refund in that state.
		OrderFlow.ok((Answer<RefundCode> a) -> JDDataModel.refund(flow.orderId, "20", "0", "", "", a));
		assertEquals("卖家拒绝退款后才能投诉", OrderFlow.call((Answer<Boolean> a) ->
				JDDataModel.complaint(String.valueOf(flow.productId), flow.orderId, "0", "", a)).failure);
		assertEquals("订单当前状态不能申请退款", OrderFlow.call((Answer<RefundCode> a) ->
				JDDataModel.refund(flow.orderId, "20", "0", "", "", a)).failure);
		OrderFlow.login(flow.sellerPhone);
		// The seller refuses the refund (false), and the test logs back in as the buyer to
		// complain.
		OrderFlow.ok((Answer<Boolean> a) -> JDDataModel.disposeRefund(flow.orderId, false, 1, a));
		OrderFlow.login(flow.buyerPhone);
		assertEquals(4, flow.order().status);

		// The screen is opened in dispute mode with the order's id, total and item, as the app
		// does after a refusal. Its reason text loads from the server, hence the wait.
		RefundActivity refund = Robolectric.buildActivity(RefundActivity.class, new Intent()
				.putExtra("order_id", flow.orderId).putExtra("amount", flow.order().total()).putExtra("dispute", true)
				.putExtra("item_id", String.valueOf(flow.productId))).setup().get();
		TextView reasons = refund.findViewById(R.id.p_reasons);
		TestBackend.await(() -> reasons.getText().toString().startsWith("商品质量问题"));
		OrderFlow.click(refund.findViewById(R.id.complain_btn));
		Dialog report = ShadowDialog.getLatestDialog();
		// The third option in the complaint dialog is stored as reason "2", along with the typed
		// remark. The screen finishes once the server accepts the complaint.
		OrderFlow.click(report.findViewById(R.id.refund_rb_3));
		((EditText) report.findViewById(R.id.et_other)).setText("卖家拒不退款");
		OrderFlow.click(report.findViewById(R.id.dialog_comfirm));
		TestBackend.await(refund::isFinishing);

		Orders.Complaint c = TestBackend.server().store().part(Orders.Data.class).complaints.get(0);
		assertEquals(flow.order().id, c.orderId);
		assertEquals("卖家拒不退款", c.remarks);
		assertEquals("2", c.reason);
	}
}
