/*
 * Shared steps of the purchase and quote tests. They read accounts and purchase data straight from
 * the stub server's store, and they drive the app's own data-model calls (log in, publish a
 * product, publish a request, quote), blocking on each Answer until it is answered. They also work
 * views the way a finger or click would. Calls made as the current user act as whoever
 * User.getUser() holds at that moment, so tests switch sides by calling logIn before quoting or
 * listing. Tests call publish right after TestBackend.newUser, so the buyer is whoever that call
 * left as the current user.
 */
package com.gs.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.renvalor.core.JDDataModel;
import com.renvalor.model.info.CommodityItemInfo;
import com.renvalor.model.info.ReleaseInfo;
import com.renvalor.model.parser.User;
import com.renvalor.nc.Answer;
import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import stubserver.Account;
import stubserver.Purchases;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the purchase and quote tests: accounts, requests, taps the app's lists need. */
final class PurchaseFixtures {
	/**
	 * Only static helpers, so the class is never instantiated.
	 */
	private PurchaseFixtures() {
	}

	/**
	 * Returns the store's own Account object, so fields set on it, as sellerWithProduct does, are
	 * what the server sees on later calls.
	 */
	static Account account(String phone) {
		return TestBackend.server().store().userByPhone(phone);
	}

	/**
	 * Tests read demands and quotes from this object directly instead of through app calls, to
	 * check what the server actually stored.
	 */
	static Purchases.Data purchases() {
		return TestBackend.server().store().part(Purchases.Data.class);
	}

	/** Logs the (registered) phone in through the app; it becomes User.getUser(). */
	static User logIn(String phone) {
		Answer<User> login = new Answer<>();
		// The password matches the one the tests register accounts with. await blocks until the
		// call answers, and a non-null failure fails the test, so callers only ever receive a User
		// from a successful login.
		JDDataModel.login(phone, "abc123", "uuid", login);
		login.await();
		assertNull(login.failure);
		return login.value;
	}

	/**
	 * A new seller with one product on sale in the category, published through the app's call. Real
	 * name and an open shop (the publish gate) are set in the store.
	 */
	static User sellerWithProduct(String phone, String cid) {
		User seller = TestBackend.newUser(phone);
		// Both flags are set on the stored account before the publish call below, because that is
		// when the gate is checked; the seller has already been created by newUser.
		account(phone).identityAuthenticationType = 1;
		account(phone).openShop = 1;
		CommodityItemInfo p = new CommodityItemInfo();
		p.setBusinessId(seller.getUserId());
		p.setTitle("产地直供");
		p.setImage("products/potato.png");
		p.setCid(cid);
		p.setBusinessAddress("山东省潍坊市寿光市");
		p.setStatus(1);
		p.setSpecifications("统货");
		p.setBatchPrice(1.2);
		p.setBatchNum("100");
		p.setBatchUnit("斤");
		p.setItemDesc("新鲜");
		p.setFreightTemplateEnum("WAIT_DISCUSSED");
		// A failed publish fails the test here, so callers can rely on the seller having one
		// product in the category.
		Answer<Boolean> added = new Answer<>();
		JDDataModel.addCommdodity(p, 1, added);
		added.await();
		assertNull(added.failure);
		return seller;
	}

	/** The logged-in user publishes a request through the app's call; its id. */
	static String publish(String cid, int num, String address) {
		ReleaseInfo r = new ReleaseInfo();
		r.setBuyerId(User.getUser().getUserId());
		r.setCid(cid);
		r.setNum(num);
		r.setBusinessAddress(address);
		r.setSpecifications("统货");
		r.setMinPrice("1");
		r.setMaxPrice("2");
		r.setImage("");
		r.setPriceUnit("斤");
		r.setOtherDesc("");
		Answer<Boolean> released = new Answer<>();
		JDDataModel.releaseCommdodity(r, released);
		released.await();
		assertNull(released.failure);
		// The call answers only a Boolean, so the id is recovered from the store as the largest
		// demand id among this buyer's demands. For example, if the buyer has demands 3 and 7, the
		// result is "7"; if the buyer has none, it is "0".
		long buyer = Long.parseLong(User.getUser().getUserId());
		long id = 0;
		for (Purchases.Demand d : purchases().demands.values()) {
			if (d.buyerId == buyer) {
				id = Math.max(id, d.id);
			}
		}
		return String.valueOf(id);
	}

