/*
 * Turns a button's position and measured size from layout coordinates into dp and reports the
 * resulting config to onChanged. The button type is carried over unchanged from buttonState. Only
 * a config with positive width and height that differs from the stored one is passed on.
 */
package com.ixvonix.lib;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.unit.IntSize;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ButtonPositionListener extends Lambda implements Function1<LayoutCoordinates, Unit> {

    public final ButtonLayout.Model.Config buttonState;

    public final Function1<ButtonLayout.Model.Config, Unit> onChanged;

    @Override
    public Unit invoke(LayoutCoordinates layoutCoordinates) {
        LayoutCoordinates coordinates = layoutCoordinates;
        Intrinsics.checkNotNullParameter(coordinates, "it");
        ButtonLayout.Model.Config.ButtonType buttonType = this.buttonState.type;
        Intrinsics.checkNotNullParameter(buttonType, "buttonType");
        // Each offset component is truncated to whole pixels before conversion to dp.
        float x = DpConverter.pxToDp((int) Offset.c(LayoutCoordinatesKt.e(coordinates)));
        float y = DpConverter.pxToDp((int) Offset.d(LayoutCoordinatesKt.e(coordinates)));
        ButtonLayout.Model.Position position = new ButtonLayout.Model.Position(x, y);
        // Height and width both come from the same packed size value, and each is converted to dp
        // separately.
        float height = DpConverter.pxToDp(IntSize.b(coordinates.a()));
        // the width sits in the upper 32 bits of the packed size
        float width = DpConverter.pxToDp((int) (coordinates.a() >> 32));
        ButtonLayout.Model.Size size = new ButtonLayout.Model.Size(width, height);
        ButtonLayout.Model.Config config = new ButtonLayout.Model.Config(buttonType, position, size);
        ButtonLayout.Model.Size configSize = config.size;
        // Zero-sized results are skipped. The equality check against buttonState stops a callback
        // carrying the same values from invoking onChanged again.
        if (configSize.height > 0.0F && configSize.width > 0.0F && !Intrinsics.areEqual(config, this.buttonState)) {
            this.onChanged.invoke(config);
        }
        return Unit.INSTANCE;
    }

    public ButtonPositionListener(ButtonLayout.Model.Config button, Function1<? super ButtonLayout.Model.Config, Unit> callback4) {
        super(1);
        this.buttonState = button;
        this.onChanged = (Function1<ButtonLayout.Model.Config, Unit>) callback4;
    }
}
