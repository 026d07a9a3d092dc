/*
 * Parses a product detail response: status and msg are kept for the getters, and the data object
 * is wrapped in a ProductDetailsInfo that parse returns and that getDate returns afterwards.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.info.ProductDetailsInfo;

import org.json.JSONObject;

/**
 * 产品详情
 */

public class ProductDetailsParser implements Parser<ProductDetailsInfo>{

    private int mStatus;                    //返回码
    private String mMsg;
    private ProductDetailsInfo mDate;



    @Override
    public ProductDetailsInfo parse(JSONObject jsonObject) {
        mStatus = jsonObject.optInt("status");
        mMsg = jsonObject.optString("msg");

        // optJSONObject passes null on when data is absent or not an object, and no check is made
        // before the constructor call.
        mDate = new ProductDetailsInfo(jsonObject.optJSONObject("data"));

        return mDate;
    }


    public int getStatus() {
        return mStatus;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }

    public void setMsg(String msg) {
        this.mMsg = msg;
    }

    /**
     * Returns the value from the last parse or setDate call, whichever came later.
     */
    public ProductDetailsInfo getDate() {
        return mDate;
    }

    public void setDate(ProductDetailsInfo date) {
        this.mDate = date;
    }
}