	/** The logged-in user quotes on the request through the app's call; the failure message or null. */
	static String quote(String demandId, String price) {
		Answer<Boolean> quoted = new Answer<>();
		// The failure text is returned, not asserted, so tests can check the server's refusal
		// messages; null means the quote was stored.
		JDDataModel.quote_price(demandId, 0, price, "", "", "斤", quoted);
		quoted.await();
		return quoted.failure;
	}

	/** A picture file on the device, as the photo picker hands it over. */
	static String photo() {
		try {
			// The source path is relative, so it resolves against the working directory, and the
			// tests must run where the stubs folder is reachable. An IOException becomes an
			// AssertionError, so the test fails without callers declaring the exception.
			File f = File.createTempFile("photo", ".png");
			Files.copy(Paths.get("stubs/server/data/files/products/potato.png"), f.toPath(),
					java.nio.file.StandardCopyOption.REPLACE_EXISTING);
			return f.getAbsolutePath();
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	/** Answers the activity's photo picker (started by tapping the grid's add cell) with one photo. */
	static void pickPhoto(Activity activity, RecyclerView grid) {
		// The tap starts the picker, which is read back as the next started activity.
		// receiveResult then delivers RESULT_OK with a one-path list under the extra the activity
		// reads, as if the user had chosen one photo.
		tap(grid, 0);
		Intent picker = shadowOf(activity).getNextStartedActivity();
		ArrayList<String> photos = new ArrayList<>();
		photos.add(photo());
		shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
				new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
	}

	/** A finger tap on the list's row (for lists that watch touches, not clicks). */
	static void tap(RecyclerView list, int position) {
		// Rows are bound only after layout, so the helper waits for the view holder before using
		// it; touching an unbound position would otherwise throw a NullPointerException.
		TestBackend.await(() -> list.findViewHolderForAdapterPosition(position) != null);
		View row = list.findViewHolderForAdapterPosition(position).itemView;
		// The touch lands at the row's centre: a row with left 0 and width 720 gives x = 360.
		float x = row.getLeft() + row.getWidth() / 2f;
		float y = row.getTop() + row.getHeight() / 2f;
		// Both events share the down time t, and the UP event is stamped 50 ms later, so the list
		// sees a short press and release at one point.
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	/**
	 * A click on a view bound with @OnClick. Its debouncing lets one click through until the main
	 * looper turns (for every view, in every later test), so the looper is run after the click.
	 */
	static void press(View v) {
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The text of the app's latest toast (a custom view). */
	static String toast() {
		// The toast uses a custom layout, so its text is read from the TextView inside it. If no
		// toast has been shown, getLatestToast returns null and this throws.
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textV_toast)).getText().toString();
	}

	/** The shown dialog of the type. */
	static <T extends Dialog> T dialog(Class<T> type) {
		// The list keeps every dialog that was ever shown, so isShowing skips dialogs dismissed
		// since. The first match wins, and if none matches the test fails with the type's name.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (type.isInstance(d) && d.isShowing()) {
				return type.cast(d);
			}
		}
		throw new AssertionError("no " + type.getSimpleName() + " shown");
	}

	/** Clicks the list's row once it is shown. */
	static void click(RecyclerView list, int position) {
		// Unlike tap, this calls performClick on the row view, for lists that set click listeners
		// on their rows.
		TestBackend.await(() -> list.findViewHolderForAdapterPosition(position) != null);
		list.findViewHolderForAdapterPosition(position).itemView.performClick();
	}

	/** The first ListView inside the view. */
	static ListView listIn(View v) {
		// Searches depth-first in child order, returning the view itself if it is a ListView, and
		// null when no ListView exists below it.
		if (v instanceof ListView) {
			return (ListView) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				ListView l = listIn(((ViewGroup) v).getChildAt(i));
				if (l != null) {
					return l;
				}
			}
		}
		return null;
	}
}
