package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The callback a month/day banner cell passes to loadBitmap: the cell needs nothing once its
 * preview has loaded, so it ignores the result.
 */
public final class PreviewLoadedCallback implements Function1<Integer, Unit> {
    /**
     * It keeps no state, so one shared instance serves every cell.
     */
    public static final PreviewLoadedCallback INSTANCE = new PreviewLoadedCallback();

    @Override
    public Unit invoke(Integer result) {
        return Unit.INSTANCE;
    }
}
