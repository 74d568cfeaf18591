/*
 * Exception that keeps a FacebookRequestError alongside the message it passes to
 * ErrorReportException. toString ignores that message and prints fixed-labelled fields of the
 * stored error inside braces; a null error makes it throw NullPointerException.
 */
package com.ixvonix.lib;

import com.facebook.FacebookRequestError;

public final class FacebookServiceException extends ErrorReportException {
    private static final long serialVersionUID = 1L;

    public final FacebookRequestError requestError;

    public FacebookServiceException(FacebookRequestError requestError, String errorMessage) {
        super(errorMessage);
        this.requestError = requestError;
    }

    @Override
    public String toString() {
        return "{FacebookServiceException: " +
                "httpResponseCode: " + requestError.b +
                ", facebookErrorCode: " + requestError.c +
                ", facebookErrorType: " + requestError.f +
                ", message: " + requestError.c() +
                "}";
    }
}
