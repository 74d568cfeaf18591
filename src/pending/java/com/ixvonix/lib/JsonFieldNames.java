package com.ixvonix.lib;

/**
 * Short field names read by the token reader; their order sets the index each key matches.
 */
public final class JsonFieldNames {
    public static final JsonTokenReader.KeyOptions FIELD_NAMES = JsonTokenReader.KeyOptions.create("nm", "mm", "hd");
}
