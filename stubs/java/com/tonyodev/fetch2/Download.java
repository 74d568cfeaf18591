// Replaces com.tonyodev.fetch2.Download from Fetch 2 (not served here): a read-only view of one
// download. The one-letter methods are the shrinker's names for getters that the app's code calls.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Extras;

import java.util.Map;

public interface Download {
    int getId();

    String getNamespace();

    String getUrl();

    String getFile();

    int getGroup();

    /** Priority code as written on the request. */
    int getPriority();

    Map<String, String> getHeaders();

    long getDownloaded();

    /** Size in bytes, or -1 while unknown. */
    long getTotal();

    Status getStatus();

    Error getError();

    /** Network type code as written on the request. */
    int getNetworkType();

    /** 0 to 100, or -1 while the size is unknown. */
    int getProgress();

    long getCreated();

    String getTag();

    long getIdentifier();

    Extras getExtras();

    /**
     * These are fixed values here; in Fetch they report what was set on the request.
     */
    default int getEnqueueAction() {
        return 0;
    }

    default boolean getDownloadOnEnqueue() {
        return true;
    }

    default int getAutoRetryMaxAttempts() {
        return 0;
    }

    default int getAutoRetryAttempts() {
        return 0;
    }

    default String e0() {
        return getFile();
    }

    default int d0() {
        return getGroup();
    }

    default int A0() {
        return getPriority();
    }

    default long b0() {
        return getDownloaded();
    }

    default int Z0() {
        return getNetworkType();
    }

    default int F0() {
        return getEnqueueAction();
    }

    default boolean c0() {
        return getDownloadOnEnqueue();
    }

    default int c1() {
        return getAutoRetryMaxAttempts();
    }

    default int Y0() {
        return getAutoRetryAttempts();
    }
}
