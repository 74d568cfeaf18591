/*
 * Carries one mutable text string as a simple parameter holder.
 */
package com.ixvonix.lib;

public final class ConsumeParams {
    public String text;
}
