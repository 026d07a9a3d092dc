/*
 * Reads the boolean "data" field of a response. It returns false when the field is missing or not
 * convertible, or when the response is null, because every exception is swallowed.
 */
package com.renvalor.http.callback;

import java.io.Serializable;

import org.json.JSONObject;

public class BoolDataParser implements Parser<Boolean>, Serializable {
	@Override
	public Boolean parse(JSONObject response) {
		boolean state = false;
		try {

			state = response.getBoolean("data");

		} catch (Exception e) {

		}

		return state;
	}

}
