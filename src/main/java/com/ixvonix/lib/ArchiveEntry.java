package com.ixvonix.lib;

/*
 * Part of the encrypted picture package (content_crypt). The encrypted package format is hidden;
 * this build reads only the plain content.zip, so nothing is decoded here.
 */
public final class ArchiveEntry {
    /**
     * Plain public fields that start unset: name null, size 0.
     */
    public String name;
    public long size;
}
