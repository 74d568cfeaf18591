/*
 * Compose content lambda for a TextButton row. Each invoke either skips the group when Compose
 * reports nothing has changed, or emits a text element with the stored color and text style.
 */
package com.ixvonix.lib;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TextButtonLambda extends Lambda implements Function3 {
    public final ButtonConfig owner;
    public final int flags;
    public final long color;
    public final TextStyle style;

    public TextButtonLambda(ButtonConfig variant, long color, TextStyle textStyle, int i) {
        super(3);
        owner = variant;
        this.color = color;
        style = textStyle;
        flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope rowScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        // Skips only when the changed bits under mask 81 equal 16 and the composer allows
        // skipping; for example, a changed value of 16 or 18 qualifies, but 17 does not.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ((ButtonConfig.Variant) owner).getClass();
            final long color2 = color;
            final TextStyle textStyle = style;
            // (flags >> 9) & 7168 moves bits 19 to 21 of flags into bits 10 to 12 of the changed
            // mask passed on; for example, flags 0x80000 gives 1024.
            TextKt.b(null, null, 0L, color2, null, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 1, null, textStyle,
                    composer, (flags >> 9) & 7168, 3072, 24054);
            throw null;
        }
        return Unit.INSTANCE;
    }
}
