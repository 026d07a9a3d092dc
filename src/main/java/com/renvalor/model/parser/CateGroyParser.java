/*
 * Reads the reply of a by-name category search into GategoryListInfo2 objects, one per object in
 * the "data" array. parse stores the reply's "status" and "msg" for getStatus and getMsg, so those
 * getters only make sense after it. Every call overwrites the stored values and the list.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.info.GategoryListInfo2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按名称查询的品类列表
 */
public class CateGroyParser implements Parser<ArrayList<GategoryListInfo2>> {

    private int mStatus;
    private String mMsg;
    private ArrayList<GategoryListInfo2> mDates;

    /**
     * "data" is an array with one object per entry. A missing or non-array "data" gives an empty
     * list; entries that are not objects are skipped.
     */
    @Override
    public ArrayList<GategoryListInfo2> parse(JSONObject response) {
        // Missing keys give 0 and "" rather than an exception.
        mStatus = response.optInt("status");
        mMsg = response.optString("msg");
        // Replaced, not cleared, so earlier results held by callers stay as they were.
        mDates = new ArrayList<>();
        try {
            JSONArray jsonArray = response.getJSONArray("data");
            int len = jsonArray.length();
            for (int i = 0; i < len; i++) {
                JSONObject obj = jsonArray.optJSONObject(i);
                if (obj != null) {
                    mDates.add(new GategoryListInfo2(obj));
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
