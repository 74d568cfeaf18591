/*
 * A composable button that builds one box carrying size, clip shape, background and click
 * handling, and draws the painter as an icon inside it. Omitted arguments are chosen by the
 * default bitmask i4 and filled from PainterButtonDefaults or MaterialTheme. The resolved values
 * are then captured by a recompose lambda, which re-enters this same function with them and the
 * same mask.
 */
package com.ixvonix.lib;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.IconKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.ripple.PlatformRipple;
import androidx.compose.material.ripple.RippleKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PainterButtonKt {
	@Composable
	@ComposableTarget
	public static final void PainterButton(@NotNull Painter painter, @NotNull Function0<Unit> action,
			@Nullable Modifier modifier, boolean enabled, @Nullable String contentDescription, long tint, long size,
			long iconSize, @Nullable Shape shape, long backgroundColor, @Nullable Composer composer, int i3, int i4) {
        Modifier modifier2;
        boolean enabled2;
        String contentDescription2;
        long tint2;
        int i6;
        long iconSize2;
        Shape shape2;
        long background;
        Object interactionSource;
        Intrinsics.checkNotNullParameter(painter, "painter");
        Intrinsics.checkNotNullParameter(action, "onClick");
        ComposerImpl $composer = composer.t(-2002285559);
        // Bit 4 of i4 marks an omitted modifier. Bits 8 through 512 below do the same for each
        // later optional parameter, in parameter order, and a set bit means the default is used.
        if ((i4 & 4) != 0) {
            modifier2 = Modifier.Companion.b;
        } else {
            modifier2 = modifier;
        }
        if ((i4 & 8) != 0) {
            enabled2 = true;
        } else {
            enabled2 = enabled;
        }
        if ((i4 & 16) != 0) {
            contentDescription2 = null;
        } else {
            contentDescription2 = contentDescription;
        }
        if ((i4 & 32) != 0) {
            // A defaulted tint is read from MaterialTheme, and bits 0x70000 are cleared in i6, the
            // working copy of i3. Those bits feed the icon call's flags, so they reach it as zero.
            tint2 = MaterialTheme.a($composer).f();
            i6 = i3 & -458753;
        } else {
            tint2 = tint;
            i6 = i3;
        }
        if ((i4 & 64) != 0) {
            size = PainterButtonDefaults.defaultSize;
        }
        // The icon size defaults to the button size
        if ((i4 & 128) != 0) {
            // Size is resolved first, so a defaulted icon size follows a defaulted button size
            // too, e.g. with bits 64 and 128 both set, both equal
            // PainterButtonDefaults.defaultSize.
            i6 &= -29360129;
            iconSize2 = size;
        } else {
            iconSize2 = iconSize;
        }
        if ((i4 & 256) != 0) {
            shape2 = PainterButtonDefaults.defaultShape;
        } else {
            shape2 = shape;
        }
        if ((i4 & 512) != 0) {
            background = PainterButtonDefaults.defaultBackground;
        } else {
            background = backgroundColor;
        }
        Function3 composerKey = ComposerKt.a;
        // The outer modifier is built from the caller's modifier, the resolved size, the clip
        // shape and the background, in that order; the click layer is added onto it afterwards.
        Modifier b = BackgroundKt.b(ClipKt.a(SizeKt.o(modifier2, size), shape2), background);
        PlatformRipple ripple = RippleKt.a(true, 0.0f, 0L, $composer, 6, 6);
        $composer.A(-492369756);
        // A new MutableInteractionSource is created only when the value read from the composer
        // equals Composer.Companion.a; otherwise the object read is used as it stands.
        interactionSource = $composer.c0();
        if (interactionSource == Composer.Companion.a) {
            interactionSource = InteractionSourceKt.a();
            $composer.H0(interactionSource);
        }
        $composer.R(false);
        Modifier b2 = ClickableKt.b(b, (MutableInteractionSource) interactionSource, ripple, enabled2, contentDescription2, new Role(0), action);
        BiasAlignment biasAlignment = Alignment.Companion.e;
        $composer.A(733328855);
        MeasurePolicy c = BoxKt.c(biasAlignment, false, $composer);
        $composer.A(-1323940314);
        // The resolved values are copied into finals so that the recompose lambda captures the
        // post-default values rather than the raw arguments.
        final long backgroundColor2 = background;
        final Modifier modifier3 = modifier2;
        final long iconSize4 = iconSize2;
        final String str = contentDescription2;
        final long tint5 = tint2;
        final long size2 = size;
        final boolean z2 = enabled2;
        final Shape shape3 = shape2;
        final int $changed = i3;
        final int flags = i4;
        final Painter painter2 = painter;
        final Function0<Unit> composeNodeFactory2 = action;
        class RecomposeLambda extends Lambda implements Function2 {

            @Override
            public final Object invoke(Object o1, Object o2) {
                Composer composer1 = (Composer) o1;
                ((Number) o2).intValue();
                // This re-enters with the resolved values, i3 with its lowest bit set, and the
                // same i4, so defaulted parameters are resolved the same way again.
                PainterButtonKt.PainterButton(painter2, composeNodeFactory2, modifier3, z2, str, tint5, size2, iconSize4, shape3, backgroundColor2, composer1, $changed | 1, flags);
                return Unit.INSTANCE;
            }

            RecomposeLambda() {
                super(2);
            }
        }
        Density density = (Density) $composer.J(CompositionLocalsKt.e);
        LayoutDirection layoutDirection = (LayoutDirection) $composer.J(CompositionLocalsKt.k);
        ViewConfiguration viewConfiguration = (ViewConfiguration) $composer.J(CompositionLocalsKt.o);
        Function0<ComposeUiNode> factory = ComposeUiNode.Companion.b;
        ComposableLambdaImpl materializer = LayoutKt.a(b2);
        if (!($composer.a instanceof Applier)) {
            ComposablesKt.a();
            throw null;
        }
        $composer.g();
        if ($composer.K) {
            $composer.m(factory);
        } else {
            $composer.d();
        }
        $composer.x = false;
        Updater.b($composer, c, ComposeUiNode.Companion.e);
        Updater.b($composer, density, ComposeUiNode.Companion.d);
        Updater.b($composer, layoutDirection, ComposeUiNode.Companion.f);
        MaterializerOutline.materialize(0, materializer,
                UpdaterOutline.setViewConfiguration($composer, viewConfiguration, ComposeUiNode.Companion.g, $composer),
                $composer, 2058660585, -2137368960);

            // The icon gets a fresh modifier sized only by the icon size, so the caller's
            // modifier, shape and background apply to the outer box alone. Its flags combine two
            // shifted slices of i6 with a constant 8.
            IconKt.a(painter, str, SizeKt.o(Modifier.Companion.b, iconSize4), tint5, $composer, (i6 >> 9 & 112) | 8 | (i6 >> 6 & 7168), 0);
            GroupOutline.endGroups($composer, false, false, true, false);
            $composer.R(false);
            // When the composer returns a scope, the re-entering lambda is stored on it; when it
            // returns none, nothing is stored and the method simply returns.
            RecomposeScopeImpl U = $composer.U();
            if (U == null) {
                return;
            }
            U.d = new RecomposeLambda();
        }

}
