// Stand-in for a minified class of the Singular attribution SDK (not served by any registry); the
// launcher calls it only when BooleanConstants.enableSingular is on (it is off). It does no tracking.
package com.ixvonix.lib;

/** Re-runs link handling of an existing instance; the stand-in has none to run. */
public final class LinkHandlingTask implements Runnable {
    public final SingularInstance instance;

    public LinkHandlingTask(SingularInstance instance) {
        this.instance = instance;
    }

    @Override
    public void run() {
    }
}
