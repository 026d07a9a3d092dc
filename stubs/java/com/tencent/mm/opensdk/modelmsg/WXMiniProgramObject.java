// Stand-in for the WeChat SDK (not served): a mini-program card; both spellings of the type constants are used by the app.
package com.tencent.mm.opensdk.modelmsg;

public class WXMiniProgramObject implements WXMediaMessage.IMediaObject {
	// 正式版:0，测试版:1，体验版:2
	public static final int MINIPROGRAM_TYPE_RELEASE = 0;
	public static final int MINIPROGRAM_TYPE_TEST = 1;
	public static final int MINIPROGRAM_TYPE_PREVIEW = 2;
	public static final int MINIPTOGRAM_TYPE_RELEASE = MINIPROGRAM_TYPE_RELEASE;
	public static final int MINIPTOGRAM_TYPE_TEST = MINIPROGRAM_TYPE_TEST;
	public static final int MINIPTOGRAM_TYPE_PREVIEW = MINIPROGRAM_TYPE_PREVIEW;

	/** Shown by clients too old for mini programs. */
	public String webpageUrl;
	public int miniprogramType;
	/** The mini program's original id. */
	public String userName;
	public String path;
}
