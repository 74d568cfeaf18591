/*
 * Client response error whose message names the request's method and URL, the response status and
 * the cached response text in quotes. The message is built once in the constructor and returned
 * unchanged by getMessage.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class InvalidResponseException extends ClientResponseException {
    @NotNull
    public final String message;

    /**
     * Both arguments are checked for null once the base class has them.
     */
    public InvalidResponseException(@NotNull ClientResponse response, @NotNull String cachedResponseText) {
        super(response, cachedResponseText);
        Intrinsics.checkNotNullParameter(response, "response");
        Intrinsics.checkNotNullParameter(cachedResponseText, "cachedResponseText");
        message = "Client request(" + response.getCall().getRequest().getMethod().value + ' ' + response.getCall().getRequest().getUrl() + ") invalid: " + response.getStatus() + ". Text: \"" + cachedResponseText + '\"';
    }


    @Override
    @NotNull
    public final String getMessage() {
        return message;
    }
}
