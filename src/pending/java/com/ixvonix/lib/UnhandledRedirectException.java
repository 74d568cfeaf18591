/*
 * Builds one fixed error message from the request's method and URL, the response status code and
 * the given response text, stores it, and returns it from getMessage.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Failure for a redirect response that was not followed. The message is built once, in the
 * constructor.
 */
public final class UnhandledRedirectException extends HttpFailureException {
    public final @NotNull String message;

    public UnhandledRedirectException(final @NotNull ApiResponse response, final @NotNull String cachedResponseText) {
        super(response, cachedResponseText);
        Intrinsics.checkNotNullParameter(response, "response");
        Intrinsics.checkNotNullParameter(cachedResponseText, "cachedResponseText");
        // For example, a GET answered with status 302 and text moved gives: Unhandled redirect:
        // GET, the URL, then ". Status: 302. Text: "moved"".
        this.message = FileUtils.newStringBuilder("Unhandled redirect: ").append(response.request().httpRequest().getMethod().value).append(' ')
                .append(response.request().httpRequest().getUrl()).append(". Status: ").append(response.statusCode()).append(". Text: \"")
                .append(cachedResponseText).append('"').toString();
    }

    @NotNull
    @Override
    public final String getMessage() {
        // Returns the stored field instead of any message held by the superclass.
        return this.message;
    }
}
