/*
 * Turns a server response into a list of ChatCustomrsInfo, one per object in its "data" array. It
 * also keeps the response's status and msg for callers to read after parse returns. Each parse
 * call replaces the previous list, status and msg.
 */
package com.renvalor.model.models;

import com.renvalor.http.callback.Parser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客服列表: "data" is an array with one object per customer-service account.
 */
public class ChatCustomersCode implements Parser<ArrayList<ChatCustomrsInfo>> {

    private int mStatus;
    private String mMsg;
    private ArrayList<ChatCustomrsInfo> mCustomrsInfos;

    /**
     * A missing or non-array "data" gives an empty list; non-object entries are skipped.
     */
    @Override
    public ArrayList<ChatCustomrsInfo> parse(JSONObject response) {
        mStatus = response.optInt("status");
        mMsg = response.optString("msg");
        // A fresh list on each call keeps results from earlier responses from being appended.
        mCustomrsInfos = new ArrayList<>();
        try {
            // getJSONArray throws before any entry is added, so a caught failure always returns an
            // empty list. The status and msg read above are kept.
            JSONArray jsonArray = response.getJSONArray("data");
            int len = jsonArray.length();
            for (int i = 0; i < len; i++) {
                JSONObject obj = jsonArray.optJSONObject(i);
                if (obj != null) {
                    mCustomrsInfos.add(new ChatCustomrsInfo(obj));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mCustomrsInfos;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getMsg() {
        return mMsg;
    }
}
