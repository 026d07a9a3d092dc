/*
 * Static helpers that open this app's store page, the dialer and the SMS composer, and that put
 * plain text on the clipboard. Only showMarket checks that some activity can handle its intent
 * before starting it.
 */
package com.go.chatlib.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class IntentUtils {

    public static void showMarket(Context context) throws PackageManager.NameNotFoundException {
        // Looks up the app's own package; NameNotFoundException is passed on to the caller.
        Uri uri = Uri.parse("market://details?id=" + context.getPackageManager().getPackageInfo(context.getPackageName(),0).packageName);
        Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
        // If no installed app handles the market URI, nothing happens.
        if (mIntent.resolveActivity(context.getPackageManager()) != null)

        {
            context.startActivity(mIntent);
        }
    }

    public static void telephone(Context context, int ContentId) {
        // The number comes from a string resource; ACTION_DIAL opens the dialer with it filled in
        // and places no call.
        Uri uri = Uri.parse("tel:" + context.getString(ContentId));
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        context.startActivity(intent);
    }

    public static void sendSms(Context context, String telephone, String content) {
        Uri uri = Uri.parse("smsto:" + telephone);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.putExtra("sms_body", content);
        context.startActivity(intent);

    }

    public static boolean copyContent(String content,Context context){
        // Any exception during clipboard access is reported as false instead of being thrown.
        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label",content));
        }catch (Exception e){
            return false;
        }
        return  true;
    }
}
