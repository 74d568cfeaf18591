/*
 * A single-method contract that turns a LabelValue into the String shown for it.
 */
package com.ixvonix.lib;

public interface LabelFormatter {
    String format(LabelValue value);
}
