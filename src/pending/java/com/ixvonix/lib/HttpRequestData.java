/*
 * Holds one HTTP request's url, method, body, client, execution context and attributes, plus the
 * key set of the capability map kept in those attributes. The constructor looks that map up once
 * under Capabilities.KEY and stores its keys, or EmptySet.INSTANCE when no map is present.
 * getRequestAttribute reads the same map again and returns its entry for RequestFeature.KEY, or
 * null when either is absent.
 */
package com.ixvonix.lib;

import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class HttpRequestData {

    @NotNull
    public final HttpUrl url;

    @NotNull
    public final HttpMethod method;

    @NotNull
    public final ConfigProvider body;

    @NotNull
    public final RequestClient client;

    @NotNull
    public final ExecutionContext executionContext;

    @NotNull
    public final Attributes attributes;

    @NotNull
    public final Set<Capability<?>> attributeKeys;

    public HttpRequestData(@NotNull HttpUrl url, @NotNull HttpMethod method, @NotNull ConfigProviderImpl body,
                           @NotNull RequestClient client, @NotNull ExecutionContext executionContext, @NotNull AttributesImpl attributes) {
        // Only method, executionContext and attributes are null-checked; url, body and client are
        // stored as given.
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(executionContext, "executionContext");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        this.url = url;
        this.method = method;
        this.body = body;
        this.client = client;
        this.executionContext = executionContext;
        this.attributes = attributes;
        Map capabilityMap = attributes.b(Capabilities.KEY);
        Set set = capabilityMap != null ? capabilityMap.keySet() : null;
        if (set == null) {
            set = EmptySet.INSTANCE;
        }
        this.attributeKeys = set;
    }

    @Nullable
    public final Object getRequestAttribute() {
        RequestFeature.Key key = RequestFeature.KEY;
        Map capabilityMap = this.attributes.b(Capabilities.KEY);
        if (capabilityMap != null) {
            return capabilityMap.get(key);
        }
        return null;
    }

    @Override
    @NotNull
    public final String toString() {
        // Shows url and method alone, leaving the other fields out.
        StringBuilder sb = new StringBuilder("HttpRequestData(url=");
        sb.append(this.url);
        sb.append(", method=");
        sb.append(this.method);
        sb.append(')');
        return sb.toString();
    }
}
