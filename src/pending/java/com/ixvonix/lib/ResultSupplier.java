/*
 * Function0 that passes its stored target to a static method, chosen by mode, and returns that
 * method's result. Both fields are final, so every invoke repeats the same call. A target of the
 * wrong type for its mode fails the cast with ClassCastException.
 */
package com.ixvonix.lib;

import androidx.activity.ComponentActivity;

import com.renlarix.sdk.RenlaRixBannerAd;
import com.renlarix.sdk.mraid.MraidAdRenderer;
import kotlin.jvm.functions.Function0;

public final class ResultSupplier implements Function0 {
    public final int mode;
    public final Object target;

    public ResultSupplier(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Mode 0 expects a ComponentActivity, mode 1 a RenlaRixBannerAd, and any other
                // mode a MraidAdRenderer.
                return ComponentActivity.c((ComponentActivity) this.target);
            case 1:
                return RenlaRixBannerAd.d((RenlaRixBannerAd) this.target);
            default:
                return MraidAdRenderer.f((MraidAdRenderer) this.target);
        }
    }
}
