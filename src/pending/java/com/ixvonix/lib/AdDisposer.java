package com.ixvonix.lib;

import com.renlarix.sdk.RenlaRixOmniAd;
import com.renlarix.sdk.mraid.MraidAdRenderer;
import kotlin.jvm.functions.Function0;

/**
 * Runs the disposal call for one of two ad types. kind 0 means the target must be a
 * RenlaRixOmniAd, any other value means an MraidAdRenderer.
 */
public final class AdDisposer implements Function0 {

    public final int kind;

    public final Object target;

    public AdDisposer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                RenlaRixOmniAd it = (RenlaRixOmniAd) target;
                return RenlaRixOmniAd.b(it);
            }
            default: {
                MraidAdRenderer it = (MraidAdRenderer) target;
                return MraidAdRenderer.d(it);
            }
        }
    }

}
