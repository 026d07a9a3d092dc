/*
 * A singleton that tracks the current push alias and talks to JPushInterface. registerPushAlias()
 * stores the alias, sets it with a fresh sequence number and resumes push. stopJPush() clears the
 * tags with another fresh number and drops the stored alias. Both use the application context, so
 * passing an Activity does not keep that Activity alive.
 */
package com.gs.jpush;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

/**
 * Ties push delivery to the signed-in account. After a login the account's phone number becomes the
 * push alias and delivery is resumed; switching accounts stops delivery for the previous one by
 * clearing its push tags.
 */
public class MyJPushInit {

    private static final String TAG = "MyJPushInit";
    private static volatile MyJPushInit sInstance;
    /** Sequence numbers for JPush tag operations, so each request can be told apart. */
    private static int sSequence = 100;

    private String mAlias;

    private MyJPushInit() {
    }

    public static MyJPushInit getInstance() {
        if (sInstance == null) {
            synchronized (MyJPushInit.class) {
                if (sInstance == null) {
                    sInstance = new MyJPushInit();
                }
            }
        }
        return sInstance;
    }

    /**
     * Registers alias (the account's phone number) for pushes and resumes delivery. An empty alias
     * is ignored.
     */
    public void registerPushAlias(Context context, String alias) {
        // The text "null" counts as empty too, just like a null or zero-length alias.
        if (context == null || TextUtils.isEmpty(alias) || "null".equals(alias)) {
            Logger.i(TAG, "alias is empty, not registered");
            return;
        }
        mAlias = alias;
        // The increment and its use sit under one class lock, so concurrent calls never send the
        // same sequence number; the lock also makes the new value visible to other threads, since
        // sSequence is not volatile.
        synchronized (MyJPushInit.class) {
            sSequence++;
            JPushInterface.setAlias(context.getApplicationContext(), sSequence, alias);
        }
        JPushInterface.resumePush(context.getApplicationContext());
        Logger.i(TAG, "push alias registered: " + alias);
    }

    /**
     * Stops push delivery for the account that is signed out: its tags are cleared and the alias
     * forgotten.
     */
    public static void stopJPush(Context context) {
        if (context == null) {
            return;
        }
        // getInstance() creates the singleton if stopJPush runs before any registration; the log
        // then shows a null alias.
        MyJPushInit instance = getInstance();
        synchronized (MyJPushInit.class) {
            sSequence++;
            // Only the tags are cleared here; no alias call is made, and only the local mAlias is
            // dropped.
            JPushInterface.cleanTags(context.getApplicationContext(), sSequence);
        }
        Logger.i(TAG, "push stopped for alias: " + instance.mAlias);
        instance.mAlias = null;
    }
}
