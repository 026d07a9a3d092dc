/*
 * Reads the response's "data" field as a boolean. It gives false when the field is missing or
 * can't be read as one.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;

import org.json.JSONObject;

public class BooleanDateParser implements Parser<Boolean> {

    @Override
    public Boolean parse(JSONObject response) {

        return response.optBoolean("data");
    }


}
