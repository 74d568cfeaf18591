/*
 * Holds a prebuilt JsonReader.Options of three field names, to match names by their position.
 */
package com.ixvonix.lib;

public final class FieldNameOptions {
    public static JsonReader.Options fieldNames = JsonReader.Options.of("nm", "hd", "it");
}
