/*
 * Maps the whole response, not only its "data" object, onto UserDetailsCode with Gson, after
 * turning the JSON back into text.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.models.UserDetailsCode;
import com.renvalor.utils.GsonUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class UserDetailsParser implements Parser<UserDetailsCode>, Serializable {

    @Override
    public UserDetailsCode parse(JSONObject jsonObject) {
        return GsonUtils.parseJSON(jsonObject.toString(), UserDetailsCode.class);
    }
}
