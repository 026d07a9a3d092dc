/*
 * Shared values for the chat library: a mutable static HeadIcon, a log tag, a platform code,
 * message content-type codes 0 to 5, chat item side and send-state codes, and message kind codes.
 */
package com.go.chatlib.util;

public class Constants {

    /**
     * Not final, so any code can assign it; it is null until something does.
     */
    public static String HeadIcon;

    //log tag
    public static final String TAG = "rance";

    public static final String PLATFORM_TYPE = "2";

    public static final int CONTENT_TYEPE_WORD = 0;
    public static final int CONTENT_TYEPE_IMG = 1;
    public static final int CONTENT_TYEPE_RECOD = 2;
    public static final int CONTENT_TYEPE_VIDEO = 3;
    public static final int CONTENT_TYEPE_COMMODITYLINK = 4;
    public static final int CONTENT_TYEPE_WXMP = 5;


    public static final int CHAT_ITEM_TYPE_LEFT = 1;
    public static final int CHAT_ITEM_TYPE_RIGHT = 2;


    /**
     * The send-state codes 3, 4 and 5 do not overlap the side codes 1 and 2.
     */
    public static final int CHAT_ITEM_SENDING = 3;

    public static final int CHAT_ITEM_SEND_ERROR = 4;

    public static final int CHAT_ITEM_SEND_SUCCESS = 5;

    public static final int MESSAGE_ONLINE = 1;
    public static final int MESSAGE_HEARTBEAT = 2;
    public static final int MESSAGE_SENDMSG = 5;


    /**
     * Both type constants equal 4, so a comparison against either matches the same messages.
     */
    public static final int MSG_TYPE = 4;
    public static final int MSG_TYPE_SEND = 4;


}
