package com.gs.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide key/value settings kept in one SharedPreferences file.
 */
public class SharedPreferencesManage {

    /** Whether chat messages raise a notification. */
    public static final String IS_SHOW_NOTIFICAITON = "is_show_notification";
    /** Whether the account centre shows the amounts or hides them. */
    public static final String WJR_MONEY_ISSHOW = "wjr_money_isshow";

    private static final String SP_NAME = "jd_sp_manage";

    private static SharedPreferencesManage sInstance;

    private final Context mAppContext;
    private final SharedPreferences mSharedPreferences;

    private SharedPreferencesManage(Context appContext) {
        mAppContext = appContext;
        mSharedPreferences = appContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One instance per application; it is rebuilt when the application context changes.
     */
    public static synchronized SharedPreferencesManage getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sInstance == null || sInstance.mAppContext != appContext) {
            sInstance = new SharedPreferencesManage(appContext);
        }
        return sInstance;
    }

    public void putSPString(String key, String value) {
        mSharedPreferences.edit().putString(key, value).apply();
    }

    public void putSPBoolean(String key, boolean value) {
        mSharedPreferences.edit().putBoolean(key, value).apply();
    }

    public boolean getSPBoolean(String key, boolean defValue) {
        return mSharedPreferences.getBoolean(key, defValue);
    }

    public void putSPInt(String key, int value) {
        mSharedPreferences.edit().putInt(key, value).apply();
    }
}
