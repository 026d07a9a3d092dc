/*
 * Callback for the picker's confirm and cancel buttons.
 */
package com.renvalor.addresspickerlib;

/**
 * The buttons on top of PickAddressView: confirm with the picked address, or cancel.
 */
public interface PickAddressInterface {

    void onOkClick(String address);

    void onCancelClick();
}
