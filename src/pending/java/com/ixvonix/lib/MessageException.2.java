package com.ixvonix.lib;

/**
 * Exception that carries only a message, passed to BaseException.
 */
public final class MessageException extends BaseException
{
    public MessageException(final String s) {
        super(s);
    }
}
