// Stand-in for ShareSDK (not served): hands out platforms whose clients are not installed.
package cn.sharesdk.framework;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public final class ShareSDK {
	private ShareSDK() {
	}

	/** Never null: an unknown name gets a platform that fails like the others. */
	public static Platform getPlatform(String name) {
		if (Wechat.NAME.equals(name)) {
			return new Wechat();
		}
		if (WechatMoments.NAME.equals(name)) {
			return new WechatMoments();
		}
		return new Platform(name);
	}
}
