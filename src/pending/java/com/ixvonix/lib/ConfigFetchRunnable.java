/*
 * Runnable that, when run, calls the client's sendRequest for the fixed path "/config" with the
 * given params, no body and the given callback.
 */
package com.ixvonix.lib;

import java.util.HashMap;
import java.util.Map;

public final class ConfigFetchRunnable implements Runnable {
    public final Map params;
    public final String path;
    public final ApiClient client;
    public final Map body;
    public final SingularApiBase.ResultCallback callback;

    public ConfigFetchRunnable(ApiClient client, HashMap params, ConfigRepository.ConfigCallback callback) {
        this.client = client;
        this.path = "/config";
        this.params = params;
        // The body is always null for this constructor.
        this.body = null;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.client.sendRequest(this.path, this.params, this.body, this.callback);
    }
}
