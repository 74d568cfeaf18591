/*
 * Exception carrying only a message; the two other base-constructor arguments are passed as null.
 */
package com.ixvonix.lib;

public final class ParsingException extends ExceptionBase {
    private static final long serialVersionUID = 123;

    public ParsingException(String msg) {
        super(msg,null, null);
    }


}
