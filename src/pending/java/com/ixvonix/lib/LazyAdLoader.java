/*
 * Defers building a network ad loader until get is called, choosing the loader kind from the type
 * code fixed at construction.
 */
package com.ixvonix.lib;

import io.bidmachine.NetworkAdUnit;
import io.bidmachine.ads.networks.gam.GAMLoader;
import io.bidmachine.utils.lazy.LazyValue;

public final class LazyAdLoader implements LazyValue {
    public final int loaderType;
    public final NetworkAdUnit adUnit;

    public LazyAdLoader(NetworkAdUnit adUnit, int loaderType) {
        this.loaderType = loaderType;
        this.adUnit = adUnit;
    }

    /**
     * Builds a new loader from the stored ad unit on every call; this method keeps no result
     * itself.
     */
    @Override
    public final Object get() {
        // Type 0 uses the GAM loader; any other type uses the alternative loader.
        switch (loaderType) {
            case 0:
                return GAMLoader.a(adUnit);
            default:
                return AdUnitLoaderFactory.create(adUnit);
        }
    }
}
