/*
 * Parser exception subtype that passes the parser and message straight to ParserException, with a
 * fixed serial version.
 */
package com.ixvonix.lib;

public final class LoadException2 extends ParserException {

    private static final long serialVersionUID = 0x01;

    public LoadException2(final JsonParser parser, final String message) {
        super(parser, message);
    }
}
