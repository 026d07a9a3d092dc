/*
 * Returns true only when the integer "status" is 200; a missing status reads as 0 and gives false.
 */
package com.renvalor.http.callback;

import java.io.Serializable;

import org.json.JSONObject;

public class BoolParser implements Parser<Boolean>, Serializable {
	@Override
	public Boolean parse(JSONObject response) {
		boolean state = response.optInt("status") == 200;
		
		return state;
	}

}
