/*
 * Restarts the chat socket service when it receives either the service's own destroy broadcast or
 * the boot-completed broadcast. Both actions lead to the same startService call, so the service's
 * onCreate and onStartCommand set up the connection again.
 */
package com.gs.websocket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AlarmTaskReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("AlarmTaskReceiver", " =====AlarmTaskReceiver=====");
        if ("com.holen.chatservice.destroy".equals(intent.getAction())) {
            startWebSocketService(context);
        }
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            System.out.println("手机开机了....");
            startWebSocketService(context);
        }
    }

    /**
     * 启动socket
     */
    private void startWebSocketService(Context context) {
        Intent intent = new Intent(context, ChatWebsocketService.class);
        context.startService(intent);
    }

}
