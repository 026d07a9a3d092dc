// Stand-in for the Alipay SDK (not served): which Alipay environment payments would go to.
package com.alipay.sdk.app;

public final class EnvUtils {
	public enum EnvEnum {
		ONLINE, SANDBOX
	}

	private static volatile EnvEnum env = EnvEnum.ONLINE;

	private EnvUtils() {
	}

	/**
	 * The choice is only stored here. In the SDK, SANDBOX sends payments to Alipay's test
	 * environment.
	 */
	public static void setEnv(EnvEnum value) {
		env = value == null ? EnvEnum.ONLINE : value;
	}
}
