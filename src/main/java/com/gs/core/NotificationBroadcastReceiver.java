/*
 * Handles notification click broadcasts by dispatching on the action string. A download click
 * passes the file path extra to the app update installer. A chat click opens the chat screen for
 * the user id extra.
 */
package com.gs.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gs.activity.ChatMainActivity;
import com.gs.util.updataversion.UpdateAppUtils;

public class NotificationBroadcastReceiver extends BroadcastReceiver {

    public NotificationBroadcastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
            // Actions other than these two fall through with no effect.
            if(action.equals("com.gs.util.download.click")) {
                String  filePath = intent.getStringExtra("file_path");
                //点击事件处理
                UpdateAppUtils.getInstance().install1(context,filePath);
            }else if(action.equals("com.gs.util.chat.click")){
                String  userId = intent.getStringExtra("user_id");
                Intent intentUserInfo=new Intent(context, ChatMainActivity.class);
                // NEW_TASK is required because a receiver's context is not an Activity. CLEAR_TOP
                // brings an existing chat screen forward by clearing activities above it.
                intentUserInfo.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentUserInfo.putExtra("user_id",userId);
                context.startActivity(intentUserInfo);

            }
    }
}
