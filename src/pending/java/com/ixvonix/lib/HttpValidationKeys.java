/*
 * Holds two shared constants: a typed attribute key for the expect-success flag, and a logger
 * named after the HTTP call validator.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class HttpValidationKeys {

    @NotNull
    public static final TypedKey<Boolean> expectSuccessKey;

    @NotNull
    public static final Logger3 httpCallValidatorKey = LogProvider.getLogger("io.ktor.client.plugins.HttpCallValidator");

    static {
        expectSuccessKey = new TypedKey<Boolean>("ExpectSuccessAttributeKey");
    }
}
