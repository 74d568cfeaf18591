package com.ixvonix.lib;

/**
 * Exception that carries only a message, passed to BaseException.
 */
public final class MessageBaseException extends BaseException
{
    /**
     * No cause is attached; only the given text reaches the superclass.
     */
    public MessageBaseException(final String s) {
        super(s);
    }
}
