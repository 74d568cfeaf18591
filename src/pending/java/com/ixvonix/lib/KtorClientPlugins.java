/*
 * Creates, at class load, a static attribute key named for Ktor's DefaultRequest client plugin.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class KtorClientPlugins {
    @NotNull
    public static final Logger3 defaultRequestKey;

    static {
        defaultRequestKey = AttributeKeys.create("io.ktor.client.plugins.DefaultRequest");
    }
}
