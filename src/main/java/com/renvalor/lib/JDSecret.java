/*
 * Gives static access to a native library named JDSecret, which is loaded once when the class is
 * first initialized; every method here is implemented in native code, so its behavior cannot be
 * seen from Java.
 */
package com.renvalor.lib;

import android.content.Context;

public class JDSecret {

    static {
        // Because the load sits in a static block, the first touch of any member triggers it, and
        // a missing library makes class initialization fail with UnsatisfiedLinkError.
        System.loadLibrary("JDSecret");
    }

    public native static void init(String certString);

    public native static void enableVal();

    public native static void systemInit();

    public native static int checkSignatures(Context context);

    public native static String getSSLCert(Context context);

    public native static long getTimeInterval(long time);

    public native static String getSecretKey(Context context);

    public native static String getSecretIv(Context context);

    public native static String getSecret(Context context,String ssl);
}
