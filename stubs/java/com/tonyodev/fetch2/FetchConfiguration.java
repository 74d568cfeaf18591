// Replaces com.tonyodev.fetch2.FetchConfiguration from Fetch 2 (not served here): the settings of a
// Fetch instance. The app's minified code sets the builder's fields directly, so they are public.
// This replacement uses the namespace, concurrent limit and progress interval; the other settings are
// kept but have no effect (downloads run once, in one piece, on any network).
package com.tonyodev.fetch2;

import android.content.Context;

public final class FetchConfiguration {
    public final Context appContext;
    public final String namespace;
    public final int concurrentLimit;
    public final long progressInterval;

    FetchConfiguration(Builder builder) {
        this.appContext = builder.appContext;
        this.namespace = builder.namespace;
        this.concurrentLimit = builder.concurrentLimit;
        this.progressInterval = builder.progressInterval;
    }

    public static final class Builder {
        public final Context appContext;
        public String namespace = "LibGlobalFetchLib";
        public int concurrentLimit = 1;
        public long progressInterval = 2000L;
        public int maxAutoRetryAttempts;
        public PrioritySort prioritySort = PrioritySort.ASC;
        public boolean retryOnNetworkGain;
        public boolean hashCheckEnabled;
        public boolean loggingEnabled;

        public Builder(Context context) {
            // A null context gives a null appContext here; Fetch's Kotlin builder rejects null.
            this.appContext = context == null ? null : context.getApplicationContext();
        }

        public Builder setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public Builder setDownloadConcurrentLimit(int limit) {
            this.concurrentLimit = limit;
            return this;
        }

        public Builder setProgressReportingInterval(long millis) {
            this.progressInterval = millis;
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(this);
        }
    }
}
