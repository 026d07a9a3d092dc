/*
 * Payment lookup result whose order info is read as a caller-chosen type.
 */
package com.gs.pay.alipay;

public interface PayInfo {

	<T>  T getOrderInfo(Class<T> clazz);
	
}
