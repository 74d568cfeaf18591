/*
 * Declares a single-method callback that receives an exception, which may be null.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

public interface ErrorCallback {
    void onError(@Nullable Exception exc);
}
