package com.renvalor.nc;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/** Starts the replacement backend once and points the app's server setting at it. */
public final class TestBackend {
	private static BackendServer server;

	private TestBackend() {
	}

	public static synchronized BackendServer server() {
		if (server == null) {
			server = BackendServer.start(0);
			System.setProperty("nc.server.url", server.baseUrl());
		}
		return server;
	}

	/** Answers arrive on okhttp's threads and are handed to the main looper, so run it until done. */
	public static void await(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 15000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("no answer from the backend in time");
			}
			ShadowLooper.idleMainLooper();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
