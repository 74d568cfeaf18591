/*
 * Fetches a remote configuration and hands the parsed result to a listener, retrying on failure.
 * requestConfig builds query parameters from the SDK context and runs the request on a new
 * single-thread executor. A 200 response whose body parses as JSON is delivered through
 * onConfigLoaded, and then the stored "config" counter is reset. Any other response, a parse error
 * or a transport failure goes to scheduleRetry. That method schedules a RetryTask three seconds
 * later while retriesLeft is above zero, and otherwise reports onError.
 */
package com.ixvonix.lib;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigFetcher extends EventQueue {
    public static final AcknowledgeParams logger = new AcknowledgeParams(ConfigFetcher.class.getSimpleName());
    public ConfigRequester requester;

    public ConfigFetcher() {
    }

    public ConfigFetcher(AsyncConfigRequester requester) {
        super();
        this.requester = requester;
    }

    /**
     * Each call creates a new single-thread scheduler. With retriesLeft at 0 nothing is scheduled,
     * and a null listener is simply not told about the error.
     */
    public static void scheduleRetry(ConfigFetcher fetcher, EventQueue.Listener listener, int retriesLeft) {
        fetcher.getClass();
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        if (retriesLeft > 0) {
            scheduler.schedule(new RetryTask(fetcher, listener, retriesLeft), 3000L, TimeUnit.MILLISECONDS);
        } else {
            if (listener != null) {
                listener.onError();
            }
        }
    }

    @Override
    public final void fetchConfig(final EventQueue.Listener listener) {
        // Starts the first request with a budget of 3 retries.
        requestConfig(listener, 3);
    }

    @Override
    public final void onAttribution(com.singular.sdk.internal.a attribution) {
    }

    public final void requestConfig(final EventQueue.Listener listener, final int retriesLeft) {
        HashMap<String, String> params = new HashMap<>();
        AcknowledgeParams clockLogger = Clock.logger;
        String version = SdkContext.instance.params.sdkVersion;
        params.put("sdk", version);

        SdkParams sdkParams = SdkContext.instance.params;
        if (sdkParams != null) {
            params.put("p", sdkParams.platform);
            params.put("n", sdkParams.appName);
            params.put("i", sdkParams.appId);
            params.put("v", sdkParams.appVersion);
        }

        int requestCount = Clock.getCounter(SdkContext.instance.context, "config");
        // rc is sent only once the stored counter exceeds 3; for example, a count of 4 adds "rc" =
        // "4", while counts up to 3 add nothing.
        if (requestCount > 3) {
            params.put("rc", requestCount + "");
        }

        ConfigRequester fetchRequester = requester;
        ConfigRequester.Callback callback = new ConfigRequester.Callback() {
            @Override
            public final void onResponse(int statusCode, String response) {
                // A non-200 status and a null body are both handled like a failure.
                if (statusCode == 200 && response != null) {
                    try {
                        com.singular.sdk.internal.a attribution = com.singular.sdk.internal.a.b(new JSONObject(response));
                        EventQueue.Listener l = listener;
                        if (l != null) {
                            l.onConfigLoaded(attribution);
                        }

                        // The counter is reset only after a successful parse and delivery, so
                        // failed attempts keep it growing.
                        Clock.resetCounter(SdkContext.instance.context, "config");
                    } catch (JSONException e) {
                        logger.logError(Clock.describeException(e));
                        e.getMessage();
                        ConfigFetcher.scheduleRetry(ConfigFetcher.this, listener, retriesLeft);
                    }
                } else {
                    ConfigFetcher.scheduleRetry(ConfigFetcher.this, listener, retriesLeft);
                }
            }

            @Override
            public final void onFailure(String message) {
                ConfigFetcher.scheduleRetry(ConfigFetcher.this, listener, retriesLeft);
            }
        };

        // requester must be an AsyncConfigRequester for this cast to succeed.
        AsyncConfigRequester asyncRequester = (AsyncConfigRequester) fetchRequester;
        Executors.newSingleThreadExecutor().execute(new RequestTask(asyncRequester, params, callback));
    }
}
