/*
 * Retry policy for load errors: parser, file-not-found, cleartext-not-permitted and
 * unexpected-loader errors, and any cause chain holding a DataSourceException with reason 2008,
 * get -9223372036854775807; other errors wait one second more per earlier error, capped at five
 * seconds. dataType 7 requires at least six retries, others three.
 */
package com.ixvonix.lib;

import java.io.FileNotFoundException;

public final class RetryPolicy implements LoadErrorRetryPolicy {

    @Override
    public final long getRetryDelayMs(LoadErrorRetryPolicy.LoadErrorInfo loadErrorInfo) {
        Throwable cause = loadErrorInfo.exception;
        if (!(cause instanceof ParserException) && !(cause instanceof FileNotFoundException)
                && !(cause instanceof CleartextNotPermittedException)
                && !(cause instanceof Loader.UnexpectedLoaderException)) {
            // Walk the cause chain looking for a data source error with reason 2008
            boolean matchesDataSourceReason = false;
            while (cause != null) {
                if (cause instanceof DataSourceException && ((DataSourceException) cause).reason == 2008) {
                    matchesDataSourceReason = true;
                    break;
                }
                cause = cause.getCause();
            }
            if (!matchesDataSourceReason) {
                // Example: errorCount 1 gives 0 ms, 3 gives 2000 ms, 8 gives min(7000, 5000) =
                // 5000 ms.
                return Math.min((loadErrorInfo.errorCount - 1) * 1000, 5000);
            }
        }
        return -9223372036854775807L;
    }

    @Override
    public final int getMinimumLoadableRetryCount(int dataType) {
        return dataType == 7 ? 6 : 3;
    }
}
