/*
 * Turns any value into an ImageRequest during composition, returning existing requests unchanged
 * and wrapping anything else in a new one.
 */
package com.ixvonix.lib;

import android.content.Context;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ReadOnlyComposable;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.unit.Constraints;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.functions.Function3;

public final class ComposeWrapper {
    public static final int STABILITY = 0;
    /**
     * Constraints with both given values 0, built once.
     */
    public static final long ZERO_CONSTRAINTS = Constraints.Companion.c(0, 0);

    @Composable
    @ReadOnlyComposable
    @NotNull
    public static final ImageRequest asComposeView(@Nullable Object obj, @Nullable Composer composer) {
        Function3 composerKey = ComposerKt.a;
        // An ImageRequest is returned as it is, so no new object is made for it.
        if (obj instanceof ImageRequest) {
            return (ImageRequest) obj;
        }
        // Any other value, null included, needs a non-null composer to supply the Context; obj is
        // stored in c before the request is produced.
        ImageRequest.a aVar = new ImageRequest.a((Context) composer.J(AndroidCompositionLocals_androidKt.b));
        aVar.c = obj;
        return aVar.a();
    }
}
