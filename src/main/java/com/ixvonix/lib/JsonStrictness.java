/*
 * Lists three JSON strictness levels: LENIENT, LEGACY_STRICT and STRICT.
 */
package com.ixvonix.lib;

public enum JsonStrictness {
    LENIENT,
    LEGACY_STRICT,
    STRICT;

    private JsonStrictness() {
    }
}
