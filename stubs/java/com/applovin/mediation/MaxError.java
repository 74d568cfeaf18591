// Stand-in for the AppLovin MAX SDK's com.applovin.mediation.MaxError (AppLovin is not served here):
// the error handed to onAdLoadFailed; here it is always "no fill" (code 204).
package com.applovin.mediation;

public final class MaxError {
    public static final int NO_FILL = 204;

    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "MaxError{code=" + code + ", message=\"" + message + "\"}";
    }
}
