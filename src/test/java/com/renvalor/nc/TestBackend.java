/*
 * Test helpers around one backend that is started once, with its url placed in the nc.server.url
 * system property. await runs the main looper until a condition holds. register and newUser set up
 * accounts through JDDataModel's own calls, waiting on each answer and asserting the server
 * reported no failure. screenshot writes a view to a PNG.
 */
package com.renvalor.nc;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.renvalor.core.JDDataModel;
import com.renvalor.model.models.ModeCode;
import com.renvalor.model.parser.User;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Starts the replacement backend once and points the app's server setting at it. */
public final class TestBackend {
	private static BackendServer server;

	private TestBackend() {
	}

	/**
	 * The synchronized method and the null check make every caller in the JVM share one server.
	 */
	public static synchronized BackendServer server() {
		if (server == null) {
			server = BackendServer.start(0);
			System.setProperty("nc.server.url", server.baseUrl());
		}
		return server;
	}

	/**
	 * Answers arrive on okhttp's threads and are handed to the main looper, so run it, letting its
	 * clock move on as real time does (layout and frames wait for it), until done.
	 */
	public static void await(BooleanSupplier done) {
		// A 60-second limit, so a request that never calls back fails the test instead of hanging
		// it.
		long end = System.currentTimeMillis() + 60000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("no answer from the backend in time");
			}
			// idleFor moves the paused main looper's clock on by 10 ms and runs what became due,
			// including posted answers. The real sleep gives okhttp's threads time to post them.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Registers the phone with the SMS code the server sent, through the app's own calls. */
	public static void register(String phone, String password) {
		Answer<ModeCode> code = new Answer<>();
		JDDataModel.fetchRegiterCode(phone, "1", "", "device", code);
		code.await();
		assertNull(code.failure);
		Answer<Boolean> registered = new Answer<>();
		// The SMS code is read straight from the server's store, so no real message is needed.
		JDDataModel.register(phone, password, server().store().smsCodes.get(phone).code, "", "device", registered);
		registered.await();
		assertNull(registered.failure);
	}

	/** A new user, registered and logged in as the app does it; the app keeps it as User.getUser(). */
	public static User newUser(String phone) {
		register(phone, "abc123");
		Answer<User> login = new Answer<>();
		JDDataModel.login(phone, "abc123", "uuid", login);
		login.await();
		assertNull(login.failure);
		return login.value;
	}

	/** Saves the activity's window as target/screenshots/NAME.png (the test needs @GraphicsMode(NATIVE)). */
	public static void screenshot(Activity activity, String name) {
		screenshot(activity.getWindow().getDecorView(), name);
	}

	/** Saves a window's root view, e.g. a dialog's getWindow().getDecorView(). */
	public static void screenshot(View root, String name) {
		// The view must already be laid out: a width or height of 0 makes createBitmap throw
		// IllegalArgumentException.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screenshots");
		// mkdirs' result is ignored. If the folder still cannot be made, FileOutputStream throws
		// an IOException, and the test fails with an AssertionError.
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}
}
