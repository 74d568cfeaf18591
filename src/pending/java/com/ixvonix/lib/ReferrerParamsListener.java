/*
 * Copies the dt_referrer entry from received parameters into the target SdkContext's referrer
 * field as a string.
 */
package com.ixvonix.lib;

import java.util.HashMap;

public final class ReferrerParamsListener implements ReferrerListener {
    public final SdkContext target;

    public ReferrerParamsListener(SdkContext target) {
        this.target = target;
    }

    @Override
    public final void onParamsReceived(HashMap params) {
        // A null map, or a map without the key, leaves referrer unchanged.
        if (params != null && params.containsKey("dt_referrer")) {
            target.referrer = params.get("dt_referrer").toString();
        }
    }
}
