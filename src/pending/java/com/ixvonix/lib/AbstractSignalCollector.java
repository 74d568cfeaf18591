/*
 * Base for ad loaders that collect signals; its SignalCallbackRunnable delivers a QueryInfoResult
 * to a SignalCollectionListener when run.
 */
package com.ixvonix.lib;

import java.util.Map;

import org.json.JSONObject;

public abstract class AbstractSignalCollector implements AdLoader2 {

    public final class SignalCallbackRunnable implements Runnable {

        public SignalCollectionListener listener;
        public QueryInfoResult result;

        public SignalCallbackRunnable(SignalCollectionListener listener,
                                      QueryInfoResult result) {
            this.listener = listener;
            this.result = result;
        }

        @Override
        public final void run() {
            Map collected = (Map) result.signals;
            // Collected signals win and are sent as one JSON object string; with none, a null
            // error means success with an empty string, otherwise the error is reported as a
            // failure.
            if (collected.size() > 0) {
                final JSONObject signals = new JSONObject(collected);
                listener.onSignalsCollected(signals.toString());
            } else {
                String error = (String) result.error;
                if (error == null) {
                    listener.onSignalsCollected("");
                } else {
                    listener.onSignalsCollectionFailed(error);
                }
            }
        }
    }
}
