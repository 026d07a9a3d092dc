/*
 * Holds one payout account of a user: its id, owner, account text, account type, default flag and
 * payee name. The JSON constructor fills it from a server object. The Parcel constructor restores
 * it from the stream that writeToParcel produces, and both use the same field order.
 */
package com.renvalor.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 收款账号. Only Parcelable: a Serializable too would make putExtra(String, PayAmountInfo)
 * ambiguous. An ArrayList of them still travels through putExtra, since Parcel writes a List
 * element by element.
 */
public class PayAmountInfo implements Parcelable {

    private String mId;
    private String userId;
    private String payAccount;   // 账号
    private int accountType;     // 0 微信, 1 支付宝
    private int type;            // 1 默认账号
    private String payeeName;    // 收款人, the text "null" when unset

    /**
     * Missing keys give "" and 0. A JSON null payeeName arrives as the text "null", which the
     * screens treat as unset.
     */
    public PayAmountInfo(JSONObject obj) {
        // obj must not be null, because there is no guard here. optString turns a numeric id into
        // its decimal text.
        mId = obj.optString("id");
        userId = obj.optString("userId");
        payAccount = obj.optString("payAccount");
        // A numeric string such as "1" is coerced to 1. A missing or non-numeric value gives 0,
        // which the field comment reads as 微信.
        accountType = obj.optInt("accountType");
        type = obj.optInt("type");
        payeeName = obj.optString("payeeName");
    }

    protected PayAmountInfo(Parcel in) {
        mId = in.readString();
        userId = in.readString();
        payAccount = in.readString();
        // The two ints sit between the same strings as in writeToParcel. Reading them in any other
        // position would misalign payeeName.
        accountType = in.readInt();
        type = in.readInt();
        payeeName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(userId);
        dest.writeString(payAccount);
        dest.writeInt(accountType);
        dest.writeInt(type);
        dest.writeString(payeeName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PayAmountInfo> CREATOR = new Creator<PayAmountInfo>() {
        @Override
        public PayAmountInfo createFromParcel(Parcel in) {
            return new PayAmountInfo(in);
        }

        @Override
        public PayAmountInfo[] newArray(int size) {
            return new PayAmountInfo[size];
        }
    };

    public String getId() {
        return mId;
    }

    public String getUserId() {
        return userId;
    }

    public String getPayAccount() {
        return payAccount;
    }

    public int getAccountType() {
        return accountType;
    }

    public int getType() {
        return type;
    }

    public String getPayeeName() {
        return payeeName;
    }
}
