/*
 * Pairs a string id with an integer version as an immutable Keyed value.
 */
package com.ixvonix.lib;

public final class VersionedKey implements Keyed {

    public final String id;
    public final int version;

    public VersionedKey(String id, int ver) {
        this.id = id;
        this.version = ver;
    }
}
