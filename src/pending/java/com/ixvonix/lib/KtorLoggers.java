/*
 * Holds one static logger, obtained at class load from Assertions2.getLogger under the Ktor client
 * default-transformers logger name.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class KtorLoggers {
    private static final String LOGGER_NAME_DEFAULT_TRANSFORMERS = "io.ktor.client.plugins.defaultTransformers";

    @NotNull
    public static final Logger3 defaultTransformersLogger = Assertions2.getLogger(LOGGER_NAME_DEFAULT_TRANSFORMERS);
}
