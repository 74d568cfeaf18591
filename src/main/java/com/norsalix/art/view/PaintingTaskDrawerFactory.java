/*
 * Decoder factory for TiledScaleImageView. Each create call returns either a tile provider or a
 * tile renderer, both wrapping the same PaintingRenderer. The choice is made by
 * PaintingTaskView.shouldUseTileProvider for the stored context.
 */
package com.norsalix.art.view;

import android.content.Context;

import com.ixvonix.lib.PaintingRenderer;
import com.ixvonix.lib.TiledScaleImageView;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class PaintingTaskDrawerFactory implements TiledScaleImageView.DecoderFactory {

    @NotNull
    public final Context context;
    @NotNull
    public final PaintingRenderer taskDrawingFacility;

    public PaintingTaskDrawerFactory(@NotNull Context context, @NotNull PaintingRenderer taskDrawingFacility) {
        Intrinsics.checkNotNullParameter(taskDrawingFacility, "taskDrawingFacility");
        this.context = context;
        this.taskDrawingFacility = taskDrawingFacility;
    }

    @Override
    public final Object create() {
        // The check runs on every call, so each new decoder follows the answer at the time it is
        // created.
        return PaintingTaskView.shouldUseTileProvider(context) ? new PaintingTileProvider(this.taskDrawingFacility) : new PaintingTileRenderer(this.taskDrawingFacility);
    }
}
