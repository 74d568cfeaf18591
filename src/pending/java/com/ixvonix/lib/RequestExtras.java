package com.ixvonix.lib;

/**
 * The request agent that ScarAdapterHost's uniqueId gives every request AdRequestFactory3 builds.
 */
public final class RequestExtras {
    public final String requestAgent;

    public RequestExtras(String requestAgent) {
        this.requestAgent = requestAgent;
    }
}
