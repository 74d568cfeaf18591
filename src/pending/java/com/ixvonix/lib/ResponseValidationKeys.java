/*
 * Holds two shared constants: an attribute key named ValidateMark with a Unit value, and a logger
 * created by Assertions2.createLogger under the default response validation name.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;

public final class ResponseValidationKeys {
    @NotNull
    public static final AttributeKey<Unit> validateMarkKey = new AttributeKey<>("ValidateMark");

    @NotNull
    public static final Logger3 defaultValidationKey = Assertions2.createLogger("io.ktor.client.plugins.DefaultResponseValidation");
}
