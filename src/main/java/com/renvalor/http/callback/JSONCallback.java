/*
 * Turns a raw HTTP body into a JSONObject after AES-decrypting it, and yields an empty object when
 * the decrypted text is empty.
 */
package com.renvalor.http.callback;

import android.text.TextUtils;

import com.zhy.http.okhttp.callback.Callback;
import com.telnozo.log.log;
import com.telnozo.utils.AESCrypt;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class JSONCallback extends Callback<JSONObject> {
	@Override
	public JSONObject parseNetworkResponse(Response response) throws Exception {
		/*
		 * 接口加密类型传输的数据实体内解密
		 */
		String getstr=AESCrypt.decrypt("", "", response.body().string());
		
		// Decrypted text that is not valid JSON makes the JSONObject constructor throw out of this
		// method.
		log.e("json: " + getstr);
		if(!TextUtils.isEmpty(getstr))
			return new JSONObject(getstr);
		else
		return new JSONObject();
	}
}
