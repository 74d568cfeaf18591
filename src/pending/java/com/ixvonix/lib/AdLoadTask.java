/*
 * A Runnable that starts loading one ad through its loader. When the loader reports the ad loaded,
 * it files the loader in the host's loadedAds under the request's key.
 */
package com.ixvonix.lib;

public final class AdLoadTask implements Runnable {
    public final ScarAdapterHost adCache;
    public final ScarAdLoader adLoader;
    public final ScarAdRequest adRequest;

    public AdLoadTask(ScarAdapterHost adCache, ScarAdLoader adLoader, ScarAdRequest adRequest) {
        this.adCache = adCache;
        this.adLoader = adLoader;
        this.adRequest = adRequest;
    }

    @Override
    public final void run() {
        // Until this callback runs, nothing is stored, so a load that never reports success leaves
        // loadedAds untouched.
        this.adLoader.load(new LoadListener() {
            @Override
            public final void onAdLoaded() {
                AdLoadTask.this.adCache.loadedAds.put(AdLoadTask.this.adRequest.key, AdLoadTask.this.adLoader);
            }
        });
    }

    /** Told once the ad has loaded. */
    public interface LoadListener {
        void onAdLoaded();
    }
}
