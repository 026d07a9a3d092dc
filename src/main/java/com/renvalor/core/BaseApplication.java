/*
 * Stores the running Application in a static field during onCreate, so getInstance returns null
 * until that call has run.
 */
package com.renvalor.core;

import android.app.Application;

/**
 * The application: keeps its one instance for the request layer and the stored user.
 */
public class BaseApplication extends Application {
	private static BaseApplication instance;

	public static BaseApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
