package com.ixvonix.lib;

import java.io.InputStream;

/*
 * Part of the encrypted picture package (content_crypt). The encrypted package format is hidden;
 * this build reads only the plain content.zip, so nothing is decoded here.
 */
public final class EncryptedArchive {
    /** The archive's table of entries: empty, as nothing is opened. */
    public static final class Model {
        /**
         * Zero entries, so any loop over the table does nothing.
         */
        public final ArchiveEntry[] entries = new ArchiveEntry[0];
    }

    public final Model model = new Model();

    /**
     * The source and password are not kept and nothing is read.
     */
    public EncryptedArchive(ByteArraySource source, char[] password) {
    }

    /** No entry can be read. */
    public InputStream getInputStream(ArchiveEntry entry) {
        // Null for every entry, so a caller reading a stream must expect null.
        return null;
    }
}
