/*
 * A BaseTask built with 1 that also carries a mutable timestamp, 0 until set.
 */
package com.ixvonix.lib;

public class TimestampedTask extends BaseTask {
    public long timestamp;

    public TimestampedTask() {
        super(1);
    }
}
