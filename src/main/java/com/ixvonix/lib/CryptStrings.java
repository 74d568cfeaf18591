package com.ixvonix.lib;

import kotlin.Pair;

/*
 * Part of the encrypted picture package (content_crypt). The encrypted package format is hidden;
 * this build reads only the plain content.zip, so nothing is decoded here.
 */
public final class CryptStrings {
    /**
     * The single shared instance; the constructor is private.
     */
    public static final CryptStrings INSTANCE = new CryptStrings();

    private CryptStrings() {
    }

    /** The file signature of an encrypted package: none, so no file is taken for one. */
    public static String magic() {
        return null;
    }

    /** Decodes nothing: both parts are null. */
    public static Pair<Object, Object> decode(String first, String second, CryptStrings owner) {
        // The arguments are ignored.
        return new Pair<>(null, null);
    }
}
