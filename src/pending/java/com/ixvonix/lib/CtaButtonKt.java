/*
 * Builds a clickable call-to-action row in Compose: a rounded, coloured, size-animated row holding
 * an optional icon and a text label. CtaButton first folds the changed and defaults bit sets into
 * a dirty mask with one three-bit group per parameter. If the mask shows nothing changed and
 * skipping is allowed, the earlier output is reused. Otherwise it resolves defaults and emits the
 * row node, its density, layout direction and view configuration, and then its children. It ends
 * by registering a CtaButtonUpdater with the same arguments so the scope can restart, and every
 * call shares the fontFamily field for its text.
 */
package com.ixvonix.lib;

import androidx.compose.animation.AnimationModifierKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.Arrangement$Center$1;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Applier;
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
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontKt;
import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.collections.ArraysKt;

public final class CtaButtonKt {
    public static final long CTA_COLOR = ColorKt.c(4278354171L);

    /**
     * The bits of defaults mark parameters left at their default; changed carries three bits per
     * parameter, and dirty gathers which inputs differ so recomposition can be skipped.
     */
    public static final void CtaButton(Modifier modifier, String icon, String text, long textColor, long backgroundColor, Function0 onClick, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = composer.t(2035340272);
        int defaultModifier = defaults & 1;
        int dirty;
        Modifier resolvedModifier;
        if (defaultModifier != 0) {
            // A defaulted modifier gets 6, bits 1 and 2 of its group, which the skip test counts
            // as unchanged.
            dirty = changed | 6;
            resolvedModifier = modifier;
        } else if ((changed & 14) == 0) {
            resolvedModifier = modifier;
            // The modifier is checked only when the caller left bits 1 to 3 clear. A true result
            // adds 4, which fails the skip test, and false adds 2, which passes it.
            dirty = (composerImpl.l(modifier) ? 4 : 2) | changed;
        } else {
            resolvedModifier = modifier;
            dirty = changed;
        }
        int defaultIcon = defaults & 2;
        String resolvedIcon;
        if (defaultIcon != 0) {
            dirty |= 48;
            resolvedIcon = icon;
        } else if ((changed & 112) == 0) {
            resolvedIcon = icon;
            dirty |= composerImpl.l(icon) ? 32 : 16;
        } else {
            resolvedIcon = icon;
        }
        // Text, the two colours and onClick follow in bits 7 to 9, 10 to 12, 13 to 15 and 16 to
        // 18. The two long colour values go through a different check call.
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerImpl.l(text) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composerImpl.r(textColor) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= composerImpl.r(backgroundColor) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((458752 & changed) == 0) {
            dirty |= composerImpl.l(onClick) ? 131072 : 65536;
        }
        // When no input changed and the composer allows skipping, the previous output is reused.
        if ((374491 & dirty) == 74898 && composerImpl.b()) {
            // The mask 374491 takes bit 0 plus the lowest and highest bit of each three-bit group.
            // 74898 needs every lowest bit set and every highest bit clear. So a modifier whose
            // check gave 4 fails the test.
            composerImpl.i();
        } else {
            if (defaultModifier != 0) {
                // Defaults are resolved only in the non-skipped branch: the modifier falls back to
                // the empty Modifier and the icon to null.
                resolvedModifier = Modifier.Companion.b;
            }
            if (defaultIcon != 0) {
                resolvedIcon = null;
            }
            Function3 composerKey = ComposerKt.a;
            // The same 4 serves as the corner radius of the shared shape and as the width of the
            // spacer before the icon.
            float dimensionResource = 4;
            // This one shape clips both the row and the icon, so their corners match.
            RoundedCornerShape shape = RoundedCornerShapeKt.a(dimensionResource);
            // The modifier chain clips to rounded corners with a 4 dp radius, draws the background
            // colour, animates the size and makes the row clickable as a button labelled "CTA".
            Modifier rowModifier = ClickableKt.d(AnimationModifierKt.a(BackgroundKt.b(ClipKt.a(SizeKt.t(resolvedModifier, 0.0F,
                    (float) 164, 1), shape), backgroundColor)), "CTA", new Role(0), onClick, 1);
            Arrangement$Center$1 arrangement = Arrangement.e;
            BiasAlignment.Vertical vertical = Alignment.Companion.k;
            composerImpl.A(693286680);
            MeasurePolicy measurePolicy = RowKt.a(arrangement, vertical, composerImpl);
            composerImpl.A(-1323940314);
            // The density, layout direction and view configuration read here are written onto the
            // row node below, so the node follows the surrounding composition.
            Density density = (Density) composerImpl.J(CompositionLocalsKt.e);
            LayoutDirection layoutDirection = (LayoutDirection) composerImpl.J(CompositionLocalsKt.k);
            ViewConfiguration viewConfiguration = (ViewConfiguration) composerImpl.J(CompositionLocalsKt.o);
            ComposeUiNode.S7.getClass();
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.b;
            ComposableLambdaImpl composableLambdaImpl = LayoutKt.a(rowModifier);
            // Emitting a layout node requires an Applier; any other applier throws.
            if (!(composerImpl.a instanceof Applier)) {
                ComposablesKt.a();
                throw null;
            }
            composerImpl.g();
            // When inserting, a new node is created from the factory; otherwise the existing node
            // is reused.
            if (composerImpl.K) {
                // The node is created from nodeFactory only on this path; the other path keeps the
                // node already in place.
                composerImpl.m(nodeFactory);
            } else {
                composerImpl.d();
            }
            composerImpl.x = false;
            Updater.b(composerImpl, measurePolicy, ComposeUiNode.Companion.e);
            Updater.b(composerImpl, density, ComposeUiNode.Companion.d);
            Updater.b(composerImpl, layoutDirection, ComposeUiNode.Companion.f);
            LayoutHelpers.applyContent(0, composableLambdaImpl,
                    LogUtil.setAndWrap(composerImpl, viewConfiguration, ComposeUiNode.Companion.g, composerImpl),
                    composerImpl, 2058660585, -678309503);
            composerImpl.A(-419477355);
            // The spacer and the 36 dp icon are emitted only when an icon is given.
            if (resolvedIcon != null) {
                Modifier.Companion companion = Modifier.Companion.b;
                SpacerKt.a(SizeKt.s(companion, dimensionResource), composerImpl, 6);
                // dirty >> 3 & 0xe moves the icon group from bits 4 to 6 down to bits 1 to 3, the
                // first parameter slot of Icon. For example, 16 becomes 2, so Icon gets the same
                // unchanged state the icon had here.
                IconKt.Icon(resolvedIcon, null, ClipKt.a(SizeKt.n(companion, 36), shape), null, null, null, null, 0.0F,
                        null, 0, composerImpl, dirty >> 3 & 0xe | 0x30, 1016);
            }
            composerImpl.R(false);
            // dirty >> 6 & 0xe moves the text group from bits 7 to 9 to bits 1 to 3. dirty >> 3 &
            // 0x380 moves textColor from bits 10 to 12 to bits 7 to 9, so 1024 becomes 128 for the
            // third parameter.
            TextKt.b(text, PaddingKt.f(Modifier.Companion.b, 15, 12), textColor, 0L, null, null, fontFamily, 0L, null,
                    null, 0L, 0, false, 1, null, null, composerImpl, dirty >> 6 & 0xe | 0x180030 | dirty >> 3 & 0x380,
                    3072, 57272);
            MiscHelpers.recordBooleans(composerImpl, false, false, true, false);
            composerImpl.R(false);
        }
        // Registers a restart lambda with the same arguments so this scope can recompose on its
        // own.
        RecomposeScopeImpl scope = composerImpl.U();
        if (scope != null) {
            // In the skipped branch, resolvedModifier and resolvedIcon still hold the passed
            // arguments. The restart gets the caller's original changed and defaults, not dirty,
            // so defaults are resolved again on each run.
            scope.d = new CtaButtonUpdater(resolvedModifier, resolvedIcon, text, textColor, backgroundColor, onClick, changed,
                    defaults);
        }
    }

    /**
     * A family of a single font, built once when the class loads and shared by every CtaButton
     * call.
     */
    @NotNull
    public static final FontListFontFamily fontFamily = new FontListFontFamily(ArraysKt.asList(new Font[]{FontKt.a(FontResources.montserrat_bold)}));
}
