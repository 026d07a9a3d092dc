// Stand-in for the myhttputils library (not served): the outcome of a request, reported on the main thread.
package com.hdl.myhttputils;

public interface CommCallback<T> {
	/** The response body, parsed into the bean class given to MyHttpUtils. */
	void onSucess(T data);

	void onFailed(String error);
}
