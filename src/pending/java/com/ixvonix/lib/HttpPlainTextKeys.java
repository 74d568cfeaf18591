/*
 * Holds one Logger3 created at class load from a fixed name.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class HttpPlainTextKeys {
    @NotNull
    public static final Logger3 PLUGIN_KEY = Assertions2.createLogger("io.ktor.client.plugins.HttpPlainText");

}
