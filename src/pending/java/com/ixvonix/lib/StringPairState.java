/*
 * Adds no behaviour to StringPair; the constructor passes both strings straight to its superclass.
 */
package com.ixvonix.lib;

public final class StringPairState extends StringPair {
    public StringPairState(String str, String str2) {
        super(str, str2);
    }
}
