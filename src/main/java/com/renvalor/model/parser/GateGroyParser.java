/*
 * Parses a response by recording its status and msg, then building a GategoryInfo from the whole
 * object rather than from a nested data field. The result is returned and also kept for getData.
 * All three values reflect only the latest parse.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.info.GategoryInfo;

import org.json.JSONObject;

public class GateGroyParser implements Parser<GategoryInfo> {

    private int mStatus;
    private String mMsg;
    private GategoryInfo data;


    @Override
    public GategoryInfo parse(JSONObject object) {


        mStatus = object.optInt("status");
        mMsg = object.optString("msg");

       data = new GategoryInfo(object);

        return data;
    }



    public int getStatus() {
        return mStatus;
    }

    public String getMsg() {
        return mMsg;
    }

    public GategoryInfo getData() {
        return data;
    }


}
