/*
 * Builds an EvaluateCode from a response's "data" object. The response's "status" and "msg" stay
 * on the parser and are exposed through getters for the caller to inspect.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.models.EvaluateCode;

import org.json.JSONException;
import org.json.JSONObject;

public class EvaluateParser implements Parser<EvaluateCode> {


    protected EvaluateCode mDates;
    private int mStatus;
    private String mMsg;

    /**
     * 解析评论数据
     */

    @Override
    public EvaluateCode parse(JSONObject response) {

        // The opt getters give defaults for absent keys, so reading these two never throws.
        mStatus = response.optInt("status");
        mMsg = response.optString("msg");

        try {
            // getJSONObject throws when "data" is absent or not an object. Since the catch only
            // prints, mDates is returned unchanged, which is null until some call succeeds.
            JSONObject jsonObject = response.getJSONObject("data");
            mDates = new EvaluateCode(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mDates;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        this.mMsg = msg;
    }
}
