/*
 * Keeps the local state of HttpRedirect.Plugin.handleCall across suspension points as a Kotlin
 * coroutine continuation. That state covers the request builder, client, call, redirect location,
 * request, response and new URLs, and whether the method is preserved.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.ktor.client.plugins.HttpRedirect$Plugin", f = "HttpRedirect.kt", l = 113, m = "handleCall")
public final class HttpRedirectHandleCallContinuation extends ContinuationImpl {
    public HttpRedirect.Plugin pluginConfig;
    public RedirectRequestBuilder requestBuilder;
    public Object result;
    public final HttpRedirect.Plugin pluginInstance;

    public RedirectClient client;
    public HttpClient2 call;

    public RedirectCall redirectCall;
    public String redirectLocation;
    public ParserState requestUrl;
    public ParserState responseUrl;
    public ParserState newUrl;
    public boolean preserveMethod;
    public int resultIndex;

    public HttpRedirectHandleCallContinuation(HttpRedirect.Plugin plugin, Continuation<? super HttpRedirectHandleCallContinuation> continuation) {
        super((Continuation) continuation);
        this.pluginInstance = plugin;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Stores the value or failure that the suspension resumed with, for handleCall to read.
        this.result = obj;
        // Setting the sign bit marks this continuation as resumed, so handleCall reuses it and its
        // saved fields instead of creating a new one.
        this.resultIndex |= Integer.MIN_VALUE;
        return ((HttpRedirect.Plugin) null).handleCall(this.pluginInstance, null, null, null, false, null, this);
    }
}
