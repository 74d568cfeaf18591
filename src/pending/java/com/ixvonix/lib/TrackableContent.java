/*
 * Compose content lambda that takes a caller's Modifier, merges the stored modifier with it, and
 * renders TrackableTextField with the stored title and text-change handler. Rendering is skipped
 * when the change bits and composer.b() call for composer.i() instead. The stored flags are the
 * enclosing call's change bits, remapped before they are passed on.
 */
package com.ixvonix.lib;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TrackableContent extends Lambda implements Function3 {
    public final Modifier modifier;
    public final String title;
    public final Function1<String, Unit> onTextChanged;
    public final int flags;

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        int changed = ((Number) changedArg).intValue();
        Modifier trackableModifier = (Modifier) modifierArg;
        Composer composer = (Composer) composerArg;
        Intrinsics.checkNotNullParameter(trackableModifier, "trackableModifier");
        // Bits 14 hold this argument's change state; when they are unset, they are filled with 4
        // or 2 depending on composer.l.
        if ((changed & 14) == 0) {
            changed |= composer.l(trackableModifier) ? 4 : 2;
        }
        final int $changed = changed;
        // Only when the masked bits equal 18 does composer.b() decide between calling composer.i()
        // and rendering.
        if (($changed & 91) == 18 && composer.b()) {
            composer.i();
        } else {
            final Modifier combined = this.modifier.T(trackableModifier);
            String title = this.title;
            Function1<String, Unit> onTextChanged = this.onTextChanged;
            final int dirty = this.flags;
            // Bits 112 pass through unchanged, while the bits shifted down by 3 are kept within
            // 896. For example, flags 1072 give 48 | 128 = 176.
            TrackableTextField.render(combined, title, onTextChanged, composer, (dirty & 112) | (dirty >> 3 & 896), 0);
        }
        return Unit.INSTANCE;
    }

    public TrackableContent(Modifier modifier, String title, Function1<? super String, Unit> onTextChanged, int flags) {
        super(3);
        this.modifier = modifier;
        this.title = title;
        this.onTextChanged = (Function1<String, Unit>) onTextChanged;
        this.flags = flags;
    }
}
