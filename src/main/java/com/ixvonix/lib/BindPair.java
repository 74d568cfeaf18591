/*
 * Mutable pair of long values, an input and an output, whose toString reads "BindPair binding
 * input X to output Y".
 */
package com.ixvonix.lib;

public final class BindPair {
    public long input;
    public long output;

    @Override
    public String toString() {
        StringBuilder sb = StringHelper.newBuilder("BindPair binding input ");
        sb.append(this.input);
        sb.append(" to output ");
        sb.append(this.output);
        return sb.toString();
    }
}
