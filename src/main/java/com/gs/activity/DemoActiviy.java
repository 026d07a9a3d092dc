/*
 * Shows the demo layout. setCustomDensity rescales display density so the screen width equals 360
 * dp, for both the application and the given activity. Its first call saves the original density
 * and scaled density in static fields and registers a callback that refreshes the scaled density
 * when the font scale changes. Each call then derives new values from the current pixel width and
 * writes them into both DisplayMetrics objects.
 */
package com.gs.activity;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import com.renvalor.nc.R;
import com.gs.base.BaseActivity;

public class DemoActiviy extends BaseActivity {

    /**
     * Original density; zero means setCustomDensity has not yet saved it.
     */
    private static float sNoncompatDensisy;
    /**
     * Original scaled density, which carries the user's font scale; it is refreshed on
     * configuration changes.
     */
    private static float sNoncompatScaledDensity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demo);

    }


    /*用于 Demo->Activty 中，像素适配*/
    private static void setCustomDensity(Activity activity, final Application application) {
        final DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();
        Log.i("DemoActivity","宽的像素 ==== "+appDisplayMetrics.widthPixels);
        Log.i("DemoActivity","高的像素 ==== "+appDisplayMetrics.heightPixels);
        // True only on the first call, so the originals are saved and the callback registered
        // once.
        if (sNoncompatDensisy == 0) {
            sNoncompatDensisy = appDisplayMetrics.density;
            sNoncompatScaledDensity = appDisplayMetrics.scaledDensity;

            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    // Re-reads the scaled density after a font-size change, so the ratio used
                    // below follows the user's setting.
                    if (newConfig != null && newConfig.fontScale > 0) {
                        sNoncompatScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {
                }
            });
        }

        // A width of 1080 px gives 1080 / 360 = 3.0. With an original density of 2.0 and scaled
        // density of 2.2, the ratio is 1.1, so text uses 3.3.
        final float targetDensity = appDisplayMetrics.widthPixels / 360f;
        final float targetScaledDensity = targetDensity * (sNoncompatScaledDensity / sNoncompatDensisy);
        // 160 dpi is Android's baseline, where 1 dp equals 1 px, so density 3.0 maps to 480 dpi.
        final int targetDensityDpi = (int) (160 * targetDensity);

        Log.i("DemoActivity","appDisplaymetrics.density ==== "+appDisplayMetrics.density);
        Log.i("DemoActivity","targetDensity ==== "+targetDensity);
        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.scaledDensity = targetScaledDensity;
        appDisplayMetrics.densityDpi = targetDensityDpi;

        // The activity's resources have their own DisplayMetrics, so they are updated too.
        final DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
    }
}
