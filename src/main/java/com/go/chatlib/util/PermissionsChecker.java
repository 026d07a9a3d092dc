/*
 * Checks runtime permissions. judgePermissions returns true as soon as any given permission is
 * denied, and false when all are granted or none are passed.
 */
package com.go.chatlib.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionsChecker {
    public Context mContext;

    public PermissionsChecker(Context context) {
        // Keeps the application context so the checker holds no reference to an activity.
        mContext = context.getApplicationContext();
    }

    public boolean judgePermissions(String... permissions) {
        for (String p : permissions
        ) {
            if (deniedPermission(p))
                return true;
        }
        return false;
    }

    private boolean deniedPermission(String permissions) {
        return ContextCompat.checkSelfPermission(mContext, permissions) == PackageManager.PERMISSION_DENIED;
    }
}
