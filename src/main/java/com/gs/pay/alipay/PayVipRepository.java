/*
 * Delegates payment lookup to a listener: getPayInfo logs the orderId and returns the listener's
 * result. Call setListener first, or it throws NullPointerException.
 */
package com.gs.pay.alipay;

import android.util.Log;

import java.io.IOException;

public class PayVipRepository implements Repository {
	private onListener listener;
	private String payType;

	public void setListener(onListener listener) {
		this.listener = listener;
	}

	public PayVipRepository(String url,String payType) {
		this.payType = payType;
	}

	@Override
	public PayInfo getPayInfo(String orderId) throws IOException {
		Log.i("PayVipRepository", "orderId == " + orderId);
		return listener.getNetPayInfo();
	}

	public interface onListener {
		PayInfo getNetPayInfo();
	}

}
