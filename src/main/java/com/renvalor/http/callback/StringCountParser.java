/*
 * Returns the "recommend_count" field as a string, or an empty string when the field is absent.
 */
package com.renvalor.http.callback;

import org.json.JSONObject;

public class StringCountParser implements Parser<String> {
	@Override
	public String parse(JSONObject jsonObj) {
		String count = jsonObj.optString("recommend_count");
		return count;
	}

}
