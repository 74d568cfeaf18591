// Stand-in for the PubMatic OpenWrap SDK's com.pubmatic.sdk.common.POBError (PubMatic is not served
// here): the error a failed banner load reports.
package com.pubmatic.sdk.common;

public final class POBError {
    private final int errorCode;
    private final String errorMessage;

    public POBError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
