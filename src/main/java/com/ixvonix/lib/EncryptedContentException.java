package com.ixvonix.lib;

import java.io.IOException;

/**
 * Thrown when encrypted content is read without a password.
 */
public final class EncryptedContentException extends IOException {
    public EncryptedContentException(String path) {
        // The path is inserted verbatim; a null path appears as "null".
        super("Cannot read encrypted content from " + path + " without a password.");
    }
}
