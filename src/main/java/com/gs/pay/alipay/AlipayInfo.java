/*
 * A plain bean for the Alipay order reply, plus the PayInfo lookup of its order string.
 */
package com.gs.pay.alipay;

import com.alibaba.fastjson.JSONObject;

/**
 * Server reply to an Alipay order request: {"status":200,"msg":"…","data":{"orderInfo":"…"}}.
 * Filled field by field by PayRepository or by fastjson from the whole reply. orderInfo is the
 * signed order string handed to the Alipay SDK.
 */
public class AlipayInfo implements PayInfo {

	/**
	 * Pay treats any value other than 200 as no order.
	 */
	private int status;
	private String msg;
	private JSONObject data;

	public AlipayInfo() {
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public JSONObject getData() {
		return data;
	}

	public void setData(JSONObject data) {
		this.data = data;
	}

	/**
	 * The "orderInfo" entry of data as clazz (String.class for the order string); null when there
	 * is no data.
	 */
	@Override
	public <T> T getOrderInfo(Class<T> clazz) {
		if (data == null) {
			return null;
		}
		// fastjson converts the entry to clazz; a missing "orderInfo" key gives null, which Pay
		// then treats like an empty string.
		return data.getObject("orderInfo", clazz);
	}
}
