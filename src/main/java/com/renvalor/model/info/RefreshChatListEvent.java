/*
 * Empty marker type with no fields; an instance carries only its type.
 */
package com.renvalor.model.info;

public class RefreshChatListEvent {
    public RefreshChatListEvent(){
    }
}
