/*
 * A checked exception whose message names the Content-Type string that could not be parsed.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class ContentTypeException extends Exception {
    public ContentTypeException(@NotNull String contentType) {
        super(MessageFormatter.format("Bad Content-Type format: ", contentType));
    }
}
