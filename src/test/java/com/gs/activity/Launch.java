/*
 * Shared helper that makes sure the server configuration has been loaded into CalculateUtils. It
 * starts AgreeActivity only while sMaxTopDayNum is empty, so later calls return at once.
 */
package com.gs.activity;

import com.renvalor.nc.TestBackend;
import com.renvalor.utils.CalculateUtils;

import org.robolectric.Robolectric;

/** The app's start screen, which loads the server's configuration (prices, limits, texts) into Constant. */
final class Launch {
	private Launch() {
	}

	/** Opens AgreeActivity as the launcher does and waits until the configuration has been read. */
	static void loadConfig() {
		TestBackend.server();
		if (CalculateUtils.sMaxTopDayNum.isEmpty()) {
			Robolectric.buildActivity(AgreeActivity.class).setup();
			TestBackend.await(() -> !CalculateUtils.sMaxTopDayNum.isEmpty());
		}
	}
}
