/*
 * Builds the fallback configuration model behind AdLayoutFactory's lazy defaultConfig, passing
 * AdLayoutFactory.controlColor to the q, m and k objects. Each invoke creates new objects; the
 * Lazy wrapper is what keeps a single copy.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultAdSampler extends Lambda implements Function0 {
    public static final DefaultAdSampler INSTANCE = new DefaultAdSampler();

    @Override
    public final Object invoke() {
        long color = AdLayoutFactory.controlColor;
        com.moloco.sdk.internal.ortb.model.j end = com.moloco.sdk.internal.ortb.model.j.End;
        com.moloco.sdk.internal.ortb.model.s timerVertical;
        // The chained assignment puts both the q and the k setting at Top.
        com.moloco.sdk.internal.ortb.model.s muteVertical = timerVertical = com.moloco.sdk.internal.ortb.model.s.Top;
        // The q built here sits at End and Top. The same instance fills both of the first two
        // arguments of l below, so changing it changes both.
        com.moloco.sdk.internal.ortb.model.q timerConfig = new com.moloco.sdk.internal.ortb.model.q(5, 10, 30, end, timerVertical, color, null,
                64, null);
        com.moloco.sdk.internal.ortb.model.j center = com.moloco.sdk.internal.ortb.model.j.Center;
        com.moloco.sdk.internal.ortb.model.s bottom = com.moloco.sdk.internal.ortb.model.s.Bottom;
        // The m object is placed Center and Bottom, the k object Start and Top, and both flags of
        // the a object are false.
        com.moloco.sdk.internal.ortb.model.m indicatorConfig = new com.moloco.sdk.internal.ortb.model.m(0, center, bottom, color, null);
        com.moloco.sdk.internal.ortb.model.j start = com.moloco.sdk.internal.ortb.model.j.Start;
        com.moloco.sdk.internal.ortb.model.k muteConfig = new com.moloco.sdk.internal.ortb.model.k(false, 10, start, muteVertical, color, null,
                null, 96, null);
        com.moloco.sdk.internal.ortb.model.a actionConfig = new com.moloco.sdk.internal.ortb.model.a(false, false, null, 6, null);
        return new com.moloco.sdk.internal.ortb.model.l(timerConfig, timerConfig, indicatorConfig, muteConfig, null, null, true, actionConfig, null, null, 768, null);
    }

    public DefaultAdSampler() {
        super(0);
    }
}
