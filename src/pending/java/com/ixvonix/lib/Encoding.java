/*
 * Value object naming an encoding, whose equality and hashing use only the name. The constructor
 * requires that name to be non-null.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Encoding {

    public final String name;

    public Encoding(@NonNull String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this != obj) {
            return (obj instanceof Encoding) && this.name.equals(((Encoding) obj).name);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal names give equal hash codes, which matches equals; the XOR with a constant does
        // not change that.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    @NonNull
    public final String toString() {
        return Strings.appendAndBuild(FileUtils.newStringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}
