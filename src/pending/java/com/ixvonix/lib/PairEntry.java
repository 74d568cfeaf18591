/*
 * Passes both strings unchanged to the KeyValueEntry constructor.
 */
package com.ixvonix.lib;

public final class PairEntry extends KeyValueEntry {
    public PairEntry(String ly, String value) {
        super(ly, value);
    }
}
