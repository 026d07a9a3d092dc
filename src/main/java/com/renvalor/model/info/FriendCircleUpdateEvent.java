/*
 * Wraps one FriendCircleContentCode as the payload of an update event; it is fixed at construction
 * and only exposed through a getter.
 */
package com.renvalor.model.info;

import com.gs.beans.FriendCircleContentCode;

public class FriendCircleUpdateEvent {
    // 定义一个事件携带的数据
    private FriendCircleContentCode updatedBean;

    public FriendCircleUpdateEvent(FriendCircleContentCode updatedBean) {
        this.updatedBean = updatedBean;
    }

    public FriendCircleContentCode getUpdatedBean() {
        return updatedBean;
    }
}
