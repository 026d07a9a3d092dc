/*
 * Contract for fetching payment info by order id. Network errors propagate as IOException.
 */
package com.gs.pay.alipay;

import java.io.IOException;

public interface Repository {

	PayInfo getPayInfo(String orderId) throws IOException;
	
}
