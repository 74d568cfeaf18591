/*
 * Static helpers for redirect handling: a set of two HTTP methods, a logger named for the Ktor
 * redirect plugin, and a check of whether a status code matches any of five constants.
 */
package com.ixvonix.lib;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import kotlin.collections.SetsKt;

public final class RedirectStatusChecker {
    @NotNull
    public static final Set<HttpMethod> redirectStatuses = SetsKt.setOf(HttpMethod.b, HttpMethod.d);
    @NotNull
    public static final Logger3 redirectPluginKey = Assertions2.getLogger("io.ktor.client.plugins.HttpRedirect");

    public static final boolean isRedirectStatus(@NotNull HttpStatusCode statusCode) {
        // Compares numeric values, so any HttpStatusCode instance with a matching number counts,
        // not only those constant objects.
        int code = statusCode.value;
        return ((code == HttpStatusCode.g.value || code == HttpStatusCode.h.value) || code == HttpStatusCode.j.value) || code == HttpStatusCode.k.value || code == HttpStatusCode.i.value;
    }
}
