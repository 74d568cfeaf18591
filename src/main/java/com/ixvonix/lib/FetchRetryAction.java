package com.ixvonix.lib;

public final class FetchRetryAction extends FunctionBase implements ComposeNodeFactory {
    public final DownloadScheduler owner;
    public final DownloadDispatcher request;
    public final boolean skipCheck;
    public final boolean allowRetry;


    /**
     * Both flags are fixed at false, so retry always receives false, false.
     */
    public FetchRetryAction(DownloadScheduler owner, FetchRequestBuilder request) {
        super(0);
        this.owner = owner;
        this.request = request;
        this.allowRetry = false;
        this.skipCheck = false;
    }

    @Override
    public final Object invoke() {

        this.owner.manager.retry(this.request, this.allowRetry, this.skipCheck);
        // Returns Unit, as a no-argument function value.
        return Unit.INSTANCE;
    }
}
