/*
 * Starts an SMS either by opening the messaging app with a prefilled body or by sending directly
 * through SmsManager. The resource-id overloads resolve the string and delegate to the String
 * versions, and every path treats a null message as empty.
 */
package com.telnozo.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.SmsManager;

import java.util.ArrayList;

public class SystemActivity {
	
	
	
	public static void invokeSMS(Context context,String msg){
		if(msg == null){
			msg = "";
		}
		// No recipient is set, so the user picks one in the messaging app.
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.setType("vnd.android-dir/mms-sms");
		intent.putExtra("sms_body", msg);
		context.startActivity(intent);
	}
	
	public static void invokeSMS(Context context,int messageResId){
		String message = context.getString(messageResId);
		invokeSMS(context,message);
	}
	/**
	 * send short message
	 * 
	 * @param context
	 * @param phoneNumber
	 * @param msg
	 */
	public static void invokeSMS(Context context, String phoneNumber,
			String msg) {
		// Numbers shorter than two characters are rejected before anything is sent.
		if (phoneNumber == null || phoneNumber.length() < 2) {
			throw new IllegalArgumentException(
					"send phoneNumber must be not be none or null");
		}
		if (msg == null) {
			msg = "";
		}
		SmsManager smsManager = SmsManager.getDefault();
		// divideMessage splits long text into parts, and the same sent PendingIntent is added once
		// per part so the two lists match in size.
		ArrayList<String> parts = smsManager.divideMessage(msg);
		PendingIntent sentIntent = PendingIntent.getBroadcast(context, 0, new Intent(), 0);
		ArrayList<PendingIntent> sentIntents = new ArrayList<PendingIntent>();
		for (int i = 0; i < parts.size(); i++) {
			sentIntents.add(sentIntent);
		}
		// Sends without asking the user to confirm, and requests no delivery intents.
		smsManager.sendMultipartTextMessage(phoneNumber, null, parts,
				sentIntents, null);
	}

	public static void invokeSMS(Context context, String phoneNumber,
			int messageResId) {
		invokeSMS(context, phoneNumber, context.getString(messageResId));
	}

	public static void invokeSMS2(Context context,String phoneNumber,String msg) {
		if (phoneNumber == null || phoneNumber.length() < 2) {
			throw new IllegalArgumentException(
					"send phoneNumber must be not be none or null");
		}
		if (msg == null) {
			msg = "";
		}
		// The smsto: URI carries the recipient, so ACTION_SENDTO opens a compose screen addressed
		// to that number with the body prefilled.
		Uri smsUri= Uri.parse("smsto:"+phoneNumber);
		Intent intent = new Intent(Intent.ACTION_SENDTO,smsUri);
		intent.putExtra("sms_body", msg);
		context.startActivity(intent);
	}
	
	public static void invokSMS2(Context context,String phoneNumber,int messageResId) {
		invokeSMS2(context, phoneNumber, context.getString(messageResId));	
	}

}
