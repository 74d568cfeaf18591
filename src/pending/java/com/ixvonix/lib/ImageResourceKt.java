/*
 * Composable that draws one image content item through AsyncImageLoader.image, passing its URL
 * and, via SizeKt.p, the modifier with its width and height. It builds a change mask from the
 * caller's flags. Drawing is skipped when the mask matches and composerImpl.b() returns true. It
 * also registers itself to run again with the same arguments.
 */
package com.ixvonix.lib;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.Modifier;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ImageResourceKt {

    @Composable
    public static final void ImageResource(@NotNull Content.ImageContent imageContent, @Nullable Modifier modifier, @Nullable Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Modifier modifier2;
        Intrinsics.checkNotNullParameter(imageContent, "imageResource");
        ComposerImpl composerImpl = composer.t(1666152349);
        // Bit 1 of defaults marks the image argument with 6; otherwise, when changed carries
        // nothing under mask 14, composerImpl.l picks 4 or 2.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composerImpl.l(imageContent) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
            modifier2 = modifier;
        } else if ((changed & 112) == 0) {
            modifier2 = modifier;
            dirty |= composerImpl.l(modifier2) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        // Worked case: with changed 0, defaults 2 and l false, dirty is 2 | 48 = 50, and 50 & 91 =
        // 18, so the else branch runs if b() is true. With l true, dirty is 52, 52 & 91 = 16, and
        // the image is drawn.
        if (!((dirty & 91) == 18 && composerImpl.b())) {
            if ((defaults & 2) != 0) {
                // The default modifier is substituted only on the drawing path, after the mask was
                // built from the caller's value.
                modifier2 = Modifier.Companion.b;
            }
            Function3 composerKey = ComposerKt.a;
            AsyncImageLoader.image(imageContent.imageUrl, null, SizeKt.p(modifier2, imageContent.width, imageContent.height), null, null, null, null, 0.0f, null, 0, composerImpl, 48, 1016);
        } else {
            composerImpl.i();
        }
        // Captured as final so the re-run lambda reuses the modifier chosen above, including the
        // default one.
        final Modifier modifier3 = modifier2;
        RecomposeScopeImpl scope = composerImpl.U();
        if (scope != null) {
            // re-runs this composable with the same arguments on recomposition
            scope.d = new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    Composer composer1 = (Composer) obj;
                    ((Number) obj2).intValue();
                    ImageResourceKt.ImageResource(imageContent, modifier3, composer1, changed | 1, defaults);
                    return Unit.INSTANCE;
                }
            };
        }
    }
}
