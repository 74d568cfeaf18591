/*
 * Composable text helpers that each draw one styled piece of promo text through TextComponentKt.a.
 * They differ in the composer.t constant, size, weight and color, and SponsoredLabel uses a string
 * resource with no click handler. Each one merges the caller's changed bits with its own
 * per-parameter checks into dirty, then either takes the composerImpl.b()/i() branch or draws.
 * Afterwards it registers a lambda on the scope from composerImpl.U() that calls the same function
 * again with changed | 1.
 */
package com.ixvonix.lib;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PromoTextComposables {
    /**
     * Color shared by the four composables that take caller text; SponsoredLabel builds its own
     * color from a different constant.
     */
    public static final long SponsoredColor = ColorKt.c(4283453520L);

    /**
     * Used by BoldCaption and BoldTitle; the other three use regularWeight.
     */
    @NotNull
    public static final FontWeight boldWeight = FontWeight.g;

    @NotNull
    public static final FontWeight regularWeight = FontWeight.c;

    /**
     * Draws the text in bold, with SponsoredColor and a size built from 12, and passes onClick on.
     * In defaults, bits 0, 1 and 2 mark modifier, text and onClick as defaulted. In changed, each
     * parameter has a three-bit slot (modifier under 14, text under 112, onClick under 896), and
     * bit 0 is separate.
     */
    @Composable
    @ComposableTarget
    public static final void BoldCaption(@Nullable Modifier modifier, @NotNull String text, @Nullable Function0<Unit> onClick, @Nullable Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(text, "text");
        ComposerImpl composerImpl = composer.t(93565948);
        int defaultModifier = defaults & 1;
        Modifier modifier2;
        // A defaulted modifier gets slot value 6 and is never passed to composerImpl.l, because
        // its real value is only chosen on the drawing path.
        if (defaultModifier != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 14) == 0) {
            modifier2 = modifier;
            dirty = (composerImpl.l(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
        }
        // Text and onClick follow the same scheme one and two slots higher: a defaulted parameter
        // gives 48 or 384, and an empty slot becomes 32 or 16, or 256 or 128, from composerImpl.l.
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.l(text) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerImpl.l(onClick) ? 256 : 128;
        }
        // The mask 731 keeps bit 0 plus the lowest and highest bit of each slot. The result is 146
        // only when bit 0 is clear and the slots mask to 2, 16 and 128. For example, false from l
        // for all three gives 2 | 16 | 128 = 146, and a defaulted modifier's 6 also masks to 2. A
        // true result (4, 32 or 256) masks to 0 and forces drawing. composerImpl.i() replaces
        // drawing only if composerImpl.b() is also true.
        if ((dirty & 731) == 146 && composerImpl.b()) {
            composerImpl.i();
        } else {
            // Defaults are resolved only on the drawing path: when defaults bit 0 is set, whatever
            // modifier was passed is replaced with Modifier.Companion.b.
            if (defaultModifier != 0) {
                modifier2 = Modifier.Companion.b;
            }
            // The flag word keeps the modifier and text slots in place and shifts the onClick slot
            // up 12 bits, into mask 3670016, for the seventh argument. It adds 221568 = 384 +
            // 24576 + 196608, which puts 3 into the third, fifth and sixth argument slots, the
            // same pattern as 6, 48 and 384 here, and leaves the fourth slot at 0. The trailing 8
            // is bit 3, which under this file's defaults layout would mark that fourth argument.
            TextComponentKt.a(modifier2, text, SponsoredColor, 0, boldWeight, TextUnitKt.b(12), onClick, composerImpl, (dirty & 14) | 221568 | (dirty & 112) | ((dirty << 12) & 3670016), 8);
        }
        // A null scope means no restart lambda is registered; otherwise one is installed,
        // whichever branch ran.
        RecomposeScopeImpl scope = composerImpl.U();
        if (scope != null) {
            final Modifier restartModifier = modifier2;
            // Re-invokes this composable when the scope recomposes
            final class BoldCaptionRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composer2, Object num) {
                    Composer restartComposer = (Composer) composer2;
                    ((Number) num).intValue();
                    // Bit 0 from changed | 1 is carried into dirty, so on the restarted call
                    // (dirty & 731) can never equal 146 and TextComponentKt.a is always called.
                    // defaults is passed unchanged, so a defaulted modifier is replaced again.
                    PromoTextComposables.BoldCaption(restartModifier, text, onClick, restartComposer, changed | 1, defaults);
                    return Unit.INSTANCE;
                }

                public BoldCaptionRestart() {
                    super(2);
                }
            }
            scope.d = new BoldCaptionRestart();
        }
    }

    /**
     * Same flag handling as BoldCaption, drawing in bold at a size built from 15 under its own
     * composer.t constant.
     */
    @Composable
    @ComposableTarget
    public static final void BoldTitle(@Nullable Modifier modifier, @NotNull String text, @Nullable Function0<Unit> onClick, @Nullable Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(text, "text");
        ComposerImpl composerImpl = composer.t(278499386);
        int defaultModifier = defaults & 1;
        Modifier modifier2;
        if (defaultModifier != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 14) == 0) {
            modifier2 = modifier;
            dirty = (composerImpl.l(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.l(text) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerImpl.l(onClick) ? 256 : 128;
        }
        if ((dirty & 731) == 146 && composerImpl.b()) {
            composerImpl.i();
        } else {
            if (defaultModifier != 0) {
                modifier2 = Modifier.Companion.b;
            }
            TextComponentKt.a(modifier2, text, SponsoredColor, 0, boldWeight, TextUnitKt.b(15), onClick, composerImpl, (dirty & 14) | 221568 | (dirty & 112) | ((dirty << 12) & 3670016), 8);
        }
        RecomposeScopeImpl scope = composerImpl.U();
        if (scope != null) {
            final Modifier restartModifier = modifier2;
            // Re-invokes this composable when the scope recomposes
            final class BoldTitleRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composer2, Object num) {
                    Composer restartComposer = (Composer) composer2;
                    ((Number) num).intValue();
                    PromoTextComposables.BoldTitle(restartModifier, text, onClick, restartComposer, changed | 1, defaults);
                    return Unit.INSTANCE;
                }

                public BoldTitleRestart() {
                    super(2);
                }
            }
            scope.d = new BoldTitleRestart();
        }
    }

    /**
     * Same as BoldCaption except for regularWeight and its own composer.t constant; the size is
     * still built from 12.
     */
    @Composable
    @ComposableTarget
    public static final void CaptionMedium(@Nullable Modifier modifier, @NotNull String text, @Nullable Function0<Unit> onClick, @Nullable Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(text, "text");
        ComposerImpl composerImpl = composer.t(-1732997877);
        int defaultModifier = defaults & 1;
        Modifier modifier2;
        if (defaultModifier != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 14) == 0) {
            modifier2 = modifier;
            dirty = (composerImpl.l(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.l(text) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerImpl.l(onClick) ? 256 : 128;
        }
        if ((dirty & 731) == 146 && composerImpl.b()) {
            composerImpl.i();
        } else {
            if (defaultModifier != 0) {
                modifier2 = Modifier.Companion.b;
            }
            TextComponentKt.a(modifier2, text, SponsoredColor, 0, regularWeight, TextUnitKt.b(12), onClick, composerImpl, (dirty & 14) | 221568 | (dirty & 112) | ((dirty << 12) & 3670016), 8);
        }
        RecomposeScopeImpl scope = composerImpl.U();
        if (scope != null) {
            final Modifier restartModifier = modifier2;
            // Re-invokes this composable when the scope recomposes
            final class CaptionMediumRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composer2, Object num) {
                    Composer restartComposer = (Composer) composer2;
                    ((Number) num).intValue();
                    PromoTextComposables.CaptionMedium(restartModifier, text, onClick, restartComposer, changed | 1, defaults);
                    return Unit.INSTANCE;
                }

                public CaptionMediumRestart() {
                    super(2);
                }
            }
            scope.d = new CaptionMediumRestart();
        }
    }

    /**
     * Regular weight at a size built from 10; the flag handling matches BoldCaption.
     */
    @Composable
    @ComposableTarget
    public static final void CaptionSmall(@Nullable Modifier modifier, @NotNull String text, @Nullable Function0<Unit> onClick, @Nullable Composer composer, int changed, int defaults) {
        int dirty = changed;
        Modifier modifier2;
        Intrinsics.checkNotNullParameter(text, "text");
        ComposerImpl composerImpl = composer.t(-2133307061);
        int defaultModifier = defaults & 1;
        if (defaultModifier != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 14) == 0) {
            modifier2 = modifier;
            dirty = (composerImpl.l(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.l(text) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerImpl.l(onClick) ? 256 : 128;
        }
        if ((dirty & 731) == 146 && composerImpl.b()) {
            composerImpl.i();
        } else {
            if (defaultModifier != 0) {
                modifier2 = Modifier.Companion.b;
            }
            TextComponentKt.a(modifier2, text, SponsoredColor, 0, regularWeight, TextUnitKt.b(10), onClick, composerImpl, (dirty & 14) | 221568 | (dirty & 112) | ((dirty << 12) & 3670016), 8);
        }
        RecomposeScopeImpl scope = composerImpl.U();
        if (scope != null) {
            final Modifier restartModifier = modifier2;
            // Re-invokes this composable when the scope recomposes
            final class CaptionSmallRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composer2, Object num) {
                    Composer restartComposer = (Composer) composer2;
                    ((Number) num).intValue();
                    PromoTextComposables.CaptionSmall(restartModifier, text, onClick, restartComposer, changed | 1, defaults);
                    return Unit.INSTANCE;
                }

                public CaptionSmallRestart() {
                    super(2);
                }
            }
            scope.d = new CaptionSmallRestart();
        }
    }

    /**
     * Draws a fixed label with no caller text or click handler, so only the modifier has a changed
     * slot and only bit 0 of defaults is read.
     */
    @Composable
    @ComposableTarget
    public static final void SponsoredLabel(@Nullable Modifier modifier, @Nullable Composer composer, int changed, int defaults) {
        int dirty = changed;
        Modifier modifier2;
        ComposerImpl composerImpl = composer.t(1361412042);
        int defaultModifier = defaults & 1;
        if (defaultModifier != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 14) == 0) {
            modifier2 = modifier;
            dirty = (composerImpl.l(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
        }
        // With one tracked parameter, the mask shrinks to 11: bit 0 plus the modifier slot's
        // lowest and highest bits. An unchanged modifier's 2 and a defaulted one's 6 both give 2,
        // while 4 gives 0.
        if ((dirty & 11) == 2 && composerImpl.b()) {
            composerImpl.i();
        } else {
            if (defaultModifier != 0) {
                modifier2 = Modifier.Companion.b;
            }
            // The text comes from a string resource, the color from a constant other than
            // SponsoredColor, and onClick is null. 1794432 is 221568 plus 1572864, so the seventh
            // slot also holds 3, alongside the third, fifth and sixth.
            TextComponentKt.a(modifier2, StringResources_androidKt.a(MolocoResourceIds.moloco_sponsored, composerImpl), ColorKt.c(4288059030L), 0, regularWeight, TextUnitKt.b(8), null, composerImpl, (dirty & 14) | 1794432, 8);
        }
        RecomposeScopeImpl scope = composerImpl.U();
        if (scope != null) {
            final Modifier restartModifier = modifier2;
            // Re-invokes this composable when the scope recomposes
            final class SponsoredLabelRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composer2, Object num) {
                    Composer restartComposer = (Composer) composer2;
                    ((Number) num).intValue();
                    // Restarting with changed | 1 sets bit 0, so the mask check fails and
                    // TextComponentKt.a runs again.
                    PromoTextComposables.SponsoredLabel(restartModifier, restartComposer, changed | 1, defaults);
                    return Unit.INSTANCE;
                }

                public SponsoredLabelRestart() {
                    super(2);
                }
            }
            scope.d = new SponsoredLabelRestart();
        }
    }
}
