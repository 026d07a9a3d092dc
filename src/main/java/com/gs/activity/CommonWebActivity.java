/*
 * Declares an empty CommonWebActivity class with no members or behavior.
 */
package com.gs.activity;

public class CommonWebActivity {
}
