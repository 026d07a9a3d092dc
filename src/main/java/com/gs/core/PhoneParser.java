/*
 * Holder for a single phone value string, with a getter and a setter.
 */
package com.gs.core;

public class PhoneParser {

    private String mPhoneValue;
    private String mPhoneNo="phone";

    public String getPhoneValue() {
        return mPhoneValue;
    }

    public void setPhoneValue(String mPhoneValue) {
        this.mPhoneValue = mPhoneValue;
    }
}
