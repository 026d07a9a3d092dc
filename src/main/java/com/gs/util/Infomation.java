/*
 * Holds location and page-path values in static fields; the singleton instance carries no state of
 * its own.
 */
package com.gs.util;

/**
 * Shared app-wide values: the current location (longitude/latitude, 0 until a fix is stored) that
 * searches and posts send along, and the path of the operating-instructions page.
 */
public class Infomation {

    /**
     * Created eagerly with the class, so getInstance() needs no locking.
     */
    private static final Infomation INSTANCE = new Infomation();

    /**
     * 当前位置经度 / 纬度. Written when a location is known, read by every location-based request.
     */
    public static volatile double p_Longitude;
    public static volatile double p_Latitude;

    /**
     * 操作说明页面: path of the page relative to Constant.URLs.BASE_URL_IMG.
     */
    public static String OPERATING_URL_IMG = "pages/operating.html";

    private Infomation() {
    }

    public static Infomation getInstance() {
        return INSTANCE;
    }
}
