/*
 * Holds one shared JsonOption of five field names, built when the class loads.
 */
package com.ixvonix.lib;

public final class JsonFieldNames2 {
    public static JsonOptions.JsonOption fieldNames = JsonOptions.JsonOption.of("nm", "p", "s", "hd", "d");
}
