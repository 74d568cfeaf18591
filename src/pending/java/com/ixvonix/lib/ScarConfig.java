package com.ixvonix.lib;

/**
 * The request agent that ScarAdLoader's configValue gives every SCAR ad request.
 */
public final class ScarConfig {
    public final String requestAgent;

    public ScarConfig(String requestAgent) {
        this.requestAgent = requestAgent;
    }
}
