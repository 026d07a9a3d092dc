package com.gs.enums;

/**
 * There are only three values, so ordinal() runs from 0 to 2.
 */
public enum TranslationState {

    START,   //开始位置
    CENTER, //中间位置
    END; //结束位置
}
