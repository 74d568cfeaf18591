/*
 * Declares a factory that turns AdRequestSource options into AdRequestParams.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public interface AdRequestFactory2<T extends PlaceholderHolder2> {
    @NotNull
    AdRequestParams create(@NotNull AdRequestSource.Options options);
}
