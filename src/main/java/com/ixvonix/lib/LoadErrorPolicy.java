/*
 * Contract for retries. It sets the minimum retry count for each data type and, from an error
 * record holding the IOException and error count, the delay before the next retry.
 */
package com.ixvonix.lib;

import java.io.IOException;

public interface LoadErrorPolicy {

    int getMinimumLoadableRetryCount(int dataType);

    long getRetryDelayMsFor(LoadErrorInfo loadErrorInfo);

    public static final class LoadErrorInfo {
        public final int errorCount;

        public final IOException exception;

        public LoadErrorInfo(IOException exception, int errorCount) {
            this.exception = exception;
            this.errorCount = errorCount;
        }
    }
}
