/*
 * Three constants naming how a full buffer is handled; no behaviour is attached here.
 */
package com.ixvonix.lib;

public enum BufferOverflow {
        SUSPEND, DROP_OLDEST, DROP_LATEST
}
