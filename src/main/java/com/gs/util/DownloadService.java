/*
 * Downloads a file from a URL passed in the start intent through the system DownloadManager. When
 * that download finishes successfully, it records the local path and shows a notification that
 * hands the path to NotificationBroadcastReceiver when tapped. onStartCommand reads the URL and
 * version extras and calls initDownManager, which enqueues the request, keeps its id in the static
 * mDownloadId and registers DownloadCompleteReceiver. The receiver matches completion broadcasts
 * against that id, resolves the file path, stores .apk paths in shared preferences and notifies.
 * It then stops the service, whose onDestroy unregisters the receiver.
 */
package com.gs.util;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.renvalor.nc.R;
import com.gs.core.NotificationBroadcastReceiver;

public class DownloadService extends Service {
    public static final int HANDLE_DOWNLOAD = 1;
    /**
     * Shared by the service and its inner receiver; only a completion broadcast carrying this id
     * is handled.
     */
    private static long mDownloadId;
    static DownloadManager mDownloadManager;
    String mDownLoadUrl;
    DownloadCompleteReceiver mReceiver;
    private String versionCode;

    public IBinder onBind(Intent intent) {
        return null;
    }

    public int onStartCommand(Intent intent, int i, int i2) {
        // A null intent carries no URL, so the service stops at once instead of enqueuing
        // anything.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        String stringExtra = intent.getStringExtra("DOWNLOAD_URL");
        this.versionCode = intent.getStringExtra("VERSIONCODE");
        initDownManager(stringExtra);
        return super.onStartCommand(intent, i, i2);
    }

    private void initDownManager(String str) {
        this.mDownLoadUrl = str;
        mDownloadManager = (DownloadManager) getSystemService("download");
        this.mReceiver = new DownloadCompleteReceiver();
        Uri parse = Uri.parse(str);
        DownloadManager.Request request = new DownloadManager.Request(parse);
        request.setAllowedNetworkTypes(3);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            request.setNotificationVisibility(0);
        }
        request.setTitle("\u8da3\u6279\u53d1");
        request.setVisibleInDownloadsUi(true);
        // Saves into the Downloads folder of the app's external files directory, named after the
        // last segment of the URL path.
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, parse.getLastPathSegment());
        mDownloadId = mDownloadManager.enqueue(request);
        // Registered after enqueueing; the registration lasts until onDestroy unregisters
        // mReceiver.
        registerReceiver(this.mReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
    }

    public void onDestroy() {
        super.onDestroy();
        if (this.mReceiver != null) {
            unregisterReceiver(this.mReceiver);
        }
    }

    class DownloadCompleteReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService("download");
            if ("android.intent.action.DOWNLOAD_COMPLETE".equals(intent.getAction())) {
                // A broadcast without the id extra yields -1 and is ignored by the check below.
                long completedId = intent.getLongExtra("extra_download_id", -1);
                if (completedId != mDownloadId) {
                    return;
                }
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(completedId);
                Cursor query2 = downloadManager.query(query);
                // Proceeds only when the status column is 8, the case logged as STATUS_SUCCESSFUL;
                // stopSelf is called only in this branch.
                if (query2 != null && query2.moveToFirst() && query2.getInt(query2.getColumnIndex("status")) == 8) {
                    Log.i("DownloadService", "====  STATUS_SUCCESSFUL ==== ");
                    String string = query2.getString(query2.getColumnIndex("local_uri"));
                    String str = null;
                    // Above SDK 23 the path comes from the local_uri column's URI path; older
                    // versions read the local_filename column directly.
                    if (Build.VERSION.SDK_INT > 23) {
                        if (string != null) {
                            str = Uri.parse(string).getPath();
                        }
                    } else {
                        str = query2.getString(query2.getColumnIndex("local_filename"));
                    }
                    // Only paths containing ".apk" are saved under update_apk_sp and announced.
                    if (str != null && !TextUtils.isEmpty(str) && str.contains(".apk")) {
                        SharedPreferencesManage.getInstance(context).putSPString("update_apk_sp", str);
                        DownloadService.this.showUpdateNotification(DownloadService.this.getApplicationContext(), DownloadService.this.versionCode, str);
                    }
                    DownloadService.this.stopSelf();
                }
            }
        }
    }

    private void showUpdateNotification(Context context, String str, String str2) {
        NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
        Intent intent = new Intent(this, NotificationBroadcastReceiver.class);
        intent.putExtra("file_path", str2);
        intent.setAction("com.gs.util.download.click");
        // From API 26 a channel and a group with id "1" are created before notifying, and the text
        // includes the version. Older versions use NotificationCompat, leave out the version and
        // mark the notification ongoing. Both use notification id 1 and request code 1 with
        // FLAG_CANCEL_CURRENT, so a newer notification and its file path replace the previous one.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(new NotificationChannel("1", "\u8da3\u6279\u53d1\u7248\u672c\u66f4\u65b0", 4));
            notificationManager.createNotificationChannelGroup(new NotificationChannelGroup("1", "chanelgroup_upversion"));
            notificationManager.notify(1, new Notification.Builder(context, "1").setContentTitle("\u8da3\u6279\u53d1").setContentText("\u5df2\u4e0b\u8f7d\u7248\u672c" + str + ",\u70b9\u51fb\u5b89\u88c5").setWhen(System.currentTimeMillis()).setSmallIcon(R.mipmap.logo_small).setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.logo)).setContentIntent(PendingIntent.getBroadcast(this, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT)).setAutoCancel(true).setChannelId("1").build());
            return;
        }
        notificationManager.notify(1, new NotificationCompat.Builder(this).setContentTitle("\u8da3\u6279\u53d1").setContentText("\u5df2\u4e0b\u8f7d\u7248\u672c").setSmallIcon(R.mipmap.logo_small).setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.logo)).setContentIntent(PendingIntent.getBroadcast(this, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT)).setAutoCancel(true).setOngoing(true).build());
    }
}
