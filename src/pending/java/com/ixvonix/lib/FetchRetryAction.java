/*
 * Zero-argument Kotlin lambda that, when invoked, asks the owner's manager to retry the stored
 * request and then returns Unit.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FetchRetryAction extends Lambda implements Function0 {
    public final DownloadScheduler owner;
    public final DownloadDispatcher request;
    public final boolean skipCheck;
    public final boolean allowRetry;


    public FetchRetryAction(DownloadScheduler owner, FetchRequestBuilder request) {
        super(0);
        this.owner = owner;
        this.request = request;
        // Both flags are fixed to false, so every retry passes false for both.
        this.allowRetry = false;
        this.skipCheck = false;
    }

    @Override
    public final Object invoke() {

        this.owner.manager.retry(this.request, this.allowRetry, this.skipCheck);
        return Unit.INSTANCE;
    }
}
