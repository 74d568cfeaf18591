/*
 * Compose lambda that builds a close button from a style object, or returns null when hidden is
 * true. Size, alignment, padding, background, text size and tint are all taken from style values.
 * The icon comes from a drawable resource, sized as 0.45 of the button size, and is passed into
 * closeButton. Both branches reach the closing composer call, so the composer sees the same start
 * and end calls either way.
 */
package com.ixvonix.lib;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.DpKt;
import androidx.compose.ui.unit.DpSize;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PaintingButtonComposable extends Lambda implements Function2 {
    public final boolean hidden;
    public final com.moloco.sdk.internal.ortb.model.q style;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $this$composed = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Matched by the I() call below on both the hidden and the visible path, so nothing may
        // return between them.
        $this$composed.A(-1175084787);
        ComposeFunction3 composeTrace = ComposerKt.a;

        ComposableLambdaImpl rememberComposableLambda;
        if (this.hidden) {
            rememberComposableLambda = null;
        } else {
            float size = this.style.c();
            // The same value is used for width and height, so the button is square.
            long buttonSize = DpKt.b(size, size);
            BiasAlignment buttonAlignment = CloseButtonDefaults.alignment(this.style.i(), this.style.m());
            float padding = this.style.k();
            PaddingValuesImpl buttonPadding = new PaddingValuesImpl(padding, padding, padding, padding);
            long buttonBackground = this.style.g();
            // Built from the same style value as the button size.
            long textSize = TextUnitKt.b(this.style.c());
            // An unspecified text size throws here instead of being halved.
            if (TextUnitKt.c(textSize)) {
                throw new IllegalArgumentException("Cannot perform operation for Unspecified type.");
            }
            // halfTextSize is textSize divided by 2, so a style value of 24 gives 12.
            long halfTextSize = TextUnitKt.d(TextUnit.c(textSize) / 2, textSize & 1095216660480L);
            Painter closePainter = PainterResources_androidKt.a(drawable.moloco_close, $this$composed);
            // Scales buttonSize by 0.45, so the icon stays proportional to the button.
            long iconSize = DpSize.c(0.45f, buttonSize);
            // Falls back to the default tint when the style has no color
            Color tint = this.style.a();
            // The icon is built first, then wrapped by closeButton; that result becomes the
            // lambda's return value.
            rememberComposableLambda = CloseButtonKt.closeButton(buttonAlignment, buttonPadding, buttonBackground, buttonSize, halfTextSize, CloseButtonKt.closeIcon(closePainter, iconSize, tint != null ? tint.a : CloseButtonDefaults.defaultTint, $this$composed, 4), $this$composed, 196608, 128);
        }

        $this$composed.I();

        // Null when hidden, so callers must handle the case of no button.
        return rememberComposableLambda;
    }

    public PaintingButtonComposable(com.moloco.sdk.internal.ortb.model.q style, boolean hidden) {
        super(2);
        this.hidden = hidden;
        this.style = style;
    }
}
