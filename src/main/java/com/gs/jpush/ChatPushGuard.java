/*
 * Shares the time of the last chat push across threads, so the web-socket side can check it before
 * it shows a notification.
 */
package com.gs.jpush;

import android.os.SystemClock;

/**
 * Chat messages can arrive twice: as a JPush notification and over the chat web socket. The push
 * side records each chat push here; the web socket shows its own notification only when no chat
 * push came in during the last few seconds, so one message gives one notification.
 */
public class ChatPushGuard {

    /** How long a chat push suppresses the web socket's notification. */
    private static final long WINDOW_MS = 5000;

    /** elapsedRealtime of the last chat push; 0 while none has arrived. */
    private static volatile long sLastJPushChatTime;

    private ChatPushGuard() {
    }

    /**
     * Called by the push receiver when a chat message arrives through JPush.
     */
    public static void recordJPushChat() {
        sLastJPushChatTime = SystemClock.elapsedRealtime();
    }

    public static boolean hasRecentJPushChat() {
        long last = sLastJPushChatTime;
        // Example: a push at elapsedRealtime 10000 and a check at 14000 give 4000 ≤ 5000, so true;
        // a check at 15001 gives false. elapsedRealtime is not changed by clock adjustments.
        return last != 0 && SystemClock.elapsedRealtime() - last <= WINDOW_MS;
    }
}
