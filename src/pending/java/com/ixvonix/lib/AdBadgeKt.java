/*
 * Composable that passes a painter from DrawableIds.info_badge and the label "Ad Badge" to
 * IconKt.a, with a click action that hands clickUrl to onClick. The dirty bit field, built from
 * changed, defaults and the composer, decides whether that branch runs. Inside it, the semantics
 * and click lambdas are stored in the composer. They are rebuilt only when l returns true for an
 * input or c0 returns Composer.Companion.a. Afterwards, a restart lambda that re-enters AdBadge
 * with the same arguments is set on the scope returned by U, when there is one.
 */
package com.ixvonix.lib;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdBadgeKt {
    @Composable
    @ComposableTarget
    public static final void AdBadge(@Nullable Modifier modifier, @NotNull String clickUrl, @NotNull Function1<? super String, Unit> onClick, @Nullable Composer composer, int changed, int defaults) {
        // Each parameter owns a three-bit slot in dirty: bits 1–3 for modifier, 4–6 for clickUrl
        // and 7–9 for onClick. A set default bit fills the slot with 6, 48 or 384. Otherwise, if
        // changed leaves the slot empty, the slot gets 4, 32 or 256 when l returns true, and 2, 16
        // or 128 when it returns false.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(clickUrl, "clickUrl");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        ComposerImpl composerImpl = composer.t(1037954372);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composerImpl.l(modifier) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.l(clickUrl) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerImpl.l(onClick) ? 256 : 128;
        }
        // The mask 731 keeps bits 0, 1, 3, 4, 6, 7 and 9, so slot values 2 and 6 both leave 2,
        // while 4 leaves 0. For example, 2|16|128 masks to 146, so the else branch runs if b()
        // returns true. By contrast, 4|16|128 masks to 144 and forces the drawing branch.
        if ((dirty & 731) != 146 || !composerImpl.b()) {
            // When bit 0 of defaults is set, the modifier is replaced with Modifier.Companion.b.
            Modifier modifier2 = (defaults & 1) != 0 ? Modifier.Companion.b : modifier;
            Function3 composerKey = ComposerKt.a;
            composerImpl.A(1157296644);
            boolean labelChanged = composerImpl.l("Ad Badge");
            Object semantics = composerImpl.c0();
            if (labelChanged || semantics == Composer.Companion.a) {
                final class BadgeSemantics extends Lambda implements Function1 {
                    public BadgeSemantics() {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object obj) {
                        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                        Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
                        SemanticsPropertiesKt.g(semanticsPropertyReceiver, "Ad Badge");
                        SemanticsPropertiesKt.j(semanticsPropertyReceiver, "Ad Badge");
                        return Unit.INSTANCE;
                    }
                }
                semantics = new BadgeSemantics();
                composerImpl.H0(semantics);
            }
            composerImpl.R(false);
            Modifier sizedModifier = SizeKt.j(SemanticsModifierKt.b(modifier2, false, (Function1) semantics), 12);
            composerImpl.A(511388516);
            // The non-short-circuit | makes l run on both onClick and clickUrl, even when the
            // first call returns true.
            boolean clickChanged = composerImpl.l(onClick) | composerImpl.l(clickUrl);
            Object clickAction = composerImpl.c0();
            if (clickChanged || clickAction == Composer.Companion.a) {
                final class BadgeClick extends Lambda implements Function0 {
                    public BadgeClick() {
                        super(0);
                    }

                    @Override
                    public final Object invoke() {
                        onClick.invoke(clickUrl);
                        return Unit.INSTANCE;
                    }
                }
                clickAction = new BadgeClick();
                composerImpl.H0(clickAction);
            }
            composerImpl.R(false);
            IconKt.a(PainterResources_androidKt.a(DrawableIds.info_badge, composerImpl), "Ad Badge", CoroutineBuilders.clickable(sizedModifier, (Function0) clickAction), Color.h, composerImpl, 3128, 0);
            // modifier is overwritten with the resolved value, so the restart lambda below
            // captures it rather than the caller's argument.
            modifier = modifier2;
        } else {
            composerImpl.i();
        }
        RecomposeScopeImpl scope = composerImpl.U();
        if (scope != null) {
            Modifier restartModifier = modifier;
            final class BadgeRestart extends Lambda implements Function2 {
                public BadgeRestart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer innerComposer = (Composer) obj;
                    ((Number) obj2).intValue();
                    // Passing changed | 1 sets bit 0, which the 731 mask keeps and 146 lacks, so
                    // the re-entered call always takes the drawing branch.
                    AdBadgeKt.AdBadge(restartModifier, clickUrl, onClick, innerComposer, changed | 1, defaults);
                    return Unit.INSTANCE;
                }
            }
            scope.d = new BadgeRestart();
        }
    }
}
