/*
 * Compose UI: a clickable column painted with backgroundColor, with an optional header row above
 * the caller's content. BackgroundColumn first folds its changed and defaults flags into dirty,
 * one three-bit slot per parameter, and skips the body when those slots show nothing to redo.
 * Otherwise it builds the column node and adds a header row when showLabel is true or onIconClick
 * is non-null, holding a HeaderLabel and, after a spacer, a HeaderIcon. It then runs content with
 * hasHeader. On both paths it stores a Restart lambda in the recompose scope so the whole call can
 * be repeated with the same arguments.
 */
package com.ixvonix.lib;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.Arrangement$Center$1;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableInferredTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackgroundColumnKt {
    /**
     * Colour painted behind the whole column by BackgroundColumn.
     */
    public static final long backgroundColor;

    static {
        int i = Color.i;
        backgroundColor = Color.d;
    }

    @Composable
    @ComposableInferredTarget
    public static final void BackgroundColumn(@Nullable Modifier modifier, boolean showLabel,
            @Nullable Function0<Unit> onIconClick, @Nullable Function0<Unit> onClick,
            @NotNull Function4<? super ColumnScope, ? super Boolean, ? super Composer, ? super Integer, Unit> content,
            @Nullable Composer composer, int changed, int defaults) {
        // dirty starts from the caller's changed flags; each parameter owns three bits: modifier
        // 0xe, showLabel 0x70, onIconClick 0x380, onClick 0x1c00, content 0xe000.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(content, "content");
        ComposerImpl impl = composer.t(-1638392357);
        // defaults has one bit per parameter in order, 1, 2, 4, 8 and 0x10; a set bit means the
        // caller left that parameter out.
        int modifierDefaulted = defaults & 1;
        Modifier currentModifier;
        // A defaulted modifier fills its slot with 6; when changed says nothing about it (slot 0),
        // the call on impl picks 4 or 2 instead.
        if (modifierDefaulted != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (impl.l(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        // The other parameters follow the same pattern shifted by three bits each: a defaulted one
        // gets 6 shifted, e.g. 0x30 for showLabel, and one not described in changed gets 4 or 2
        // shifted, e.g. 32 or 16.
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= impl.n(showLabel) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= impl.l(onIconClick) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= impl.l(onClick) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= impl.l(content) ? 16384 : 8192;
        }
        // 9362 is 2+16+128+1024+8192, the value 2 in all five slots. Masking with 0xb6db drops
        // bits 2, 5, 8, 11 and 14, so a defaulted slot (6) reads like 2, while a 4 reads as 0 and
        // forces the body to run; bits 0, 3, 6, 9, 12 and 15 must be clear, and impl.b() must also
        // return true.
        if ((dirty & 0xb6db) == 9362 && impl.b()) {
            impl.i();
        } else {
            // Only the modifier gets a replacement when defaulted; the other parameters are used
            // exactly as passed.
            if (modifierDefaulted != 0) {
                currentModifier = Modifier.Companion.b;
            }
            ComposeFunction3 composerAction = ComposerKt.a;
            // backgroundColor and the onClick handler are layered onto the caller's modifier, so
            // the whole column, header included, is the click target.
            Modifier columnModifier = IntrinsicKt.a(ClickModifiers.clickable(BackgroundKt.b(currentModifier, backgroundColor), onClick));
            Arrangement$Center$1 center = Arrangement.e;
            impl.A(-483455358);
            MeasurePolicy columnPolicy = ColumnKt.a(center, Alignment.Companion.m, impl);
            impl.A(-1323940314);
            // Density, layout direction and view configuration are read once here and reused for
            // the header row node below.
            StaticProvidableCompositionLocal densityLocal = CompositionLocalsKt.e;
            Density density = (Density) impl.J(densityLocal);
            StaticProvidableCompositionLocal directionLocal = CompositionLocalsKt.k;
            LayoutDirection direction = (LayoutDirection) impl.J(directionLocal);
            StaticProvidableCompositionLocal configurationLocal = CompositionLocalsKt.o;
            ViewConfiguration configuration = (ViewConfiguration) impl.J(configurationLocal);
            ComposeUiNode.S7.getClass();
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.b;
            ComposableLambdaImpl columnContent = LayoutKt.a(columnModifier);
            if (!(impl.a instanceof Applier)) {
                ComposablesKt.a();
                throw null;
            }
            impl.g();
            if (impl.K) {
                impl.m(constructor);
            } else {
                impl.d();
            }
            impl.x = false;
            Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.e;
            Updater.b(impl, columnPolicy, setMeasurePolicy);
            Function2<ComposeUiNode, Density, Unit> setDensity = ComposeUiNode.Companion.d;
            Updater.b(impl, density, setDensity);
            Function2<ComposeUiNode, LayoutDirection, Unit> setLayoutDirection = ComposeUiNode.Companion.f;
            Updater.b(impl, direction, setLayoutDirection);
            Function2<ComposeUiNode, ViewConfiguration, Unit> setViewConfiguration = ComposeUiNode.Companion.g;
            LayoutContent.start(0, columnContent, NodeUpdater.update(impl, configuration, setViewConfiguration, impl), impl,
                    2058660585, -1163856341);
            ColumnScopeInstance columnScope = ColumnScopeInstance.a;
            boolean hasHeader;
            // Content receives this same hasHeader value as its second argument.
            if (!showLabel && onIconClick == null) {
                hasHeader = false;
            } else {
                hasHeader = true;
            }
            impl.A(1804900447);
            if (hasHeader) {
                Modifier.Companion companion = Modifier.Companion.b;
                // The header row is built from a fresh Modifier, not from the caller's modifier.
                Modifier rowModifier = SizeKt.g(companion, 20);
                impl.A(693286680);
                MeasurePolicy rowPolicy = RowKt.a(Arrangement.a, Alignment.Companion.j, impl);
                impl.A(-1323940314);
                Density rowDensity = (Density) impl.J(densityLocal);
                LayoutDirection rowDirection = (LayoutDirection) impl.J(directionLocal);
                ViewConfiguration rowConfiguration = (ViewConfiguration) impl.J(configurationLocal);
                ComposableLambdaImpl rowContent = LayoutKt.a(rowModifier);
                if (!(impl.a instanceof Applier)) {
                    ComposablesKt.a();
                    throw null;
                }
                impl.g();
                if (impl.K) {
                    impl.m(constructor);
                } else {
                    impl.d();
                }
                impl.x = false;
                LayoutContent.start(0, rowContent,
                        NodeSetup.updateAll(impl, rowPolicy, setMeasurePolicy, impl, rowDensity, setDensity, impl,
                                rowDirection, setLayoutDirection, impl, rowConfiguration, setViewConfiguration, impl),
                        impl, 2058660585, -678309503);
                RowScopeInstance rowScope = RowScopeInstance.a;
                impl.A(-151778956);
                // The label appears only when showLabel is true; an icon-only header still gets
                // the row.
                if (showLabel) {
                    float padding = 1;
                    HeaderLabelKt.HeaderLabel(PaddingKt.i(companion, padding, padding, 0.0F, 0.0F, 12), impl, 0, 0);
                }
                impl.R(false);
                impl.A(1804900758);
                // The spacer comes before the icon, so with both present the label sits first and
                // the icon after it.
                if (onIconClick != null) {
                    SpacerKt.a(rowScope.a(companion, true), impl, 0);
                    // dirty >> 3 & 0x70 moves onIconClick's slot (0x380) down into the second slot
                    // (0x70), matching onIconClick's place as HeaderIcon's second argument.
                    HeaderIconKt.HeaderIcon(null, onIconClick, impl, dirty >> 3 & 0x70, 1);
                }
                GroupEnds.end(impl, false, false, false, true);
                impl.R(false);
                impl.R(false);
            }
            impl.R(false);
            // content's slot 0xe000 shifted right by 6 lands in 0x380, the third slot, and 6 fills
            // the first slot, the one for the column scope.
            content.invoke(columnScope, hasHeader, impl, dirty >> 6 & 0x380 | 6);
            impl.R(false);
            GroupEnds.end(impl, false, true, false, false);
        }
        // Reached on both the skipped and the full path, so the scope always gets a Restart when
        // one exists.
        RecomposeScopeImpl scope = impl.U();
        if (scope != null) {
            // Captured as it stands now: swapped for the default only if the body ran with a
            // defaulted modifier.
            Modifier finalModifier = currentModifier;
            // Re-invokes this composable when the scope is recomposed
            final class Restart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object o2, Object o3) {
                    Composer composer1 = (Composer) o2;
                    ((Number) o3).intValue();
                    // changed | 1 sets bit 0, which dirty keeps and the 0xb6db mask tests, so a
                    // restarted call never equals 9362 and always runs the body; defaults is
                    // passed on unchanged.
                    BackgroundColumnKt.BackgroundColumn(finalModifier, showLabel, onIconClick, onClick, content, composer1,
                            changed | 1, defaults);
                    return Unit.INSTANCE;
                }

                public Restart() {
                    super(2);
                }
            }
            scope.d = new Restart();
        }
    }
}
