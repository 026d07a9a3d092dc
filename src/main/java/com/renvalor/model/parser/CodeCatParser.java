/*
 * Maps the whole response onto ModeCodeCat through GsonUtils and logs the data the result holds.
 */
package com.renvalor.model.parser;

import android.util.Log;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.models.ModeCodeCat;
import com.renvalor.utils.GsonUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class CodeCatParser  implements Parser<ModeCodeCat>, Serializable {


    @Override
    public ModeCodeCat parse(JSONObject response) {

        // toString turns the org.json tree back into text so that GsonUtils can read it.
        ModeCodeCat mModeCode = GsonUtils.parseJSON(response.toString(),ModeCodeCat.class);

        Log.i("ModeCodeCat","data = "+ mModeCode.getData());
        return mModeCode;
    }


}
