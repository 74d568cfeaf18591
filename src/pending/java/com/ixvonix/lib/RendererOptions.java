/*
 * Holds one fixed set of renderer settings, sizes, flags and a factory that builds a View from a
 * Context and RenderParams, all final and set once in the constructor.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred
public final class RendererOptions {
    public final boolean enabled;
    @Nullable
    public final Boolean closeOnComplete;
    public final int widthDp;
    public final int heightDp;
    public final int cornerRadius;
    public final boolean showControls;
    public final boolean autoPlay;
    @NotNull
    public final Function2<Context, RenderParams, View> rendererFactory;

    public RendererOptions(boolean enabled, @Nullable Boolean closeOnComplete, int widthDp, int heightDp, int cornerRadius,
            boolean showControls, boolean autoPlay,
            @NotNull Function2<? super Context, ? super RenderParams, ? extends View> rendererFactory) {
        // A null rendererFactory fails here, before any field is assigned.
        Intrinsics.checkNotNullParameter(rendererFactory, "VastRenderer");
        this.enabled = enabled;
        this.closeOnComplete = closeOnComplete;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        this.cornerRadius = cornerRadius;
        this.showControls = showControls;
        this.autoPlay = autoPlay;
        // The cast narrows the wildcard types to the field's exact type; as an unchecked generic
        // cast, nothing is tested at run time.
        this.rendererFactory = (Function2<Context, RenderParams, View>) rendererFactory;
    }

    /**
     * Enabled, closeOnComplete left null, 5 for width, height and corner radius, controls and
     * autoplay off, and the default renderer.
     */
    public RendererOptions() {
        this(true, null, 5, 5, 5, false, false,
                RendererDefaults.defaultRenderer(null, null, null, null, null, null, null, null, 2047));
    }
}
