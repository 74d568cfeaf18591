/*
 * Holds the suspended state of BidTokenApiImpl.fetchBidTokenWork: the instance, the resumed value
 * and a label. On resumption, invokeSuspend stores the value, flags the label and calls the static
 * method again with this object as its continuation.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.moloco.sdk.internal.services.bidtoken.BidTokenApiImpl", f = "BidTokenApi.kt", l = {165, 166}, m = "fetchBidTokenWork")
public final class FetchBidTokenWorkContinuation extends ContinuationImpl {
    public BidTokenApiImpl L$0;
    public Object result;
    public int label;
    public final BidTokenApiImpl this$0;

    public FetchBidTokenWorkContinuation(BidTokenApiImpl impl, Continuation<? super FetchBidTokenWorkContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = impl;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // The resumed value is kept here so that fetchBidTokenWork, which receives this object,
        // can read it.
        this.result = obj;
        // Setting the sign bit marks a resumption, so fetchBidTokenWork continues from label
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return BidTokenApiImpl.fetchBidTokenWork(this.this$0, null, this);
    }
}
