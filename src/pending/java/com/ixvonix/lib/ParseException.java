/*
 * Parse failure exception that forwards a reason, an ErrorDetails, or a reason with a cause
 * unchanged to BaseException.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

public final class ParseException extends BaseException {
    public ParseException(String reason) {
        super(reason);
    }

    public ParseException(@Nullable ErrorDetails throwable) {
        super(throwable);
    }

    public ParseException(String reason, @Nullable Throwable throwable) {
        super(reason, throwable);
    }
}
