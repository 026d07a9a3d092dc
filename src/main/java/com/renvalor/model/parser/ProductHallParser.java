/*
 * Parses a product hall response: status and msg are stored for the getters, and the data object
 * becomes a ProductHallCode. parse returns it, and getmProductHallCode keeps it available
 * afterwards.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.models.ProductHallCode;

import org.json.JSONObject;

/**
 * 产品大厅
 */

public class ProductHallParser implements Parser<ProductHallCode> {


    private int mStatus;                    //返回码
    private String mMsg;
    private ProductHallCode mProductHallCode;               //产品大厅





    @Override
    public ProductHallCode parse(JSONObject jsonObject) {
        mStatus = jsonObject.optInt("status");
        mMsg = jsonObject.optString("msg");


        // The data object goes straight to the ProductHallCode constructor, including null when
        // data is absent or not an object.
        mProductHallCode = new ProductHallCode(jsonObject.optJSONObject("data"));


        return mProductHallCode;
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
     * Holds the result of the latest parse, unless setmProductHallCode replaced it later.
     */
    public ProductHallCode getmProductHallCode() {
        return mProductHallCode;
    }

    public void setmProductHallCode(ProductHallCode mProductHallCode) {
        this.mProductHallCode = mProductHallCode;
    }
}
