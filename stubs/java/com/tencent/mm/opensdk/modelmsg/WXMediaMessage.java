// Stand-in for the WeChat SDK (not served): a message card (title, description, thumbnail) around one media object.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
	/** The content kind a message carries, e.g. a mini program. */
	public interface IMediaObject {
	}

	public String title;
	public String description;
	public byte[] thumbData;
	public IMediaObject mediaObject;

	public WXMediaMessage(IMediaObject mediaObject) {
		this.mediaObject = mediaObject;
	}
}
