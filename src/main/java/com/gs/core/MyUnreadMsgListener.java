/*
 * Callback that delivers the total count of unread messages.
 */
package com.gs.core;

public interface MyUnreadMsgListener {

    //获取未读取消息的条数
    void onAllUnreadMsg(int count);
}
