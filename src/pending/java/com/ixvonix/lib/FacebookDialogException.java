/*
 * Exception that adds a mutable error code and URL to its message, with toString showing all
 * three.
 */
package com.ixvonix.lib;

public final class FacebookDialogException extends ErrorReportException {
    public static final long serialVersionUID = 1;
    public int errorCode;
    public String url;

    public FacebookDialogException(String message, int errorCode, String url) {
        super(message);
        this.errorCode = errorCode;
        this.url = url;
    }

    @Override
    public final String toString() {
        // For code 4, message "x" and a null url, the result is {FacebookDialogException:
        // errorCode: 4, message: x, url: null}.
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("FacebookDialogException");
        sb.append(": ");
        sb.append("errorCode: ");
        sb.append(this.errorCode);
        sb.append(", message: ");
        sb.append(getMessage());
        sb.append(", url: ");
        sb.append(this.url);
        sb.append("}");
        return sb.toString();
    }
}
