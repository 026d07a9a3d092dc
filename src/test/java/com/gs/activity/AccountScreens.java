/*
 * Shared actions for the account-screen tests under Robolectric: clicks that then run the main
 * looper, typing, reading text and toasts, and following started intents. They also fake gallery
 * photos and move the stub server's clock. Only photo and aMinuteLater leave lasting effects.
 * photo registers a stream with the application's content resolver, and aMinuteLater replaces the
 * server's clock for every later call.
 */
package com.gs.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;

import stubserver.BackendServer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the account screens' tests do on a screen: click, type, read toasts, follow started screens. */
final class AccountScreens {
	private AccountScreens() {
	}

	/** Clicks the view and lets the main looper run (ButterKnife's click debouncing needs it). */
	static void click(Activity a, int id) {
		View v = a.findViewById(id);
		// The assertion names the resource entry, so a wrong id fails with a readable message.
		assertNotNull("no view " + a.getResources().getResourceEntryName(id), v);
		v.performClick();
		idle();
	}

	/**
	 * Sets the text directly, without sending any key events.
	 */
	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** Clicks a view of a dialog (a bottom sheet, a confirmation) and lets the main looper run. */
	static void click(android.app.Dialog d, int id) {
		// Unlike the activity version, there is no assertion: a missing id throws
		// NullPointerException here.
		d.findViewById(id).performClick();
		idle();
	}

	/**
	 * A picture the gallery hands back: a content URI whose stream is a small JPEG, as the photo
	 * picker of a device would give.
	 */
	static Uri photo(String name) {
		// A blank 16x16 bitmap, encoded as JPEG in memory.
		Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
		Uri uri = Uri.parse("content://media/external/images/media/" + name);
		// Once registered with the shadow content resolver, the URI opens to those JPEG bytes.
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
				.registerInputStream(uri, new ByteArrayInputStream(jpeg.toByteArray()));
		return uri;
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void idle() {
		// Runs the main-looper tasks that fall due within the next 50 ms of Robolectric's clock.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	/**
	 * Moves the server's clock a minute on (for good: time only goes forward), so that a phone that
	 * just got a code may get another one.
	 */
	static void aMinuteLater(BackendServer server) {
		// The previous clock is captured, so calls stack: two calls add 122 000 ms.
		java.util.function.LongSupplier before = server.store().clock;
		server.store().clock = () -> before.getAsLong() + 61_000;
	}

	/** Text of the latest toast (ToastUtils shows it in a custom view). */
	static String toast() {
		Toast t = ShadowToast.getLatestToast();
		// Expects the custom view holding textV_toast. It returns null only when no toast has been
		// shown.
		return t == null ? null : ((TextView) t.getView().findViewById(R.id.textV_toast)).getText().toString();
	}

	/** Waits until the latest toast reads the text. */
	static void awaitToast(String text) {
		TestBackend.await(() -> text.equals(toast()));
	}

	/** The next screen the activity started, which must be of the class. */
	static Intent started(Activity a, Class<? extends Activity> type) {
		// getNextStartedActivity removes the intent from the queue, so each started screen can be
		// taken only once.
		Intent next = shadowOf(a).getNextStartedActivity();
		assertNotNull("nothing started, expected " + type.getSimpleName(), next);
		if (!type.getName().equals(next.getComponent().getClassName())) {
			throw new AssertionError("started " + next.getComponent().getClassName() + ", expected " + type.getName());
		}
		return next;
	}

	/** Waits for the activity to start a screen of the class, then opens it with the same intent. */
	static <T extends Activity> T follow(Activity a, Class<T> type) {
		Intent[] next = new Intent[1];
		// peek leaves the intent queued so that started can take it and check its class. The array
		// exists only because the lambda cannot assign a local variable.
		TestBackend.await(() -> (next[0] = shadowOf(a).peekNextStartedActivity()) != null);
		return Robolectric.buildActivity(type, started(a, type)).setup().get();
	}
}
