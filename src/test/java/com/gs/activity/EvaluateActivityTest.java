/*
 * Takes an order through to receipt with OrderFlow, reviews it from the buyer's order list, then
 * checks the review from the product's side and the server's refusal of a second one. The screens
 * are driven by hand from each started intent. TestBackend.await holds the test until the review
 * screen closes and until the review page shows its author.
 */
package com.gs.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.renvalor.core.JDDataModel;
import com.renvalor.model.models.EvaluateCode;
import com.renvalor.model.models.EvaluateInfo;
import com.renvalor.model.models.RefundCode;
import com.renvalor.nc.Answer;
import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The buyer reviews a done order with a photo, once. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateActivityTest {
	@BeforeClass
	public static void startBackend() {
		TestBackend.server();
	}

	@Test
	public void reviewADoneOrderWithAPhoto_theProductShowsIt() {
		OrderFlow flow = new OrderFlow("13060000031", "13060000032").placed().confirmed().paid().shipped().received();
		BillManagerActivity manager = Robolectric.buildActivity(BillManagerActivity.class).setup().get();
		Button review = OrderFlow.row((RecyclerView) manager.findViewById(R.id.buy_bill_recyclerview), 1, 0)
				.findViewById(R.id.status_btn_p);
		assertEquals("去评价", review.getText().toString());
		OrderFlow.click(review);
		EvaluateActivity evaluate = Robolectric.buildActivity(EvaluateActivity.class,
				shadowOf(manager).getNextStartedActivity()).setup().get();
		((RatingBar) evaluate.findViewById(R.id.ratingbar)).setRating(4);
		((CheckBox) evaluate.findViewById(R.id.cb_1)).setChecked(true);
		((EditText) evaluate.findViewById(R.id.rva_content)).setText("个大味甜");
		// pickPhotos attaches a picture, so the submit carries an uploaded image.
		OrderFlow.pickPhotos(evaluate);
		OrderFlow.click(evaluate.findViewById(R.id.confirm_evaluate));
		// The screen finishes once the server has accepted the review.
		TestBackend.await(evaluate::isFinishing);

		EvaluateCode reviews = OrderFlow.ok((Answer<EvaluateCode> a) ->
				JDDataModel.evaluateList(1, 10, String.valueOf(flow.productId), 0, a));
		EvaluateInfo r = reviews.getRows().get(0);
		// The ticked cb_1 supplies the first phrase, joined to the typed text with a comma. The
		// image is stored under user/, and the order is marked evaluated.
		assertEquals("质量很好，个大味甜", r.getCommentContent());
		assertEquals(4, r.getStar());
		assertTrue(r.getImage().startsWith("user/"));
		assertTrue(flow.order().evaluated);
		// Not ticked as anonymous: the product's reviews name the buyer.
		EvaluateManagerActivity page = Robolectric.buildActivity(EvaluateManagerActivity.class, new Intent()
				.putExtra("product_id", String.valueOf(flow.productId))).setup().get();
		// The review page loads from the server, so the test waits until the name view can be
		// found.
		TestBackend.await(() -> page.findViewById(R.id.evaluate_tn) != null);
		String buyer = TestBackend.server().store().users.get(flow.buyerId).displayName();
		assertTrue(((TextView) page.findViewById(R.id.evaluate_tn)).getText().toString().endsWith(buyer));
		// A second rating of the same order is refused.
		assertEquals("该订单已评价", OrderFlow.call((Answer<RefundCode> a) -> JDDataModel.rating(flow.orderId,
				String.valueOf(flow.productId), "再评一次", "5", "0", "0", "0", "", "", a)).failure);
	}
}
