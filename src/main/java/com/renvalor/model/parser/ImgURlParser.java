/*
 * Records status and msg from the response, then builds a new ImgeUrl from the whole object and
 * returns it without keeping a reference.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.models.ImgeUrl;

import org.json.JSONObject;

public class ImgURlParser implements Parser<ImgeUrl> {

    private int mStatus;
    private String mMsg;


    @Override
    public ImgeUrl parse(JSONObject object) {


        mStatus = object.optInt("status");
        mMsg = object.optString("msg");
        ImgeUrl imgeUrl = new ImgeUrl(object);

        return imgeUrl;
    }
}
