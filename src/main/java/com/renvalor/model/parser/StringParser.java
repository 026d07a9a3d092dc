/*
 * Parses a response by returning the string under its "data" key, or an empty string when that key
 * is absent.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;

import org.json.JSONObject;

public class StringParser implements Parser<String> {

    @Override
    public String parse(JSONObject jsonObject)  {
        return jsonObject.optString("data");
    }
}
