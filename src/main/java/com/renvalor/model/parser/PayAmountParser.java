/*
 * Turns a fee response into a list of PayAmountInfo, one for each object in the data array, and
 * keeps status and msg for the getters. Every parse call builds and stores a new list, so
 * getPayAmountInfos returns the result of the latest call.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.info.PayAmountInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资费说明
 */

public class PayAmountParser  implements Parser<ArrayList<PayAmountInfo>>{


    private ArrayList<PayAmountInfo> payAmountInfos;
    private int mStatus;                    //返回码
    private String mMsg;

    @Override
    public ArrayList<PayAmountInfo> parse(JSONObject jsonObject) {
        mStatus = jsonObject.optInt("status");
        mMsg = jsonObject.optString("msg");

        // The list is created before the array is read, so a failed read still returns an empty
        // list rather than null.
        payAmountInfos = new ArrayList<>();

        try {


            // Throws when data is missing or not an array; the catch below then leaves the list
            // empty.
            JSONArray jArray = jsonObject.getJSONArray("data");

            if (jArray != null) {
                int len = jArray.length();
                for (int i = 0;i < len;i++) {
                    // Entries that are not objects are skipped. For example, data [ {..}, 5, {..}
                    // ] yields two items.
                    JSONObject ssjo = jArray.optJSONObject(i);
                    if (ssjo != null) {
                        payAmountInfos.add(new PayAmountInfo(ssjo));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return payAmountInfos;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getMsg() {
        return mMsg;
    }


    public ArrayList<PayAmountInfo> getPayAmountInfos() {
        return payAmountInfos;
    }

    public void setPayAmountInfos(ArrayList<PayAmountInfo> payAmountInfos) {
        this.payAmountInfos = payAmountInfos;
    }
}
