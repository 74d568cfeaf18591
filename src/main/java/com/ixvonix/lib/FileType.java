/*
 * Enumerates two file kinds, each carrying the extension string that toString returns.
 */
package com.ixvonix.lib;

public enum FileType {
    JSON(".json"),

    ZIP(".zip");

    public final String extension;

    FileType(String extension) {
        this.extension = extension;
    }

    @Override
    public final String toString() {
        return extension;
    }
}
