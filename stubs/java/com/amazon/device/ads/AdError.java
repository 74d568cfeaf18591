// Stand-in for Amazon Publisher Services' com.amazon.device.ads.AdError (the APS SDK is not served
// here): the error a bid request reports; here every request fails with "no fill".
package com.amazon.device.ads;

public final class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError{" + message + "}";
    }
}
