/*
 * Shared JSON option sets: one for key a, one for four keys.
 */
package com.ixvonix.lib;

public final class KeyConstants {
    public static JsonOptions.JsonOption nameKey = JsonOptions.JsonOption.of("a");
    public static JsonOptions.JsonOption transformKeys = JsonOptions.JsonOption.of("fc", "sc", "sw", "t");
}
