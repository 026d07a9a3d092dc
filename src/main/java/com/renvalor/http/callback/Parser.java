/*
 * Converts a response JSON object into the typed result that OnParserCallback hands to its
 * listener.
 */
package com.renvalor.http.callback;

import org.json.JSONObject;

public interface Parser<T> {
    T parse(JSONObject data);
}
