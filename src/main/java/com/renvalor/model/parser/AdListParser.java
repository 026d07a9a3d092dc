/*
 * Turns an advertisement-list reply into ADItemCode objects, one per object in the "data" array.
 * Call parse first: it also keeps the reply's "status" and "msg", which getStatus and getMsg
 * return afterwards. Each call replaces both values and the list.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.models.ADItemCode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告列表
 */
public class AdListParser implements Parser<List<ADItemCode>> {

    private int mStatus;
    private String mMsg;
    private ArrayList<ADItemCode> mDates;

    /**
     * "data" is an array with one object per entry. A missing or non-array "data" gives an empty
     * list; entries that are not objects are skipped.
     */
    @Override
    public List<ADItemCode> parse(JSONObject response) {
        // optInt gives 0 and optString gives "" for an absent key, so these two reads never throw.
        mStatus = response.optInt("status");
        mMsg = response.optString("msg");
        // A fresh list on every call, so a list handed out by an earlier parse is not changed by a
        // later one.
        mDates = new ArrayList<>();
        try {
            JSONArray jsonArray = response.getJSONArray("data");
            int len = jsonArray.length();
            for (int i = 0; i < len; i++) {
                JSONObject obj = jsonArray.optJSONObject(i);
                if (obj != null) {
                    mDates.add(new ADItemCode(obj));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mDates;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getMsg() {
        return mMsg;
    }
}
