/*
 * Value type for an HTTP method name, with equality and hashing both based only on the name
 * string. Two instances built from the same string are therefore interchangeable, for example as
 * map keys. Three constants are exposed as fields, while allMethods holds seven instances in a
 * fixed order.
 */
package com.ixvonix.lib;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Class to represent different HTTP methods like GET, POST, HEAD, etc.
 */
public final class HttpMethod {
    @NotNull
    public final String value;

    // Constructor to create HttpMethod instances
    public HttpMethod(@NotNull String value) {
        this.value = value;
    }

    @Override
    @NotNull
    public final String toString() {
        return HashUtils.appendAndClose(StringBuilderHelper.create("HttpMethod(value="), this.value, ')');
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HttpMethod)) {
            return false;
        } else {
            HttpMethod method = (HttpMethod) other;
            if (!Intrinsics.areEqual(this.value, method.value)) {
                return false;
            }

            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the same field as equals, so equal instances always produce equal hash codes.
        return this.value.hashCode();
    }

    // Predefined HTTP methods using the constructor
    @NotNull
    public static final HttpMethod GET = new HttpMethod("GET");

    @NotNull
    public static final HttpMethod POST = new HttpMethod("POST");

    @NotNull
    public static final HttpMethod HEAD;

    // List of all predefined HTTP methods
    @NotNull
    public static final List<HttpMethod> allMethods;

    static {
        // GET and POST are initialized before this block in textual order, so they are already
        // non-null when the list is built. PUT, PATCH, DELETE and OPTIONS are reachable only
        // through the list.
        HttpMethod put = new HttpMethod("PUT");
        HttpMethod patch = new HttpMethod("PATCH");
        HttpMethod delete = new HttpMethod("DELETE");
        HEAD = new HttpMethod("HEAD");
        allMethods = CollectionsKt.listOf(
                new HttpMethod[]{GET, POST, put, patch, delete, HEAD, new HttpMethod("OPTIONS")}
        );
    }
}
