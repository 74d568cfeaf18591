/*
 * Logs a fixed warning with no throwable whenever a result arrives, and ignores the result itself.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

public final class BreadcrumbsErrorHandler implements ResultCallback6 {
    @Override
    public final void onResult(@Nullable CallbackResult result) {
        DebugLog.instance.warn("Could not register handler for breadcrumbs events.", (Throwable) null);
    }
}
