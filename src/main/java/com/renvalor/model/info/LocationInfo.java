/*
 * A mutable latitude and longitude pair; both doubles read 0.0 until their setters run.
 */
package com.renvalor.model.info;

/**
 * 经纬度
 */
public class LocationInfo {

    private double mLat;
    private double mLng;

    public LocationInfo() {
    }

    public double getmLat() {
        return mLat;
    }

    public void setmLat(double mLat) {
        this.mLat = mLat;
    }

    public double getmLng() {
        return mLng;
    }

    public void setmLng(double mLng) {
        this.mLng = mLng;
    }
}
