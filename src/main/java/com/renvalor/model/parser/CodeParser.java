/*
 * Maps the full response onto ModeCode through GsonUtils, logs its data and returns it.
 */
package com.renvalor.model.parser;

import android.util.Log;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.models.ModeCode;
import com.renvalor.utils.GsonUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class CodeParser  implements Parser<ModeCode>, Serializable {


    @Override
    public ModeCode parse(JSONObject response) {
        // The JSONObject is turned back into a string so that GsonUtils can read it.
        ModeCode mModeCode = GsonUtils.parseJSON(response.toString(),ModeCode.class);
        Log.i("CodeParser","data = "+ mModeCode.getData());
        return mModeCode;
    }

}
