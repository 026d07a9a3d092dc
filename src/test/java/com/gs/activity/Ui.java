/*
 * Helpers the screen tests use to tap views, read toasts, wait for list rows and parse a shown
 * discount. click drains the main looper before each tap, so work posted by earlier taps runs
 * first.
 */
package com.gs.activity;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Field;

import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;

import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Taps and toasts as the screens under test see them. */
final class Ui {
	private Ui() {
	}

	/**
	 * Taps the view. Butter Knife's click listeners share one flag that ignores taps until the previous tap's
	 * view has run a posted reset; a view that left the window (a finished screen, a closed dialog) never runs
	 * it under the test. Between two taps of a user it has always run, so it is run (or set) here first.
	 */
	static void click(View v) {
		shadowOf(Looper.getMainLooper()).idle();
		try {
			// The flag is static, so setBoolean takes null as its object. If Butter Knife's class
			// or field can't be found, the tap fails the test.
			Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
			enabled.setAccessible(true);
			enabled.setBoolean(null, true);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		v.performClick();
	}

	/** Text of the latest toast: a plain one, or one of ToastUtils, which shows it in a view of its own. */
	static String toast() {
		Toast t = ShadowToast.getLatestToast();
		// ToastUtils' toasts carry a custom view holding textV_toast; other toasts fall back to
		// the shadow's recorded text.
		if (t == null || t.getView() == null) {
			return ShadowToast.getTextOfLatestToast();
		}
		return ((TextView) t.getView().findViewById(R.id.textV_toast)).getText().toString();
	}

	/** The list's first row once it holds an item (type 0), not the footer that a list shows before its rows come. */
	static View firstRow(RecyclerView list) {
		// Polls because the adapter first shows only the footer, whose view type isn't 0.
		TestBackend.await(() -> list.findViewHolderForAdapterPosition(0) != null
				&& list.findViewHolderForAdapterPosition(0).getItemViewType() == 0);
		return list.findViewHolderForAdapterPosition(0).itemView;
	}

	/** The coupon discount a price screen shows in its "-￥x" view (0 when it shows none). */
	static double couponShown(TextView discount) {
		// For example "-￥12.50" becomes "12.50", then 12.5. Text that is blank after stripping
		// gives 0; any other non-number throws NumberFormatException.
		String t = discount.getText().toString().replace("-￥", "").trim();
		return t.isEmpty() ? 0 : Double.parseDouble(t);
	}
}
