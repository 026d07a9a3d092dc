// Stand-in for the WeChat SDK (not served): a request handed to IWXAPI.sendReq.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
	/** Chosen by the caller to pair the later response with this request. */
	public String transaction;
}
