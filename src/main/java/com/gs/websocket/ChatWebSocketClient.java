/*
 * Keeps one process-wide WebSocket client that logs the user online, answers server heartbeats,
 * turns incoming protobuf chat frames into MessageInfo events and may raise a system notification
 * for them. After onOpen sends the online frame, binary frames reach onMessage, which dispatches
 * on the cmd field. When the socket closes, onClose schedules a reconnect through mHandler with a
 * delay that doubles each time, and onOpen resets both the delay and the attempt counter. The
 * static mInstance is shared by getInstance, sendMessage, the handler and closeWebSocket, so
 * clearing it makes the next getInstance build a new client.
 */
package com.gs.websocket;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.go.chatlib.MessageBodyProto;
import com.go.chatlib.MessageProto;
import com.renvalor.model.info.MessageInfo;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.utils.CalculateUtils;
import com.google.protobuf.InvalidProtocolBufferException;
import com.gs.activity.ChatMainActivity;
import com.gs.jpush.ChatPushGuard;
import com.gs.util.SharedPreferencesManage;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.nio.ByteBuffer;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.WebSocket;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class ChatWebSocketClient extends WebSocketClient {

    private Context mContenxt;
    public static final String TAG = "ChatWebSocketClient";

    /**
     * Counts reconnect() calls made by mHandler since the last successful open; once it passes 10
     * the handler gives up and drops the singleton.
     */
    public static int webSocketConnectNumber;//重连次数
    /**
     * Delay in ms before the next reconnect; it is 0 until the first onOpen sets it to 500, and
     * onClose doubles it after each scheduling, e.g. 500, 1000, 2000, 4000.
     */
    public static int RECONNECT_DELAYED_TIME;//重连时间
    /**
     * The only message mHandler posts; removeMessages with it cancels a pending reconnect.
     */
    public static final int MSG_EMPTY = 0x005;
    private static ChatWebSocketClient mInstance;
    /**
     * Messages whose senderId equals this id never raise a notification in onMessage.
     */
    private String mSendUserId;//发送消息的用户id
    /**
     * 通知的id
     */
    public static int notifiID = 0;

    /**
     * Double-checked lazy creation; the first caller's Context is kept for the life of the
     * instance and later contexts are ignored.
     */
    public static ChatWebSocketClient getInstance(Context context) {
        if (mInstance == null) {
            synchronized (ChatWebSocketClient.class) {
                if (mInstance == null) {
                    mInstance = new ChatWebSocketClient(context);
                }
            }
        }
        return mInstance;
    }

    public void setSendUserId(String mSendUserId) {
        this.mSendUserId = mSendUserId;
    }

    public ChatWebSocketClient(Context context) {
        // URI.create throws IllegalArgumentException for a malformed URL, so construction fails
        // before any connection attempt.
        super(URI.create(CalculateUtils.WECHAT_URL));
        Log.i(TAG, " CalculateUtils.WECHAT_URL ========= " + CalculateUtils.WECHAT_URL);
        mContenxt = context;
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.i(TAG, "------Constants.webSocketConnectNumber ------" + webSocketConnectNumber);
            try {
                if (webSocketConnectNumber <= 10) {
                    if (mInstance != null) {
                        WebSocket.READYSTATE mReadyState = mInstance.getReadyState();
                        // connect() can be started only once per client, so a closed or closing
                        // client goes through reconnect() instead.
                        if (mReadyState.equals(WebSocket.READYSTATE.NOT_YET_CONNECTED)) {
                            mInstance.connect();
                        } else if (mReadyState.equals(WebSocket.READYSTATE.CLOSED)
                                || mReadyState.equals(WebSocket.READYSTATE.CLOSING)) {

                            mInstance.reconnect();
                            // Only reconnect() calls count toward the limit; a first connect()
                            // does not.
                            webSocketConnectNumber++;
                        }
                    }

                } else {
                    // Counter values 0 through 10 each allow one reconnect, so after 11 attempts
                    // the counter reaches 11 and the chain stops. Clearing mInstance means the
                    // next getInstance builds a fresh client.
                    mHandler.removeMessages(MSG_EMPTY);
                    mInstance = null;
                    webSocketConnectNumber = 0;
                }
            } catch (Exception e) {
                Log.e(TAG, "" + e.getMessage());
            }
        }
    };


    @Override
    public void onOpen(ServerHandshake handshake) {
        Log.i(TAG, "============ onOpen ========= ");

        // Resetting here means a later drop starts again from a 500 ms delay and a full attempt
        // budget.
        webSocketConnectNumber = 0;
        RECONNECT_DELAYED_TIME = 500;
        // Cancels any reconnect still queued from an earlier close.
        mHandler.removeMessages(MSG_EMPTY);
        //上线
        MessageProto.Model.Builder mBuilder = onLine();
        // sendMessage goes through mInstance, so the online frame is dropped if mInstance is null
        // or its connection is not open.
        sendMessage(mBuilder.build().toByteArray());
    }


    @Override
    public void onMessage(ByteBuffer bytes) {
        super.onMessage(bytes);
        try {
            MessageProto.Model bean = MessageProto.Model.parseFrom(bytes);
            Log.i(TAG, "服务端发来的数据 == " + bean.toString());
            // Only cmd 2 (server heartbeat) and cmd 5 (chat message) are handled; any other cmd is
            // logged and ignored.
            switch (bean.getCmd()) {
                case 2:
                    Log.i(TAG, " == 回应心跳 == ");
                    // Every server heartbeat is answered with a cmd 2 frame of msgtype 4.
                    MessageProto.Model.Builder builder = heartbeat();
                    sendMessage(builder.build().toByteArray());
                    break;
                case 5:
                    final MessageBodyProto.MessageBody body;
                    // The chat payload is a second protobuf nested in the content bytes; if it
                    // fails to parse, the catch below skips the message and nothing is posted.
                    body = MessageBodyProto.MessageBody.parseFrom(bean.getContent());
                    Log.i(TAG, "收到消息 ===== " + body.getContent());
                    final MessageInfo messageInfo = new MessageInfo();
                    messageInfo.setType(1);
                    messageInfo.setContent(body.getContent());
                    messageInfo.setContentType(body.getType());
                    // Content type 2 marks voice; its duration arrives in the extend field and the
                    // message starts unread.
                    if (body.getType() == 2) {
                        //语音
                        messageInfo.setVoiceTime(body.getExtend());
                        messageInfo.setIsread(0);
                    }
                    messageInfo.setId(bean.getDeviceId());
                    messageInfo.setSendId(bean.getSenderId());
                    messageInfo.setReceiverId(bean.getReceiverId());
                    messageInfo.setSenderName(bean.getSenderName());
                    // Subscribers get the message before any notification decision, so the in-app
                    // chat updates even when notifications are off.
                    EventBus.getDefault().post(messageInfo);
                    boolean isShowNotification = SharedPreferencesManage.getInstance(mContenxt).getSPBoolean(SharedPreferencesManage.IS_SHOW_NOTIFICAITON, false);
                    // A notification needs the stored preference to be on (it defaults to false
                    // when unset) and a sender different from mSendUserId.
                    if (isShowNotification && !bean.getSenderId().equals(mSendUserId)) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Waits 1.2 s on a separate thread so a push notification for
                                    // the same message can arrive first; if ChatPushGuard then
                                    // reports a recent push chat, this channel stays silent. An
                                    // interruption just ends the wait early.
                                    Thread.sleep(1200);
                                } catch (InterruptedException e) {
                                }
                                //没有极光推送聊天消息，才显示该通知 (双通道避免双通知)
                                if (!ChatPushGuard.hasRecentJPushChat()) {
                                    showUpdateNotification(messageInfo);
                                }
                            }
                        }).start();
                    }

                    break;
            }

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * Text frames are ignored; only binary protobuf frames are handled.
     */
    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.i(TAG, "------onClose------");
        mHandler.removeMessages(MSG_EMPTY);
        // Schedules the reconnect with the current delay, then doubles it for the next close; the
        // delay has no cap, but the attempt limit in mHandler ends the chain.
        mHandler.sendEmptyMessageDelayed(MSG_EMPTY, RECONNECT_DELAYED_TIME);
        RECONNECT_DELAYED_TIME *= 2;
    }

    @Override
    public void onError(Exception ex) {
        Log.i(TAG, "------onError------");
    }


    /**
     * Builds the cmd 1 login frame from the current User's token, id and name, with msgtype 1 and
     * platform "2"; the token fills both the sender and token fields.
     */
    public static MessageProto.Model.Builder onLine() {
        MessageProto.Model.Builder builder = MessageProto.Model.newBuilder();
        builder.setCmd(1);
        builder.setSender(User.getUser().getToken());
        builder.setSenderId(User.getUser().getUserId());
        builder.setSenderName(User.getUser().getSenderName());
        builder.setMsgtype(1);
        builder.setPlatform("2");
        builder.setToken(User.getUser().getToken());
        return builder;
    }

    public MessageProto.Model.Builder heartbeat() {
        MessageProto.Model.Builder builder = MessageProto.Model.newBuilder();
        builder.setCmd(2);
        builder.setMsgtype(4);
        return builder;
    }

    /**
     * Sends through the singleton rather than this, and drops the frame without notice when there
     * is no instance or its connection is not open. Exceptions are only printed.
     */
    private static void sendMessage(byte[] message) {
        if (mInstance != null && mInstance.getConnection().isOpen()) {
            try {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                stream.write(message);
                byte[] bytes = stream.toByteArray();
                mInstance.send(bytes);
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 检查锁屏了并且黑屏了，是否需要亮屏
     *
     * @param messageInfo
     */
    private void checkLockAndShowNotification(MessageInfo messageInfo) {
        //管理锁屏的一个服务
        KeyguardManager km = (KeyguardManager) mContenxt.getSystemService(Context.KEYGUARD_SERVICE);
        // Only while the keyguard is up and the screen is off, a wake lock with
        // ACQUIRE_CAUSES_WAKEUP is taken and released at once to switch the screen on; the
        // notification is shown in both branches.
        if (km.inKeyguardRestrictedInputMode()) {
            PowerManager pm = (PowerManager) mContenxt.getSystemService(Context.POWER_SERVICE);
            if (!pm.isScreenOn()) {
                PowerManager.WakeLock wl = pm.newWakeLock(
                        PowerManager.ACQUIRE_CAUSES_WAKEUP |
                                PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "bright");
                wl.acquire();
                wl.release();
            }
            showUpdateNotification(messageInfo);
        } else {
            showUpdateNotification(messageInfo);
        }
    }


    public static void closeWebSocket() {
        Log.i(TAG, "mInstance12 == " + mInstance);
        // Closes only an open connection; a client that is still connecting or already closed
        // stays in mInstance.
        if (mInstance != null && mInstance.getConnection().isOpen()) {
            Log.i(TAG, "========colsewebsocket=======");
            mInstance.close();
            mInstance = null;
        }
    }


    /**
     * 显示通知
     */
    @SuppressLint("NewApi")
    private void showUpdateNotification(MessageInfo messageInfo) {
        // A push type of 0 turns these notifications off entirely.
        if (User.getUser().getPushType() == 0) {
            return;
        }
        String content = "";
        // Non-text content is shown as a bracketed placeholder; an unknown content type leaves the
        // text empty.
        switch (messageInfo.getContentType()) {
            case 0: // 普通文字
                content = messageInfo.getContent();
                break;

            case 1: //图片
                content = "[图片]";
                break;

            case 2: //音频
                content = "[语音]";
                break;

            case 3: // 视频
                content = "[视频]";
                break;

            case 4://链接
                content = "[连接]";
                break;
        }

        Intent intent = new Intent(mContenxt, ChatMainActivity.class);
        // Opens ChatMainActivity for the sender's conversation; CLEAR_TOP removes activities above
        // an existing instance of it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("user_id", messageInfo.getSendId());
        int flag = 0;
        // FLAG_IMMUTABLE exists only from API 23, so older versions use FLAG_CANCEL_CURRENT alone.
        if (Build.VERSION.SDK_INT < 23) {
            flag = PendingIntent.FLAG_CANCEL_CURRENT;
        } else {
            flag = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        }
        // The request code is notifiID before the increment, so with notifiID 0 the PendingIntent
        // uses code 0 and the notification below uses id 1.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContenxt, notifiID, intent, flag);
        NotificationManager mNotificationManager = (NotificationManager) mContenxt.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannelGroup notificationChannelGroup = new NotificationChannelGroup("3", "chanelgroup_chat");
        notifiID++;
        // API 26 and above require a channel; creating channel "1" again on each message keeps the
        // existing channel with that id.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("1", "趣批发聊天渠道",
                    NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(notificationChannel);
            mNotificationManager.createNotificationChannelGroup(notificationChannelGroup);

            // The second setContentTitle overrides the first, so the title is the sender name.
            Notification.Builder builder = new Notification.Builder(mContenxt, "1")
                    .setContentTitle("趣批发").setContentTitle(messageInfo.getSenderName())
                    .setContentText(content).setWhen(System.currentTimeMillis()).setSmallIcon(R.mipmap.logo)
                    .setLargeIcon(BitmapFactory.decodeResource(mContenxt.getResources(), R.mipmap.logo))
                    .setContentIntent(pendingIntent).setAutoCancel(true)
                    .setChannelId("1");
            Notification notification = builder.build();
            mNotificationManager.notify(notifiID, notification);
            notificationChannel.setShowBadge(true);
        } else {
            Log.i(TAG, "2222222222222222222222");
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContenxt)
                    .setContentTitle(messageInfo.getSenderName())
                    .setContentText(content)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.logo)
                    .setLargeIcon(BitmapFactory.decodeResource(mContenxt.getResources(), R.mipmap.logo))
                    .setAutoCancel(true)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setContentIntent(pendingIntent)
                    .setOngoing(true);
            Notification notification = mBuilder.build();
            // Below API 26 every notification uses id 1, so each new message replaces the previous
            // one; it is ongoing, so it cannot be swiped away, but auto-cancel clears it on tap.
            mNotificationManager.notify(1, notification);
        }
    }
}
