/*
 * Builds a data card in Compose: DataCard works out which of its parameters changed, skips when
 * none did, and otherwise hands BackgroundColumn a composable lambda. That lambda emits a header
 * row holding the title, a column of captions and an optional badge, then runs the caller's
 * content in the same scope and ends with a footer button wired to data.footer.onClick. SPACING is
 * shared by every card through the header row's first and third float arguments. After the restart
 * group closes, a lambda is registered that re-runs DataCard with the same arguments.
 */
package com.ixvonix.lib;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableInferredTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class Dimens {

    /**
     * Horizontal padding applied on both sides of the card's header row.
     */
    public static final float SPACING;

    static {
        // Assigned once when the class loads; the header-row lambda reads it each time it runs.
        SPACING = 19;
    }

    @Composable
    @ComposableInferredTarget
    public static final void DataCard(@Nullable Modifier modifier, @NotNull EventData data,
                                      @NotNull ComposeFunction3<? super ColumnScope, ? super Composer, ? super Integer, Unit> content,
                                      @Nullable Composer composer, int changed, int defaults) {
        // Each parameter owns a three-bit slot in these flags: 14 for modifier, 112 for data, 896
        // for content. A slot is only filled in below when the caller left it at zero.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(content, "content");
        ComposerImpl composerImpl = (ComposerImpl) composer.startRestartGroup(1907132152);
        // Bit 1 of defaults means the caller omitted modifier; bits 2 and 4 are tested the same
        // way for data and content.
        int i = defaults & 1;
        if (i != 0) {
            // An omitted parameter gets both bits of its slot, 6 here, so it never blocks the skip
            // check below.
            dirty |= 6;
        } else if ((changed & 14) == 0) {
            // changed asks the composer whether the value differs from the last composition: 4 if
            // it does, 2 if not.
            dirty |= composerImpl.changed(modifier) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.changed(data) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerImpl.changed(content) ? 256 : 128;
        }
        // Skips only when the masked flags equal 146, meaning the bits 2, 16 and 128 that mark an
        // unchanged parameter are set and the other masked bits are clear. If data changed, its
        // slot holds 32 instead of 16, the masked value becomes 130 and the body runs.
        if ((dirty & 731) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The default is only applied when the body runs; on a skip, modifier stays as passed
            // and the restart lambda resends defaults so it is resolved again then.
            if (i != 0) {
                modifier = Modifier.Companion.b;
            }
            ComposeFunction3 key = ComposerKt.a;
            // Copy of the change flags that the content lambda can capture
            int outerDirty = dirty;
            // The boolean argument is whether a secondary subtitle exists. Only modifier's slot of
            // dirty is forwarded, and the rest of that flag value is the constant 24576.
            BackgroundColumnKt.BackgroundColumn(modifier, data.secondarySubtitle != null, data.leadingColor, data.trailingColor,
                    (Function4) ComposableLambdaKt.b(composerImpl, 1497237787, (Function4) (scopeArg, booleanArg, composerArg, changedArg) -> {
                        ColumnScope scope = (ColumnScope) scopeArg;
                        boolean booleanValue = (Boolean) booleanArg;
                        Composer lambdaComposer = (Composer) composerArg;
                        int lambdaChanged = ((Number) changedArg).intValue();
                        Intrinsics.checkNotNullParameter(scope, "$this$NativeContainer");
                        // The lambda keeps its own flags, slot 14 for the scope and slot 112 for
                        // the boolean, filled the same way as in DataCard.
                        if ((lambdaChanged & 14) == 0) {
                            lambdaChanged |= lambdaComposer.changed(scope) ? 4 : 2;
                        }
                        if ((lambdaChanged & 112) == 0) {
                            lambdaChanged |= lambdaComposer.changed(booleanValue) ? 32 : 16;
                        }
                        if ((lambdaChanged & 731) == 146 && lambdaComposer.getSkipping()) {
                            lambdaComposer.skipToGroupEnd();
                        } else {
                            ComposeFunction3 key1 = ComposerKt.a;
                            Modifier.Companion emptyModifier = Modifier.Companion.b;
                            float spacing = Dimens.SPACING;
                            // The second float argument is 0 when the lambda's boolean is true and
                            // 16 otherwise; the first and third both take SPACING.
                            Modifier paddedModifier = PaddingKt.i(emptyModifier, spacing, booleanValue ? (float) 0 : 16, spacing, 0.0F, 8);
                            BiasAlignment.Vertical verticalAlignment = Alignment.Companion.k;
                            // Header row: title followed by a column of captions and the badge
                            lambdaComposer.startReplaceableGroup(693286680);
                            // The row's measure policy and the composition-local values read next
                            // are handed to the new node through the ComposeUiNode setters below.
                            MeasurePolicy policy = RowKt.a(Arrangement.a, verticalAlignment, lambdaComposer);
                            lambdaComposer.startReplaceableGroup(-1323940314);
                            Density density = (Density) lambdaComposer.consume(CompositionLocalsKt.LocalDensity);
                            LayoutDirection layoutDirection = (LayoutDirection) lambdaComposer.consume(CompositionLocalsKt.LocalLayoutDirection);
                            ViewConfiguration viewConfiguration = (ViewConfiguration) lambdaComposer.consume(CompositionLocalsKt.LocalViewConfiguration);
                            ComposeUiNode.Companion.getClass();
                            ComposableLambdaImpl layout = LayoutKt.a(paddedModifier);
                            if (!(lambdaComposer.getApplier() instanceof Applier)) {
                                ComposablesKt.invalidApplier();
                                throw null;
                            }
                            lambdaComposer.startReusableNode();
                            // A first composition creates the layout node; on recomposition the
                            // existing node at this position is reused instead.
                            if (lambdaComposer.getInserting()) {
                                lambdaComposer.createNode(ComposeUiNode.Companion.b);
                            } else {
                                lambdaComposer.useNode();
                            }
                            lambdaComposer.disableReusing();
                            Updater.b(lambdaComposer, policy, ComposeUiNode.Companion.SetMeasurePolicy);
                            Updater.b(lambdaComposer, density, ComposeUiNode.Companion.SetDensity);
                            Updater.b(lambdaComposer, layoutDirection, ComposeUiNode.Companion.SetLayoutDirection);
                            LogUtil.invokeComposable(0, layout, StringBuilders.createSkippableUpdater(lambdaComposer, viewConfiguration, ComposeUiNode.Companion.SetViewConfiguration, lambdaComposer), lambdaComposer, 2058660585, -678309503);
                            TitleComposables.Title(null, data.title.text, data.title.content, lambdaComposer, 0, 1);
                            Modifier modifier2 = PaddingKt.i(emptyModifier, 8, 0.0F, 0.0F, 0.0F, 14);
                            // This column's group and node start before the row's endNode, so the
                            // column and everything emitted into it become children of the header
                            // row.
                            lambdaComposer.startReplaceableGroup(-483455358);
                            MeasurePolicy policy1 = ColumnKt.a(Arrangement.c, Alignment.Companion.m, lambdaComposer);
                            lambdaComposer.startReplaceableGroup(-1323940314);
                            Density density1 = (Density) lambdaComposer.consume(CompositionLocalsKt.LocalDensity);
                            LayoutDirection layoutDirection1 = (LayoutDirection) lambdaComposer.consume(CompositionLocalsKt.LocalLayoutDirection);
                            ViewConfiguration viewConfiguration1 = (ViewConfiguration) lambdaComposer.consume(CompositionLocalsKt.LocalViewConfiguration);
                            ComposableLambdaImpl layout1 = LayoutKt.a(modifier2);
                            if (!(lambdaComposer.getApplier() instanceof Applier)) {
                                ComposablesKt.invalidApplier();
                                throw null;
                            }
                            lambdaComposer.startReusableNode();
                            if (lambdaComposer.getInserting()) {
                                lambdaComposer.createNode(ComposeUiNode.Companion.b);
                            } else {
                                lambdaComposer.useNode();
                            }
                            lambdaComposer.disableReusing();
                            Updater.b(lambdaComposer, policy1, ComposeUiNode.Companion.SetMeasurePolicy);
                            Updater.b(lambdaComposer, density1, ComposeUiNode.Companion.SetDensity);
                            Updater.b(lambdaComposer, layoutDirection1, ComposeUiNode.Companion.SetLayoutDirection);
                            Updater.b(lambdaComposer, viewConfiguration1, ComposeUiNode.Companion.SetViewConfiguration);
                            lambdaComposer.enableReusing();
                            LogUtil.invokeComposable(0, layout1, new SkippableUpdater<>(lambdaComposer), lambdaComposer, 2058660585, -1163856341);
                            // The primary subtitle is always shown; only the secondary one and the
                            // badge are optional.
                            PromoTextComposables.BoldCaption(null, data.primarySubtitle.text, data.primarySubtitle.content, lambdaComposer, 0, 1);
                            // Each optional call sits in its own replaceable group, so its
                            // appearing or vanishing between compositions stays inside that group
                            // instead of shifting the groups that follow.
                            lambdaComposer.startReplaceableGroup(1227100480);
                            if (data.secondarySubtitle != null) {
                                PromoTextComposables.CaptionSmall(null, data.secondarySubtitle.text, data.secondarySubtitle.content, lambdaComposer, 0, 1);
                            }
                            lambdaComposer.endReplaceableGroup();
                            lambdaComposer.startReplaceableGroup(-2014246434);
                            if (data.badge != null) {
                                BadgeComposables.Badge(null, (int) data.badge.iconRes, 5, data.badge.label, lambdaComposer, 0, 1);
                            }
                            lambdaComposer.endReplaceableGroup();
                            // These ends close, innermost first, the column's groups and node and
                            // then the row's; their order must mirror the starts above.
                            lambdaComposer.endReplaceableGroup();
                            lambdaComposer.endReplaceableGroup();
                            lambdaComposer.endNode();
                            lambdaComposer.endReplaceableGroup();
                            lambdaComposer.endReplaceableGroup();
                            lambdaComposer.endReplaceableGroup();
                            lambdaComposer.endReplaceableGroup();
                            lambdaComposer.endNode();
                            lambdaComposer.endReplaceableGroup();
                            lambdaComposer.endReplaceableGroup();
                            // Passes the scope's slot through and moves content's own slot from
                            // DataCard's flags into slot 112: outerDirty >> 3 shifts 256 or 128 to
                            // 32 or 16, so changed content arrives as 32.
                            content.invoke(scope, lambdaComposer, lambdaChanged & 14 | outerDirty >> 3 & 112);
                            // The footer follows the caller's content, outside the header row, and
                            // is wired to data.footer.onClick.
                            ButtonPresets.RectangleButton(null, data.footer.text, data.footer.onClick, lambdaComposer, 0, 1);
                        }
                        return Unit.INSTANCE;
                    }), composerImpl, dirty & 14 | 24576, 0);
        }
        // endRestartGroup can return null, and only a returned scope gets a restart lambda.
        RecomposeScopeImpl recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // modifier is reassigned above, so the lambda captures this effectively final copy.
            Modifier modifier2 = modifier;
            recomposeScope.d = (Function2) (composerArg, changedArg) -> {
                Composer lambdaComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Reuses the original changed and defaults rather than dirty, with bit 1 added to
                // changed.
                Dimens.DataCard(modifier2, data, content, lambdaComposer, changed | 1, defaults);
                return Unit.INSTANCE;
            };
        }
    }

}
