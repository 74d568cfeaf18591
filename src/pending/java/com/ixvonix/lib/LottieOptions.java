/*
 * Shared JsonTokenReader field-name set for the four keys nm, ind, ks and hd.
 */
package com.ixvonix.lib;

public final class LottieOptions {
    public static JsonTokenReader.FieldNames options = JsonTokenReader.FieldNames.create("nm", "ind", "ks", "hd");
}
