package com.ixvonix.lib;

/*
 * Part of the encrypted picture package (content_crypt). The encrypted package format is hidden;
 * this build reads only the plain content.zip, so nothing is decoded here.
 */
public final class ArchiveHeader {
    /** The header put in front of an archive body; empty bytes here. */
    public static final byte[] PREFIX = new byte[6];

    /**
     * Not instantiable; only the static PREFIX is used.
     */
    private ArchiveHeader() {
    }
}
