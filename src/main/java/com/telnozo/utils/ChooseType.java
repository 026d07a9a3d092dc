package com.telnozo.utils;

/**
 * The button that closed a MessageDialog.
 */
public enum ChooseType {
	/** "确定" */
	POSITIVE,
	/** "取消" */
	NEGATIVE,
	/** the third, neutral button */
	NEUTRAL
}
