/*
 * Hands out increasing 64-bit ids built from the current millisecond, a fixed machine id and a
 * per-millisecond counter; the static lastTimestamp and sequence are read and written only inside
 * the lock on the class.
 */
package com.go.chatlib.util;

/**
 * 64-bit id generator in the snowflake layout: 41 bits of milliseconds since EPOCH, 10 bits of
 * machine id (left at 0 on the phone) and a 12-bit sequence within the same millisecond. The
 * counters are shared by every instance, so ids from different instances in one process never
 * repeat.
 */
public class SnowFlake {

    /**
     * 2019-01-01 00:00:00 UTC.
     */
    private static final long EPOCH = 1546300800000L;
    private static final long SEQUENCE_BITS = 12L;
    private static final long MACHINE_BITS = 10L;
    /**
     * Low 12 bits set, i.e. 4095; TIMESTAMP_SHIFT works out to 22.
     */
    private static final long SEQUENCE_MASK = ~(-1L << SEQUENCE_BITS);
    private static final long MACHINE_SHIFT = SEQUENCE_BITS;
    private static final long TIMESTAMP_SHIFT = SEQUENCE_BITS + MACHINE_BITS;
    private static final long MACHINE_ID = 0L;

    private static long lastTimestamp = -1L;
    private static long sequence = 0L;

    public SnowFlake() {
    }

    /**
     * Ids grow with time. When 4096 ids were already taken in the current millisecond, it waits
     * for the next one. If the clock was set back, the last used millisecond is kept until the
     * clock catches up, so no id is handed out twice.
     */
    public long nextId() {
        synchronized (SnowFlake.class) {
            long now = System.currentTimeMillis();
            if (now < lastTimestamp) {
                now = lastTimestamp;
            }
            if (now == lastTimestamp) {
                // The mask wraps the counter: 4095 + 1 gives 0, which marks the millisecond as
                // used up.
                sequence = (sequence + 1) & SEQUENCE_MASK;
                if (sequence == 0) {
                    while (now <= lastTimestamp) {
                        now = System.currentTimeMillis();
                    }
                }
            } else {
                // A new millisecond restarts the counter at 0.
                sequence = 0L;
            }
            lastTimestamp = now;
            // For example, 5 ms after EPOCH with sequence 3 gives (5 << 22) | 3 = 20971523.
            return ((now - EPOCH) << TIMESTAMP_SHIFT) | (MACHINE_ID << MACHINE_SHIFT) | sequence;
        }
    }
}
