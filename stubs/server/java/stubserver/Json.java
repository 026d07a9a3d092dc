// Replacement backend (stand-in for the app's server): small helpers for building ordered JSON answers.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

public final class Json {
	private Json() {
	}

	/** An ordered object from key/value pairs: {@code obj("id", 1, "name", "x")}. */
	public static JSONObject obj(Object... keyValues) {
		JSONObject o = new JSONObject(true);
		for (int i = 0; i + 1 < keyValues.length; i += 2) {
			o.put(String.valueOf(keyValues[i]), keyValues[i + 1]);
		}
		return o;
	}

	public static JSONArray arr() {
		return new JSONArray();
	}

	/** A page {"total":n,"rows":[...]}. */
	public static JSONObject page(int total, JSONArray rows) {
		return obj("total", total, "rows", rows);
	}

	/** Serialises with explicit nulls and without fastjson's "$ref" back-references. */
	public static String write(Object value) {
		return JSON.toJSONString(value, SerializerFeature.WriteMapNullValue,
				SerializerFeature.DisableCircularReferenceDetect);
	}
}
