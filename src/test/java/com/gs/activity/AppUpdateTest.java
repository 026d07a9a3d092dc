/*
 * Checks the update flow: MainActivity asks the stub server for the version and shows a JDDialog
 * offering the newer package. Accepting starts DownloadService. The test completes the service's
 * request by hand in Robolectric's download manager shadow: it fetches the file from the request
 * URI, marks it successful and broadcasts completion. It then follows the resulting notification
 * to the installer intent. The second test edits the server's version settings to force an update,
 * then to offer none, and restores them afterwards.
 */
package com.gs.activity;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gs.util.DownloadService;
import com.gs.util.JDDialog;
import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import static com.gs.activity.AccountScreens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's version check offers the server's newer package; downloaded, it opens the installer. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
	@BeforeClass
	public static void startBackend() {
		TestBackend.server();
	}

	/** The update dialog shown so far, if any (the main screen shows loading dialogs too). */
	private static JDDialog shown() {
		// Scans every dialog shown so far and returns the first JDDialog, skipping the other
		// dialogs main shows; returns null if there is none.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d instanceof JDDialog) {
				return (JDDialog) d;
			}
		}
		return null;
	}

	/** The update dialog the main screen shows once the server's version answer is in. */
	private static JDDialog updateDialog() {
		// The version answer arrives asynchronously, so the dialog is polled for instead of being
		// read straight after setup.
		TestBackend.await(() -> shown() != null);
		return shown();
	}

	@Test
	public void newerVersion_downloadedFromTheServer_opensTheInstaller() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Dialog offer = updateDialog();
		assertTrue(((android.widget.TextView) offer.findViewById(R.id.jd_dialog_message)).getText().toString()
				.startsWith("发现新版本 1.1.0"));
		OrderFlow.click(offer.findViewById(R.id.jd_dialog_right_btn));
		Intent start = shadowOf(main).getNextStartedService();
		assertEquals(TestBackend.server().baseUrl() + "files/apk/app-release.apk", start.getStringExtra("DOWNLOAD_URL"));
		// Robolectric only records the start intent, so the service is created and started by
		// hand.
		Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);

		// The system's download manager: fetch the package where the request asks for it.
		ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
		long id = 0;
		// Request ids are found by probing upwards from 0 and stopping at the first id that has a
		// recorded request.
		while (downloads.getRequest(id) == null) {
			id++;
		}
		ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(id));
		File apk = new File(request.getDestination().getPath());
		apk.getParentFile().mkdirs();
		try (InputStream in = new URL(request.getUri().toString()).openStream();
				FileOutputStream out = new FileOutputStream(apk)) {
			byte[] b = new byte[4096];
			// Copies until read returns 0 or -1.
			for (int n; (n = in.read(b)) > 0; ) {
				out.write(b, 0, n);
			}
		}
		// The copy is compared byte for byte with the file the stub server serves, so a truncated
		// download fails here.
		assertTrue(Arrays.equals(stubserver.Data.bytes("files/apk/app-release.apk"), Files.readAllBytes(apk.toPath())));
		// Setting the status and sending the broadcast together act as the system finishing the
		// download. The id extra tells the receiver which request completed.
		request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
		app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
				.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
		idle();

		Notification done = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(1);
		assertNotNull(done);
		// Install permission is granted before the tap, so the notification can lead straight to
		// the installer.
		shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
		Intent tap = shadowOf(done.contentIntent).getSavedIntent();
		assertEquals(apk.getPath(), tap.getStringExtra("file_path"));
		done.contentIntent.send();
		idle();
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The package is passed through the app's FileProvider authority, not as a plain file
		// path.
		assertEquals("com.renvalor.nc.fileprovider", install.getData().getAuthority());
	}

	@Test
	public void belowTheMinimumTheUpdateIsForced_atTheCurrentVersionNothingIsOffered() {
		Map<String, String> settings = TestBackend.server().store().settings;
		String min = settings.get("version.min");
		String num = settings.get("version.num");
		try {
			// A minimum of 1.1.0 forces the update, and the forced dialog has its cancel button
			// hidden.
			settings.put("version.min", "1.1.0");
			Robolectric.buildActivity(MainActivity.class).setup();
			JDDialog forced = updateDialog();
			assertEquals(View.GONE, forced.findViewById(R.id.jd_dialog_left_btn).getVisibility());
			forced.dismiss();

			// With the server version set to "1", nothing is offered. A missing dialog cannot be
			// awaited, so the test waits a fixed two seconds before checking that none appeared.
			settings.put("version.num", "1");
			// Clears Robolectric's dialog record, so shown() cannot find the forced dialog from
			// the first part.
			ShadowDialog.reset();
			Robolectric.buildActivity(MainActivity.class).setup().get();
			long end = System.currentTimeMillis() + 2000;
			TestBackend.await(() -> System.currentTimeMillis() > end);
			assertNull(shown());
		} finally {
			settings.put("version.min", min);
			settings.put("version.num", num);
		}
	}
}
