/*
 * An HttpCall on the given client whose request and response wrap those of originalCall. The
 * response is also given the supplied content channel, and both wrappers take this call as their
 * owner.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceClient extends HttpCall {

    public ServiceClient(@NotNull HttpClient2 httpClient2, @NotNull ByteChannel content, @NotNull HttpCall originalCall) {
        super(httpClient2);
        Intrinsics.checkNotNullParameter(httpClient2, "client");
        // originalCall must already have its request and response, since both are read here.
        this.request = new CallRequest(this, originalCall.getRequest());
        this.response = new CallResponse(this, content, originalCall.getResponse());
    }
}
