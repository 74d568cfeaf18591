/*
 * Receives a map of section bitmaps from an RxJava Single and installs it into the shared
 * renderer's cache, storing the subscription in the renderer's pdfJob field as soon as it starts.
 */
package com.ixvonix.lib;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class MapObserver implements SingleObserver {
    public final PaintingRenderer state;

    public MapObserver(final PaintingRenderer state) {
        this.state = state;
    }

    @Override
    public final void onSubscribe(@NotNull final Disposable d) {
        Intrinsics.checkNotNullParameter(d, "d");
        this.state.pdfJob = d;
    }

    @Override
    public final void onSuccess(final Object o) {
        final Map map = (Map) o;
        Intrinsics.checkNotNullParameter(map, "map");
        // recycleCache runs before putAll, so it only sees the old entries; on error nothing is
        // touched and the old cache stays in place.
        this.state.recycleCache();
        this.state.sectionBitmapCache.putAll(map);
    }

    @Override
    public final void onError(@NotNull final Throwable t) {
    }
}
