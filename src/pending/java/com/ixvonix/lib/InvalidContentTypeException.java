/*
 * Reports an unreadable content type, putting the offending value into the message and passing
 * code 2003.
 */
package com.ixvonix.lib;

public final class InvalidContentTypeException extends DataReadException {

    public InvalidContentTypeException(String str) {
        super(StringFormat.concat("Invalid content type: ", str), 2003);
    }
}
