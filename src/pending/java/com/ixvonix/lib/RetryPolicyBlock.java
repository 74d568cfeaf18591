/*
 * Configures a retry plugin: up to 10 retries with a delay, retrying on exceptions and on server
 * errors, and rewriting each retried request through a RequestModifier built from the source
 * downloader.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RetryPolicyBlock extends Lambda implements Function1 {
    public final LegacyMediaDownloader source;

    @Override public final Object invoke(Object receiver) {
        RetryPlugin.Configuration builder = (RetryPlugin.Configuration) receiver;
        Intrinsics.checkNotNullParameter(builder, "$this$retry");
        // The later setting steps each write 10 to maxRetries again, so the limit ends at 10
        // whichever of them runs last.
        builder.maxRetries = 10;
        builder.setDelay(true, RetryDelayBlock.INSTANCE);
        ExceptionRetryCondition policy = new ExceptionRetryCondition(true);
        builder.maxRetries = 10;
        builder.shouldRetryOnException = policy;
        ServerErrorRetryCondition block = ServerErrorRetryCondition.INSTANCE;
        Intrinsics.checkNotNullParameter(block, "block");
        builder.maxRetries = 10;
        builder.shouldRetry = block;
        builder.modifyRequest = new RequestModifier(this.source);
        return Unit.INSTANCE;
    }

    public RetryPolicyBlock(LegacyMediaDownloader source) {
        super(1);
        this.source = source;
    }
}
