/*
 * A fixed, ordered set of five JSON key names, built once for a JsonReader.
 */
package com.ixvonix.lib;

public final class JsonKeys {
    public static JsonReader.Options names = JsonReader.Options.of("nm", "p", "s", "r", "hd");
}
