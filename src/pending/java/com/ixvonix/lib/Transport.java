/*
 * Resolves a response factory for a key; callers must handle a null result.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

public interface Transport {
    @Nullable
    ResponseFactory get(String key);
}
