/*
 * Makes no request itself: getPayInfo logs the orderId and returns whatever the listener supplies.
 * setListener must therefore be called before getPayInfo.
 */
package com.gs.pay.alipay;

import android.util.Log;

import java.io.IOException;

public class PayProxyRepository implements Repository {
	private onListener listener;
	private String mURL;
	private String username;
	private String phone;
	private String mailbox;
	private String cardNum;
	private String payType;
	private String proxyPriceTypeEnum;

	public void setListener(onListener listener) {
		this.listener = listener;
	}

	public PayProxyRepository(String url, String username, String phone, String cardNum, String mailbox,
			String proxyPriceTypeEnum,String payType) {
		this.mURL = url;
		this.username = username;
		this.phone = phone;
		this.cardNum = cardNum;
		this.mailbox = mailbox;
		this.payType = payType;
		this.proxyPriceTypeEnum = proxyPriceTypeEnum;
	}

	@Override
	public PayInfo getPayInfo(String orderId) throws IOException {
		Log.i("PayProxyRepository", "orderId == " + orderId);
		// With no listener set, this dereferences null and throws NullPointerException instead of
		// IOException.
		return listener.getNetPayInfo();

	}

	public interface onListener {
		PayInfo getNetPayInfo();
	}

}
