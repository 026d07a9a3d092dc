/*
 * Returns the "not_read_count" field as a string, or an empty string when the field is absent.
 */
package com.renvalor.http.callback;

import org.json.JSONObject;

public class StringNotReadMessageParser implements Parser<String> {
	@Override
	public String parse(JSONObject jsonObj) {
		String count = jsonObj.optString("not_read_count");
		return count;
	}

}
