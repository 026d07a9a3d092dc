/*
 * Holds a plan's required quantity, its date range and a list of ad configurations, passed between
 * components as a Parcel. It has no JSON constructor, so callers create it empty and fill it
 * through the setters. Until then the strings and the list are null and needNum is 0.
 */
package com.renvalor.model.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvalor.model.info.AdConfigInfo;

import java.util.ArrayList;

/**
 * PlanNeedCode
 * 项      目：RenvaLor.
 */
public class PlanNeedCode implements Parcelable {
    /**
     * 订单需要数量
     */
    private int needNum;
    /**
     * 计划起始日期
     */
    private String startDay;
    /**
     * 计划截止日期
     */
    private String endDay;

    public ArrayList<AdConfigInfo> getAdConfigInfos() {
        return adConfigInfos;
    }

    public void setAdConfigInfos(ArrayList<AdConfigInfo> adConfigInfos) {
        this.adConfigInfos = adConfigInfos;
    }

    private ArrayList<AdConfigInfo> adConfigInfos;

    public PlanNeedCode() {
    }

    /**
     * Reads in the order writeToParcel writes. createTypedArrayList rebuilds each element through
     * AdConfigInfo.CREATOR and returns null if a null list was written.
     */
    protected PlanNeedCode(Parcel in) {
        needNum = in.readInt();
        startDay = in.readString();
        endDay = in.readString();
        adConfigInfos = in.createTypedArrayList(AdConfigInfo.CREATOR);
    }

    public static final Creator<PlanNeedCode> CREATOR = new Creator<PlanNeedCode>() {
        @Override
        public PlanNeedCode createFromParcel(Parcel in) {
            return new PlanNeedCode(in);
        }

        @Override
        public PlanNeedCode[] newArray(int size) {
            return new PlanNeedCode[size];
        }
    };

    public int getNeedNum() {
        return needNum;
    }

    public void setNeedNum(int needNum) {
        this.needNum = needNum;
    }

    public String getStartDay() {
        return startDay;
    }

    public void setStartDay(String startDay) {
        this.startDay = startDay;
    }

    public String getEndDay() {
        return endDay;
    }

    public void setEndDay(String endDay) {
        this.endDay = endDay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(needNum);
        dest.writeString(startDay);
        dest.writeString(endDay);
        // writeTypedList accepts a null list and records it as null, so an object never given
        // configurations still round-trips.
        dest.writeTypedList(adConfigInfos);
    }
}
