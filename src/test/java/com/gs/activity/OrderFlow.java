/*
 * Builds orders for the screens' tests by calling the app's own data layer against the stub
 * server. The constructor puts a seller's product straight into the store and gives the buyer an
 * address. The chained steps placed, confirmed, paid, shipped and received each move one order
 * forward, logging the seller in where the seller must act and the buyer back in after. Static
 * helpers turn Answer callbacks into blocking calls, supply a picture file as a picker result, and
 * wait for started screens and list rows.
 */
package com.gs.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renvalor.core.JDDataModel;
import com.renvalor.model.info.AddressInfo;
import com.renvalor.model.models.ImgeUrl;
import com.renvalor.model.models.PaySuccessCode;
import com.renvalor.model.parser.User;
import com.renvalor.nc.Answer;
import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.Consumer;

import stubserver.Orders;
import stubserver.Products;
import stubserver.Store;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Orders made through the app's own calls, for the order screens' tests (a buyer, a seller, a product). */
final class OrderFlow {
	final String buyerPhone, sellerPhone;
	final long buyerId, sellerId;
	final long productId;
	/**
	 * Set only by placed; every later step reads it, so placed must come first in any chain.
	 */
	String orderId;

	/** A seller with a product at 5 元/斤 (at least 10), and a buyer with an address, logged in. */
	OrderFlow(String buyerPhone, String sellerPhone) {
		this.buyerPhone = buyerPhone;
		this.sellerPhone = sellerPhone;
		// The seller is registered first and the buyer last, so the buyer is the user the address
		// request below is made for.
		sellerId = Long.parseLong(TestBackend.newUser(sellerPhone).getUserId());
		Store store = TestBackend.server().store();
		// The product is written straight into the server's store, so it exists without the seller
		// using any screen.
		Products.Product p = store.part(Products.Data.class).add(store.users.get(sellerId), "红富士苹果", 0, 5.0, "斤");
		// A minimum of 10; placed orders 20, which clears it.
		p.batchNum = "10";
		p.businessAddress = "山东省烟台市栖霞市";
		productId = p.id;
		buyerId = Long.parseLong(TestBackend.newUser(buyerPhone).getUserId());
		ok((Answer<Boolean> a) -> JDDataModel.addAddress("王五", "13800138000", "山东省烟台市栖霞市", "果园路1号", "1", a));
	}

	/**
	 * Blocks until the callback answers, then returns the Answer whether it succeeded or failed,
	 * so callers can inspect failure.
	 */
	static <T> Answer<T> call(Consumer<Answer<T>> request) {
		Answer<T> a = new Answer<>();
		request.accept(a);
		a.await();
		return a;
	}

	/**
	 * Like call, but any failure fails the test, and only the value is returned.
	 */
	static <T> T ok(Consumer<Answer<T>> request) {
		Answer<T> a = call(request);
		assertNull(a.failure);
		return a.value;
	}

	/** Logs the app in as the phone's user. */
	static void login(String phone) {
		ok((Answer<User> a) -> JDDataModel.login(phone, "abc123", "uuid", a));
	}

	String addressId() {
		// Only the first address is used; the constructor adds exactly one per buyer.
		ArrayList<AddressInfo> list = ok(JDDataModel::addressList);
		return list.get(0).getId();
	}

	Orders.Order order() {
		// orderId is the server's order key as text. Before placed has run it is null, and
		// parseLong throws NumberFormatException.
		return TestBackend.server().store().part(Orders.Data.class).orders.get(Long.parseLong(orderId));
	}

	/** The buyer orders 20 斤 (status 1). */
	OrderFlow placed() {
		orderId = ok((Answer<String> a) -> JDDataModel.goPlaceOrder(String.valueOf(productId), addressId(), "",
				"请尽快发货", "20", 0, null, null, a));
		return this;
	}

	/** The seller accepts with 30 元 of incidental fees (status 2); the buyer is logged in again. */
	OrderFlow confirmed() {
		login(sellerPhone);
		ok((Answer<Boolean> a) -> JDDataModel.confirmOrder(orderId, "5.0", "30", "运费", "", 0, a));
		login(buyerPhone);
		return this;
	}

	/** The buyer pays offline with an uploaded voucher (status 3). */
	OrderFlow paid() {
		ImgeUrl voucher = ok((Answer<ImgeUrl> a) -> JDDataModel.voucherUploadImgs(null, "", "payment",
				photos(), a));
		// The first uploaded URL becomes the payment voucher. A failed upload already fails ok, so
		// voucher is not null here.
		ok((Answer<PaySuccessCode> a) -> JDDataModel.offlinePayment(orderId, voucher.getURLs().get(0), a));
		return this;
	}

	/** The seller ships by express (status 4); the buyer is logged in again. */
	OrderFlow shipped() {
		login(sellerPhone);
		ok((Answer<Boolean> a) -> JDDataModel.confirmDeliverGoods(orderId, "1", "", "", "", "", "顺丰速运", "SF1001",
				"", a));
		login(buyerPhone);
		return this;
	}

	/** The buyer confirms receipt (status 6). */
	OrderFlow received() {
		// Sent as the buyer, since confirmed and shipped both end by logging the buyer back in.
		ok((Answer<Boolean> a) -> JDDataModel.confirmGoods(orderId, 1, a));
		return this;
	}

	/** A picture file the tests hand to the screens as the photo picker's result. */
	static ArrayList<String> photos() {
		try {
			// Each call creates a new temp file holding the same few fixed bytes.
			File f = File.createTempFile("photo", ".png");
			try (FileOutputStream out = new FileOutputStream(f)) {
				out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 0});
			}
			// Copied into an ArrayList because putStringArrayListExtra takes only that type.
			return new ArrayList<>(Collections.singletonList(f.getPath()));
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	/** Hands the photos to the screen as the photo picker's result (request code 233). */
	static void pickPhotos(Activity screen) {
		Intent result = new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos());
		// Calls onActivityResult directly, so no picker screen has to have been started.
		shadowOf(screen).callOnActivityResult(233, Activity.RESULT_OK, result);
	}

	/** Taps the right-hand button ("确定") of the JDDialog just shown. */
	static void confirmDialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		// Uses this class's click, so the dialog's handler posts run before the caller continues.
		click(d.findViewById(R.id.jd_dialog_right_btn));
	}

	/**
	 * Clicks, then lets the main looper run: ButterKnife ignores clicks until its previous click's post has run,
	 * and that post would otherwise be dropped with the looper at the end of a test.
	 */
	static void click(View v) {
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits until the screen starts the target activity; returns that intent. */
	static Intent started(Activity screen, Class<?> target) {
		// A one-element array lets the lambda hand the matching intent out.
		Intent[] found = new Intent[1];
		TestBackend.await(() -> {
			// Each poll drains the started-activity queue. Intents for other targets started
			// before the wanted one are discarded.
			for (Intent i; (i = shadowOf(screen).getNextStartedActivity()) != null; ) {
				if (i.getComponent().getClassName().equals(target.getName())) {
					found[0] = i;
					return true;
				}
			}
			return false;
		});
		return found[0];
	}

	/** The row at position of a list once it shows at least count rows. */
	static View row(RecyclerView list, int count, int position) {
		TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count
				&& list.getChildCount() > position);
		return list.getChildAt(position);
	}
}
