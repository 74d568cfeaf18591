// Stand-in for Google's User Messaging Platform com.google.android.ump.FormError (UMP is not served
// here): a consent error. The stand-in never fails, so none is reported.
package com.google.android.ump;

public final class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
