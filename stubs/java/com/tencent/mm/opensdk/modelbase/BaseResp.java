// Stand-in for the WeChat SDK (not served): a response from the WeChat app; this stand-in never makes a successful one.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
	public interface ErrCode {
		int ERR_OK = 0;
		int ERR_COMM = -1;
		int ERR_USER_CANCEL = -2;
	}

	public int errCode;
	public String errStr;

	/** The command this responds to, one of the ConstantsAPI numbers. */
	public abstract int getType();
}
