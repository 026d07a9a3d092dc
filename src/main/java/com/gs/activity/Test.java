/*
 * Declares sendMessage, whose empty body ignores both of its arguments.
 */
package com.gs.activity;

import android.content.Context;

public class Test {
    public void sendMessage(Context activity, String topClassification) {
    }
}
