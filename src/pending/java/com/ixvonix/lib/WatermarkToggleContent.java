/*
 * Five-argument composable body taking a BoxScope receiver, a boolean, an onClick callback, the
 * Composer and an int. It folds the int with one composer query per argument into i, may skip
 * drawing, and otherwise passes the boolean, a modifier built from the box scope and a
 * ComposableButtonContent made from i and onClick to CrossfadeKt.b.
 */
package com.ixvonix.lib;

import androidx.compose.animation.CrossfadeKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WatermarkToggleContent extends Lambda implements Function5 {

    public static final WatermarkToggleContent INSTANCE = new WatermarkToggleContent();

    public WatermarkToggleContent() {
        super(5);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        BoxScope boxScope = (BoxScope) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        Function0 function0 = (Function0) obj3;
        Composer composer = (Composer) obj4;
        int intValue = ((Number) obj5).intValue();
        Intrinsics.checkNotNullParameter(boxScope, "$this$null");
        Intrinsics.checkNotNullParameter(function0, "onClick");
        int i;
        // Each of the three checks adds bits only when the caller left that group of bits zero;
        // with intValue 0 and every query true, i becomes 4 | 32 | 256 = 292.
        if ((intValue & 14) == 0) {
            i = (composer.l(boxScope) ? 4 : 2) | intValue;
        } else {
            i = intValue;
        }
        if ((intValue & 112) == 0) {
            i |= composer.n(booleanValue) ? 32 : 16;
        }
        if ((intValue & 896) == 0) {
            i |= composer.l(function0) ? 256 : 128;
        }
        // Skip when no input changed and the composer allows skipping.
        if ((i & 5851) == 1170 && composer.b()) {
            composer.i();
        } else {
            ThreeArgFunction composerOp = ComposerKt.a;
            Modifier modifier = PaddingKt.e(boxScope.a(Modifier.Companion.b, Alignment.Companion.h), 4);
            // The flags argument shifts i right by three, masks with 14 and ORs 3072; for i = 292
            // that is 36 & 14 = 4, giving 3076.
            CrossfadeKt.b(booleanValue, modifier, null, ComposableLambdaKt.b(composer, 170935244, new ComposableButtonContent(i, function0)), composer, i >> 3 & 14 | 3072, 4);
        }
        return Unit.INSTANCE;
    }
}
