/*
 * Wraps the whole response object in a new MarkPriceCode, keeps it in mProductHallCode for the
 * getter, and returns it. Unlike the other parsers here, it reads no status or msg.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.models.MarkPriceCode;

import org.json.JSONObject;

public class MarketPriceParser implements Parser<MarkPriceCode> {

    private MarkPriceCode mProductHallCode;


    @Override
    public MarkPriceCode parse(JSONObject object) {


        mProductHallCode = new MarkPriceCode(object);

        return mProductHallCode;
    }



    public MarkPriceCode getmProductHallCode() {
        return mProductHallCode;
    }

    public void setmProductHallCode(MarkPriceCode mProductHallCode) {
        this.mProductHallCode = mProductHallCode;
    }
}
