// Stand-in for the WeChat SDK (not served): the command type numbers that responses carry.
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {
	public static final int COMMAND_PAY_BY_WX = 5;

	private ConstantsAPI() {
	}
}
