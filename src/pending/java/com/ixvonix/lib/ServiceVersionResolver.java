/*
 * Resolves the authentication component's service version on the calling thread, stores it on the
 * component, then posts the callback to the main thread.
 */
package com.ixvonix.lib;

import org.json.JSONObject;

public final class ServiceVersionResolver implements Runnable {
    public final IgniteAuthenticationComponent component;

    public final VersionResolvedCallback callback;

    public ServiceVersionResolver(IgniteAuthenticationComponent component, VersionResolvedCallback callback) {
        this.component = component;
        this.callback = callback;
    }

    @Override
    public final void run() {
        IgniteAuthenticationComponent authComponent = this.component;
        IgniteServiceVersion serviceVersion;
        // Breaking out of the labeled block skips the fallback, so a parsed version is kept; a
        // disabled component or any exception while fetching or parsing reaches the fallback
        // instead.
        resolve: {
            if (authComponent.isEnabled()) {
                try {
                    String versionJson = authComponent.service.version();
                    serviceVersion = CoroutineBuilders.parseServiceVersion(new JSONObject(versionJson));
                    break resolve;
                } catch (Exception ex) {
                    ErrorReporter.report(ErrorCode.ONE_DT_GENERAL_ERROR, (Throwable) ex);
                    AppLogger.warn("%s: resolveIgniteServiceVersion : unable to resolve version : %s", "IgniteAuthenticationComponent", ex.toString());
                }
            }
            // fallback when the service is unavailable or its version could not be parsed
            serviceVersion = new IgniteServiceVersion(false, "");
        }
        // The version is stored before posting, so the callback, which runs later on the main
        // thread, sees the resolved value.
        authComponent.serviceVersion = serviceVersion;
        MainThread.handler.post(this.callback);
    }
}
