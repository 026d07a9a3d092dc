// Stand-in for the Mob SDK (not served): the privacy consent switch; nothing is sent here either way.
package com.mob;

public final class MobSDK {
	private MobSDK() {
	}

	public static void submitPolicyGrantResult(boolean granted) {
	}
}
