/*
 * Android service that owns the chat WebSocket connection and keeps it alive. onCreate and
 * onStartCommand both run initSocketClient, which fetches the shared ChatWebSocketClient and
 * either starts a first connection on a background thread or reconnects a closed one. The
 * isConnecting flag stops concurrent calls from starting two connects. onStartCommand also takes a
 * partial wake lock once and returns START_STICKY. onDestroy releases that lock and broadcasts the
 * destroy action, which AlarmTaskReceiver answers by starting the service again.
 */
package com.gs.websocket;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.Log;

import org.java_websocket.WebSocket;

public class ChatWebsocketService extends Service {
    public ChatWebSocketClient mChatWebSocketClient;
    private CWebsocketBinder mBinder = new CWebsocketBinder();
    /**
     * Notification id used by GrayInnerService for its brief foreground start.
     */
    private static final int GRAY_SERVICE_ID = 1001;
    /**
     * 5 × 60 × 1000 = 300000 ms, the wait between runs of heartBeatRunnable.
     */
    private static final long HEART_BEAT_RATE = 5 * 60 * 1000;
    /**
     * Set inside the synchronized connect method and cleared by the worker thread when
     * connectBlocking returns or is interrupted.
     */
    private boolean isConnecting = false;
    PowerManager.WakeLock wakeLock;


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The local binder lets components in the same process reach this service directly.
        return mBinder;
    }

    public class CWebsocketBinder extends Binder {
        public ChatWebsocketService getService() {
            return ChatWebsocketService.this;
        }
    }

    @Override
    public void onCreate() {
        Log.i("ChatwebSocketServer", "============onCreate=============");
        super.onCreate();
        initSocketClient();
    }

    @SuppressLint("WrongConstant")
    @Override
    @RequiresApi(Build.VERSION_CODES.O)
    public int onStartCommand(Intent intent, int flags, int startId) {
        initSocketClient();
        Log.i("ChatwebSocketServer", "============onStartCommand============= ");
        acquireWakeLock();
        return START_STICKY;
    }

    @SuppressLint("InvalidWakeLockTag")
    private void acquireWakeLock() {
        if (null == wakeLock) {
            PowerManager pm = (PowerManager)getSystemService(Context.POWER_SERVICE);
            // Taken only the first time; the partial lock keeps the CPU running while the screen
            // is off and is held until onDestroy.
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "PostLocationService");
            if (null != wakeLock) {
                Log.i("ChatWebsocketService", "=====  acquireWakeLock ===== ");
                wakeLock.acquire();
            }
        }
    }

    private void initSocketClient() {
        mChatWebSocketClient = ChatWebSocketClient.getInstance(getApplication());
        WebSocket.READYSTATE mReadyState = mChatWebSocketClient.getReadyState();
        if (mChatWebSocketClient == null) {
            Log.i("ChatWebsocketService", "mChatWebSocketClient ===== null");
            return;
        }
        // Nothing happens when the socket is already open. A never-connected client takes the
        // threaded connect, and a closing or closed one calls reconnect() on the calling thread.
        if (!mChatWebSocketClient.isOpen()) {
            if (mReadyState.equals(WebSocket.READYSTATE.NOT_YET_CONNECTED)) {
                try {
                    Log.i("ChatWebsocketService", "connect1 ===== ");
                    // Any IllegalStateException raised while starting the connection is ignored.
                    connect();
                } catch (IllegalStateException e) {
                }

            } else if (mReadyState.equals(WebSocket.READYSTATE.CLOSING) || mReadyState.equals(WebSocket.READYSTATE.CLOSED)) {
                Log.i("ChatWebsocketService", "reconnect ===== ");
                mChatWebSocketClient.reconnect();
            }
        }
    }

    private synchronized void connect() {
        if (isConnecting) {
            Log.i("ChatWebsocketService", "WebSocket is already connecting, skip.");
            return;
        }
        isConnecting = true;
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    //connectBlocking多出一个等待操作，会先连接再发送，否则未连接发送会报错
                    Log.i("ChatWebsocketService", "connect ===== ");
                    // connectBlocking waits until the handshake finishes or fails, so isConnecting
                    // stays true for that whole time.
                    mChatWebSocketClient.connectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    isConnecting = false;
                }
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        stopForeground(true);// 停止前台服务--参数：表示是否移除之前的通知
        if (null != wakeLock) {
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            wakeLock = null;
        }
        // AlarmTaskReceiver handles this broadcast by starting the service again, so destroying
        // the service leads to a restart.
        sendBroadcast(new Intent("com.holen.chatservice.destroy"));
        super.onDestroy();
    }

    //开启重连
    private void reconnectWs() {
        // Stops the periodic check before the blocking reconnect runs on its own thread.
        mHandler.removeCallbacks(heartBeatRunnable);
        new Thread() {
            @Override
            public void run() {
                try {
                    Log.e("JWebSocketClientService", "开启重连");
                    mChatWebSocketClient.reconnectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }

    /**
     * Created with the service, so it is bound to the Looper of the thread that creates the
     * service, and heartBeatRunnable runs there.
     */
    private Handler mHandler = new Handler();

    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            //开启心跳检测
            Log.e("ChatWebsocketService", "如果client为空判断 == " + (mChatWebSocketClient == null));
            // The client is rebuilt only when the field has been cleared, for example by
            // closeConnect.
            if (mChatWebSocketClient == null) {
                initSocketClient();
            }
            // Reposts itself, so once started it runs every 300000 ms until reconnectWs removes
            // it.
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    /**
     * 灰色保活
     */
    public static class GrayInnerService extends Service {

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            // Starts in the foreground with a minimum-importance channel, then at once leaves the
            // foreground and stops itself, so it lives only for this one call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                nm.createNotificationChannel(new NotificationChannel("gray_service", "gray_service", NotificationManager.IMPORTANCE_MIN));
                startForeground(GRAY_SERVICE_ID, new Notification.Builder(this, "gray_service").build());
            } else {
                startForeground(GRAY_SERVICE_ID, new Notification());
            }
            stopForeground(true);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    private void closeConnect() {
        try {
            if (null != mChatWebSocketClient) {
                mChatWebSocketClient.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Clearing the field lets heartBeatRunnable call initSocketClient again on its next
            // run.
            mChatWebSocketClient = null;
        }
    }
}
