/*
 * Holds one month's income and expenditure totals, filled from a JSON object and carried across
 * Android Parcels as two doubles written and read in the same order.
 */
package com.renvalor.model.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * FileName: UserMonthBillCode
 * Description:月收支统计数据实体类
 */
public class UserMonthBillCode implements Parcelable {

    /**
     * Factory the framework uses to rebuild instances; its name and static modifier are required
     * by Parcelable.
     */
    public static final Creator<UserMonthBillCode> CREATOR = new Creator<UserMonthBillCode>() {
        @Override
        public UserMonthBillCode createFromParcel(Parcel in) {
            return new UserMonthBillCode(in);
        }

        @Override
        public UserMonthBillCode[] newArray(int size) {
            return new UserMonthBillCode[size];
        }
    };
    /**
     * income : 月收入
     * expenditure : 月支出
     */

    protected double income;
    /**
     * Both totals stay NaN when their JSON key is missing or not numeric, because optDouble
     * returns NaN in that case.
     */
    protected double expenditure;

    public UserMonthBillCode(JSONObject jsonObject) {
        income = jsonObject.optDouble("income");
        expenditure = jsonObject.optDouble("expenditure");
    }

    /**
     * Reads income before expenditure to match writeToParcel; swapping either side swaps the two
     * totals silently.
     */
    protected UserMonthBillCode(Parcel in) {
        income = in.readDouble();
        expenditure = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(income);
        dest.writeDouble(expenditure);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public double getExpenditure() {
        return expenditure;
    }

    public void setExpenditure(double expenditure) {
        this.expenditure = expenditure;
    }
}
