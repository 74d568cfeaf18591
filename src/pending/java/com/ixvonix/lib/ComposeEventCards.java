/*
 * Composes an event card from an EventData inside NativeContainer. It emits, in order, the event
 * image, the headline, the optional description, the optional rating and a rounded button, nested
 * in rows and columns built from Row and Column measure policies. The outer function builds change
 * bits for its two parameters and may leave the card unemitted when both are unchanged. It then
 * stores a restart lambda that calls it again with the same data. Whether a description exists is
 * passed to NativeContainer as a Boolean, and the Boolean NativeContainer hands back to the
 * content decides the card's top padding.
 */
package com.ixvonix.lib;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.Arrangement$Start$1;
import androidx.compose.foundation.layout.Arrangement$Top$1;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class ComposeEventCards {
    /**
     * Bottom padding of the card's row, and also its top padding unless the content Boolean is
     * true.
     */
    public static final float padding = 18;
    /**
     * Passed as the first of four paddings for the text column and the button, the other three
     * being 0.
     */
    public static final float spacing = 10;

    /**
     * Bit 0 of defaults replaces modifier with Modifier.Companion.b before use, and bit 1 marks
     * data as defaulted. changed carries three bits per parameter: bits 1 to 3 for modifier, bits
     * 4 to 6 for data.
     */
    @Composable
    @ComposableTarget
    public static final void EventCardContent(@Nullable Modifier modifier, @NotNull final EventData data, @Nullable Composer composer, final int changed, final int defaults) {
        int dirty;
        Intrinsics.checkNotNullParameter(data, "data");
        ComposerImpl composerImpl = composer.t(-587231105);
        // A defaulted modifier sets 6; if the caller left bits 1 to 3 of changed empty,
        // l(modifier) picks 4 over 2; otherwise changed is kept as is.
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (composerImpl.l(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Data follows the same pattern in bits 4 to 6: defaulted gives 48, otherwise l(data)
        // picks 32 over 16 when those bits of changed are empty.
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.l(data) ? 32 : 16;
        }
        // Skip when nothing relevant changed since the last composition
        if ((dirty & 91) == 18 && composerImpl.b()) {
            // Worked example: changed 0 and defaults 0 with both answers false give dirty 2 | 16 =
            // 18, and 18 & 91 = 18; with defaults 1 the modifier contributes 6, dirty is 22, and
            // 22 & 91 is still 18. Any set bit 0, 3 or 6 keeps the masked value away from 18.
            composerImpl.i();
        } else {
            // Only a defaulted modifier is replaced; an explicit one passes through unchanged.
            if (modifierDefault != 0) {
                modifier = Modifier.Companion.b;
            }
            Function3 key = ComposerKt.a;
            // NativeContainer gets the modifier, whether data.description is non-null, the
            // container style and state, the content lambda, and a changed value made of the
            // modifier's bits 1 to 3 joined with a constant.
            NativeContainers.NativeContainer(modifier, data.description != null, data.containerStyle, data.containerState, ComposableLambdaKt.b(composerImpl, -1539248350, new Function4<ColumnScope, Boolean, Composer, Integer, Unit>() {
                @Override
                public final Unit invoke(ColumnScope columnScope, Boolean compactFlag, Composer composerParam, Integer changedParam) {
                    ColumnScope scope = columnScope;
                    boolean compact = compactFlag.booleanValue();
                    Composer innerComposer = composerParam;
                    int innerChanged = changedParam.intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$NativeContainer");
                    // The Boolean fills bits 4 to 6 the way data did above. The body is bypassed
                    // only when innerChanged masked by 721 equals 144, meaning bits 4 and 7 set
                    // and bits 0, 6 and 9 clear. Example: innerChanged 0 with the Boolean reported
                    // unchanged gives 16, and 16 & 721 = 16, so the content is emitted; bit 7 must
                    // arrive from NativeContainer for the bypass.
                    if ((((innerChanged & 112) == 0 ? innerChanged | (innerComposer.n(compact) ? 32 : 16) : innerChanged) & 721) == 144 && innerComposer.b()) {
                        innerComposer.i();
                        return Unit.INSTANCE;
                    }
                    Function3 composerKey = ComposerKt.a;
                    float topPadding;
                    // true drops the top padding to 0; false uses padding, 18.
                    if (compact) {
                        topPadding = 0;
                    } else {
                        topPadding = ComposeEventCards.padding;
                    }
                    // Arguments in order: horizontalPadding, the chosen top value,
                    // horizontalPadding, then padding.
                    Modifier rowModifier = PaddingKt.h(Modifier.Companion.b, Dimens.horizontalPadding, topPadding, Dimens.horizontalPadding, ComposeEventCards.padding);
                    BiasAlignment.Vertical vertical = Alignment.Companion.k;
                    EventData eventData = data;
                    innerComposer.A(693286680);
                    Arrangement$Start$1 start = Arrangement.a;
                    // Each of the four layouts below repeats one sequence. It reads a measure
                    // policy and the Density, LayoutDirection and ViewConfiguration values, checks
                    // that u() is an Applier, and chooses between m(constructor) and d(). It then
                    // hands each value with its matching ComposeUiNode setter to Updater.b.
                    MeasurePolicy rowPolicy = RowKt.a(start, vertical, innerComposer);
                    innerComposer.A(-1323940314);
                    Density density = (Density) innerComposer.J(CompositionLocalsKt.e);
                    LayoutDirection layoutDirection = (LayoutDirection) innerComposer.J(CompositionLocalsKt.k);
                    ViewConfiguration viewConfiguration = (ViewConfiguration) innerComposer.J(CompositionLocalsKt.o);
                    ComposeUiNode.S7.getClass();
                    Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.b;
                    ComposableLambdaImpl rowContent = LayoutKt.a(rowModifier);
                    // If a() returns, throw null raises a NullPointerException, so composition
                    // never continues past this point on that path.
                    if (!(innerComposer.u() instanceof Applier)) {
                        ComposablesKt.a();
                        throw null;
                    }
                    innerComposer.g();
                    if (innerComposer.s()) {
                        innerComposer.m(constructor);
                    } else {
                        innerComposer.d();
                    }
                    innerComposer.E();
                    Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.e;
                    Updater.b(innerComposer, rowPolicy, setMeasurePolicy);
                    Function2<ComposeUiNode, Density, Unit> setDensity = ComposeUiNode.Companion.d;
                    Updater.b(innerComposer, density, setDensity);
                    Function2<ComposeUiNode, LayoutDirection, Unit> setLayoutDirection = ComposeUiNode.Companion.f;
                    Updater.b(innerComposer, layoutDirection, setLayoutDirection);
                    Function2<ComposeUiNode, ViewConfiguration, Unit> setViewConfiguration = ComposeUiNode.Companion.g;
                    // The outer row routes its last setter through UpdaterHelper.setAndWrap and
                    // passes the result to LogUtil.materialize, whereas the later layouts call
                    // Updater.b for it and pass a new SkippableUpdater.
                    LogUtil.materialize(0, rowContent, UpdaterHelper.setAndWrap(innerComposer, viewConfiguration, setViewConfiguration, innerComposer), innerComposer, 2058660585, -678309503);
                    RowScopeInstance rowScopeInstance = RowScopeInstance.a;
                    // The image is the first child, taking source and style from data.image.
                    EventImages.Image(null, eventData.image.source, eventData.image.style, innerComposer, 0, 1);
                    Arrangement$Top$1 top = Arrangement.c;
                    float gap = ComposeEventCards.spacing;
                    // Only the first of the four paddings is gap, 10; the other three are 0.
                    Modifier columnModifier = PaddingKt.i(Modifier.Companion.b, gap, 0.0f, 0.0f, 0.0f, 14);
                    innerComposer.A(-483455358);
                    MeasurePolicy columnPolicy = ColumnKt.a(top, Alignment.Companion.m, innerComposer);
                    innerComposer.A(-1323940314);
                    Density density2 = (Density) innerComposer.J(CompositionLocalsKt.e);
                    LayoutDirection layoutDirection2 = (LayoutDirection) innerComposer.J(CompositionLocalsKt.k);
                    ViewConfiguration viewConfiguration2 = (ViewConfiguration) innerComposer.J(CompositionLocalsKt.o);
                    ComposableLambdaImpl columnContent = LayoutKt.a(columnModifier);
                    if (!(innerComposer.u() instanceof Applier)) {
                        ComposablesKt.a();
                        throw null;
                    }
                    innerComposer.g();
                    if (innerComposer.s()) {
                        innerComposer.m(constructor);
                    } else {
                        innerComposer.d();
                    }
                    innerComposer.E();
                    Updater.b(innerComposer, columnPolicy, setMeasurePolicy);
                    Updater.b(innerComposer, density2, setDensity);
                    Updater.b(innerComposer, layoutDirection2, setLayoutDirection);
                    Updater.b(innerComposer, viewConfiguration2, setViewConfiguration);
                    innerComposer.p();
                    LogUtil.materialize(0, columnContent, new SkippableUpdater(innerComposer), innerComposer, 2058660585, -1163856341);
                    // The headline takes its text and style from data.title.
                    EventTexts.Headline(null, eventData.title.text, eventData.title.style, innerComposer, 0, 1);
                    innerComposer.A(693286680);
                    // This row uses Alignment.Companion.j where the outer row used k, and an
                    // unmodified Modifier.Companion.b.
                    MeasurePolicy innerRowPolicy = RowKt.a(start, Alignment.Companion.j, innerComposer);
                    innerComposer.A(-1323940314);
                    Density density3 = (Density) innerComposer.J(CompositionLocalsKt.e);
                    LayoutDirection layoutDirection3 = (LayoutDirection) innerComposer.J(CompositionLocalsKt.k);
                    ViewConfiguration viewConfiguration3 = (ViewConfiguration) innerComposer.J(CompositionLocalsKt.o);
                    ComposableLambdaImpl innerRowContent = LayoutKt.a(Modifier.Companion.b);
                    if (!(innerComposer.u() instanceof Applier)) {
                        ComposablesKt.a();
                        throw null;
                    }
                    innerComposer.g();
                    if (innerComposer.s()) {
                        innerComposer.m(constructor);
                    } else {
                        innerComposer.d();
                    }
                    innerComposer.E();
                    Updater.b(innerComposer, innerRowPolicy, setMeasurePolicy);
                    Updater.b(innerComposer, density3, setDensity);
                    Updater.b(innerComposer, layoutDirection3, setLayoutDirection);
                    Updater.b(innerComposer, viewConfiguration3, setViewConfiguration);
                    innerComposer.p();
                    LogUtil.materialize(0, innerRowContent, new SkippableUpdater(innerComposer), innerComposer, 2058660585, -678309503);
                    // Built by the RowScopeInstance captured before the image, with true as its
                    // second argument; it becomes the inner column's modifier.
                    Modifier weightedModifier = rowScopeInstance.a(Modifier.Companion.b, true);
                    innerComposer.A(-483455358);
                    MeasurePolicy innerColumnPolicy = ColumnKt.a(top, Alignment.Companion.m, innerComposer);
                    innerComposer.A(-1323940314);
                    Density density4 = (Density) innerComposer.J(CompositionLocalsKt.e);
                    LayoutDirection layoutDirection4 = (LayoutDirection) innerComposer.J(CompositionLocalsKt.k);
                    ViewConfiguration viewConfiguration4 = (ViewConfiguration) innerComposer.J(CompositionLocalsKt.o);
                    ComposableLambdaImpl innerColumnContent = LayoutKt.a(weightedModifier);
                    if (!(innerComposer.u() instanceof Applier)) {
                        ComposablesKt.a();
                        throw null;
                    }
                    innerComposer.g();
                    if (innerComposer.s()) {
                        innerComposer.m(constructor);
                    } else {
                        innerComposer.d();
                    }
                    innerComposer.E();
                    Updater.b(innerComposer, innerColumnPolicy, setMeasurePolicy);
                    Updater.b(innerComposer, density4, setDensity);
                    Updater.b(innerComposer, layoutDirection4, setLayoutDirection);
                    Updater.b(innerComposer, viewConfiguration4, setViewConfiguration);
                    innerComposer.p();
                    LogUtil.materialize(0, innerColumnContent, new SkippableUpdater(innerComposer), innerComposer, 2058660585, -1163856341);
                    EventData.TextPart description = eventData.description;
                    // Description and rating each sit between their own A(...) call and an I()
                    // call, so the same calls run whether or not the optional part is present.
                    innerComposer.A(-1814292072);
                    if (description != null) {
                        EventTexts.Description(null, description.text, description.style, innerComposer, 0, 1);
                    }
                    innerComposer.I();
                    EventData.RatingPart rating = eventData.rating;
                    innerComposer.A(-334500523);
                    if (rating != null) {
                        // The (int) cast drops any fractional part, so 4.7 becomes 4; the value
                        // goes to RatingBar together with 5.
                        ComposeGreetingCards.RatingBar(null, (int) rating.value, 5, rating.style, innerComposer, 0, 1);
                    }
                    innerComposer.I();
                    innerComposer.I();
                    innerComposer.I();
                    innerComposer.e();
                    innerComposer.I();
                    innerComposer.I();
                    // Text and style come from data.button, its first padding is gap as for the
                    // text column, and 6 is passed as its changed value.
                    ButtonPresets.RoundedButton(PaddingKt.i(Modifier.Companion.b, gap, 0.0f, 0.0f, 0.0f, 14), eventData.button.text, eventData.button.style, innerComposer, 6, 0);
                    innerComposer.I();
                    innerComposer.I();
                    innerComposer.e();
                    innerComposer.I();
                    innerComposer.I();
                    innerComposer.I();
                    innerComposer.I();
                    innerComposer.e();
                    innerComposer.I();
                    innerComposer.I();
                    innerComposer.I();
                    innerComposer.I();
                    innerComposer.e();
                    innerComposer.I();
                    innerComposer.I();
                    return Unit.INSTANCE;
                }
            }), composerImpl, (dirty & 14) | 24576, 0);
        }
        // U() may return null, in which case no restart lambda is stored.
        RecomposeScopeImpl recomposeScope = composerImpl.U();
        if (recomposeScope != null) {
            final Modifier restartModifier = modifier;
            // Calls EventCardContent again with the resolved modifier, the same data and defaults,
            // and changed | 1. Bit 0 lies inside mask 91, so that call never matches 18 and always
            // emits the card.
            recomposeScope.d = new Function2<Composer, Integer, Unit>() {
                @Override
                public final Unit invoke(Composer restartComposer, Integer restartChanged) {
                    ComposeEventCards.EventCardContent(restartModifier, data, restartComposer, changed | 1, defaults);
                    return Unit.INSTANCE;
                }
            };
        }
    }
}
