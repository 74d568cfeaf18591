/*
 * Builds Compose buttons. RoundedButton and RectangleButton check their text and click callback,
 * then call StyledButton with a preset shape, a preset long and a modifier passed through SizeKt
 * helpers. StyledButton passes the callback, the shape, colors built from
 * AppColors.buttonBackground and the shared padding to ButtonKt.a. Its content lambda renders the
 * label through StyledText.render with FontWeight.f. Each composable packs its parameters into
 * 3-bit flag groups in an int, takes a short branch when the masked flags match one fixed pattern,
 * and stores a restart lambda that calls the same method again with bit 0 of the flags set.
 */
package com.ixvonix.lib;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.ButtonDefaults;
import androidx.compose.material.ButtonKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.RectangleShapeKt$RectangleShape$1;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ButtonPresets {

    /**
     * RoundedButton passes this as j and RectangleButton passes mediumTextSize in that slot;
     * StyledButton forwards j unchanged to StyledText.render.
     */
    public static final long smallTextSize = TextUnitKt.b(10);

    public static final long mediumTextSize = TextUnitKt.b(12);

    @NotNull
    public static final PaddingValuesImpl horizontalPadding;

    /**
     * RoundedButton passes cornerShape and RectangleButton passes rectangleShape as StyledButton's
     * shape.
     */
    @NotNull
    public static final RoundedCornerShape cornerShape;

    @NotNull
    public static final RectangleShapeKt$RectangleShape$1 rectangleShape;

    static {
        cornerShape = RoundedCornerShapeKt.a(3);
        rectangleShape = RectangleShapeKt.a;
        float f = 10;
        // Padding of 10 at start and end and 0 at top and bottom, used by every StyledButton.
        horizontalPadding = new PaddingValuesImpl(f, 0, f, 0);
    }

    @Composable
    @ComposableTarget
    public static final void StyledButton(Modifier modifier, final Shape shape, final long j, final String str, final Function0<Unit> composeNodeFactory, final Composer composer, final int i, final int defaultMask) {
        // Compose change-tracking bits, one group per parameter
        int changed = i;
        Modifier resolvedModifier = modifier;
        ComposerImpl composerImpl = composer.t(1094522399);
        // Parameter k owns bits 3k+1 to 3k+3. A defaulted parameter gets 6 in its group.
        // Otherwise, if the caller left the group empty, it gets 4 or 2 from composerImpl.l, for
        // example 48, 32 or 16 for shape.
        final int modifierDefault = defaultMask & 1;
        if (modifierDefault != 0) {
            changed = changed | 6;
        } else if ((changed & 14) == 0) {
            changed |= composerImpl.l(resolvedModifier) ? 4 : 2;
        }
        int shapeDefault = defaultMask & 2;
        if (shapeDefault != 0) {
            changed |= 48;
        } else if ((changed & 112) == 0) {
            changed |= composerImpl.l(shape) ? 32 : 16;
        }
        final int fontSizeDefault = defaultMask & 4;
        if (fontSizeDefault != 0) {
            changed |= 384;
        } else if ((changed & 896) == 0) {
            changed |= composerImpl.r(j) ? 256 : 128;
        }
        final int textDefault = defaultMask & 8;
        if (textDefault != 0) {
            changed |= 3072;
        } else if ((changed & 7168) == 0) {
            changed |= composerImpl.l(str) ? 2048 : 1024;
        }
        final int onClickDefault = defaultMask & 16;
        if (onClickDefault != 0) {
            changed |= 24576;
        } else if ((57344 & changed) == 0) {
            changed |= composerImpl.l(composeNodeFactory) ? 16384 : 8192;
        }
        // 46811 keeps bit 0 plus the 2 and 8 bits of every group, and 9362 requires only the 2
        // bits. A group holding 6 or 2 masks to 2 and matches, while a group holding 4 masks to 0
        // and fails. Any set bit 0 also fails.
        if ((46811 & changed) == 9362 && composerImpl.b()) {
            composerImpl.i();
        } else {
            if (modifierDefault != 0) {
                // Only the modifier gets a substitute. Shape, j, str and the callback are used as
                // passed even when their defaultMask bits are set.
                resolvedModifier = Modifier.Companion.b;
            }
            ComposeFunction3 composerKey = ComposerKt.a;
            final PaddingValuesImpl padding = horizontalPadding;
            PaddingValuesImpl defaultPadding = ButtonDefaults.a;
            final int i5 = changed;
            final Modifier modifier2 = resolvedModifier;
            // Button content: the bold label text
            final class ButtonContent extends Lambda implements ComposeFunction3 {
                @Override
                public final Object invoke(Object obj, Object obj2, Object obj3) {
                    RowScope Button = (RowScope) obj;
                    Composer composer2 = (Composer) obj2;
                    int intValue = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(Button, "$this$Button");
                    // 81 keeps bits 0, 4 and 6; the short branch needs bit 4 set, bits 0 and 6
                    // clear, and composer2.b() to be true.
                    if ((intValue & 81) == 16 && composer2.b()) {
                        composer2.i();
                    } else {
                        ComposeFunction3 composerKey2 = ComposerKt.a;
                        // i5 >> 6 & 112 moves the str group (bits 10–12) into slot 1, and i5 << 9
                        // & 458752 moves j's group into slot 5. 1600512 puts 6 into slots 3, 4 and
                        // 6, which hold the 1, FontWeight.f and null arguments. The trailing 5
                        // flags positions 0 and 2, where null and 0L are passed.
                        StyledText.render(null, str, 0L, 1, FontWeight.f, j, null, composer2, i5 >> 6 & 112 | 1600512 | i5 << 9 & 458752, 5);
                    }
                    return Unit.INSTANCE;
                }

                public ButtonContent() {
                    super(3);
                }
            }
            ComposeFunction3 composableLambda = (ComposeFunction3) ComposableLambdaKt.b(composerImpl, -521282033, new ButtonContent());
            // i5 >> 12 & 14 moves the callback group to slot 0, i5 << 3 & 112 moves the modifier
            // to slot 1, and i5 << 12 & 458752 moves the shape to slot 5. 905969664 puts 6 into
            // slots 8 and 9, which hold padding and composableLambda. 92 sets bits 2, 3, 4 and 6,
            // the positions passed as false or null.
            ButtonKt.a(composeNodeFactory, modifier2, false, null, null, shape, null, ButtonDefaults.b(AppColors.buttonBackground, Color.d, 0L, composerImpl, 4), padding, composableLambda, composerImpl, (i5 >> 12 & 14) | 905969664 | (i5 << 3 & 112) | (i5 << 12 & 458752), 92);
        }
        RecomposeScopeImpl scope = composerImpl.U();
        if (scope != null) {
            final Modifier modifier3 = resolvedModifier;
            // Re-invokes this composable when the scope recomposes
            final class StyledButtonRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer composer2 = (Composer) obj;
                    ((Number) obj2).intValue();
                    // i | 1 sets bit 0, which survives every OR above, so the re-call always fails
                    // the 46811 test and rebuilds the button.
                    ButtonPresets.StyledButton(modifier3, shape, j, str, composeNodeFactory, composer2, i | 1, defaultMask);
                    return Unit.INSTANCE;
                }

                public StyledButtonRestart() {
                    super(2);
                }
            }
            // When composerImpl.U() returns null, no restart lambda is stored.
            scope.d = new StyledButtonRestart();
        }
    }

    @Composable
    @ComposableTarget
    public static final void RoundedButton(@Nullable Modifier modifier, @NotNull String text, @NotNull Function0<Unit> onClick, @Nullable Composer composer, int i, int defaultMask) {
        int i2;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        ComposerImpl composerImpl = composer.t(-351227506);
        Modifier resolvedModifier = modifier;
        final String str = text;
        final Function0<Unit> composeNodeFactory = onClick;
        // The same scheme with three slots: modifier (14), text (112) and onClick (896). The text
        // and onClick tests read i rather than i2; the two hold equal bits there because only the
        // modifier group has changed.
        final int modifierDefault = defaultMask & 1;
        if (modifierDefault != 0) {
            i2 = i | 6;
        } else if ((i & 14) == 0) {
            i2 = i | (composerImpl.l(resolvedModifier) ? 4 : 2);
        } else {
            i2 = i;
        }
        int textDefault = defaultMask & 2;
        if (textDefault != 0) {
            i2 |= 48;
        } else if ((i & 112) == 0) {
            i2 |= composerImpl.l(str) ? 32 : 16;
        }
        int onClickDefault = defaultMask & 4;
        if (onClickDefault != 0) {
            i2 |= 384;
        } else if ((i & 896) == 0) {
            i2 |= composerImpl.l(composeNodeFactory) ? 256 : 128;
        }
        // 731 and 146 apply the StyledButton test to three groups. For example, a defaulted
        // modifier with text 16 and onClick 128 masks to 2 + 16 + 128 = 146.
        if ((i2 & 731) == 146 && composerImpl.b()) {
            composerImpl.i();
        } else {
            if (modifierDefault != 0) {
                resolvedModifier = Modifier.Companion.b;
            }
            ComposeFunction3 composerKey = ComposerKt.a;
            // Shifting by 6 moves text to bits 10–12 and onClick to bits 13–15. 432 gives the
            // constant shape and long slots 48 and 384. The modifier slot is left at 0, so
            // StyledButton fills it through its own check.
            StyledButton(SizeKt.p(resolvedModifier, 94, 30), cornerShape, smallTextSize, text, onClick, composerImpl, (i2 << 6 & 7168) | 432 | (57344 & (i2 << 6)), 0);
        }
        RecomposeScopeImpl scope = composerImpl.U();
        if (scope != null) {
            final Modifier modifier3 = resolvedModifier;
            final int i3 = i;
            final int i4 = defaultMask;
            final class RoundedButtonRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer composer2 = (Composer) obj;
                    ((Number) obj2).intValue();
                    // i3 is the caller's original i, not i2. The added bit 0 blocks the short
                    // branch on the re-call.
                    ButtonPresets.RoundedButton(modifier3, text, onClick, composer2, i3 | 1, i4);
                    return Unit.INSTANCE;
                }

                public RoundedButtonRestart() {
                    super(2);
                }
            }
            scope.d = new RoundedButtonRestart();
        }
    }

    @Composable
    @ComposableTarget
    public static final void RectangleButton(@Nullable Modifier modifier, @NotNull String text, @NotNull Function0<Unit> onClick, @Nullable Composer composer, int i, int defaultMask) {
        int i2 = i;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        ComposerImpl composerImpl = composer.t(-1543437540);
        Modifier resolvedModifier = modifier;
        final int modifierDefault = defaultMask & 1;
        if (modifierDefault != 0) {
            i2 |= 6;
        } else if ((i & 14) == 0) {
            i2 |= composerImpl.l(resolvedModifier) ? 4 : 2;
        }
        int textDefault = defaultMask & 2;
        if (textDefault != 0) {
            i2 |= 48;
        } else if ((i & 112) == 0) {
            i2 |= composerImpl.l(text) ? 32 : 16;
        }
        int onClickDefault = defaultMask & 4;
        if (onClickDefault != 0) {
            i2 |= 384;
        } else if ((i & 896) == 0) {
            i2 |= composerImpl.l(onClick) ? 256 : 128;
        }
        if ((i2 & 731) == 146 && composerImpl.b()) {
            composerImpl.i();
        } else {
            if (modifierDefault != 0) {
                resolvedModifier = Modifier.Companion.b;
            }
            ComposeFunction3 composerKey = ComposerKt.a;
            // The flags are packed as in RoundedButton, but the modifier goes through SizeKt.f,
            // then SizeKt.g with 33, and rectangleShape and mediumTextSize are passed.
            StyledButton(SizeKt.g(SizeKt.f(resolvedModifier), 33), rectangleShape, mediumTextSize, text, onClick, composerImpl, (i2 << 6 & 7168) | 432 | (57344 & (i2 << 6)), 0);
        }
        RecomposeScopeImpl scope = composerImpl.U();
        if (scope != null) {
            final Modifier modifier3 = resolvedModifier;
            final int i3 = i;
            final int i4 = defaultMask;
            final class RectangleButtonRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer composer2 = (Composer) obj;
                    ((Number) obj2).intValue();
                    // As in RoundedButton, the original i plus bit 0 rules out the short branch.
                    ButtonPresets.RectangleButton(modifier3, text, onClick, composer2, i3 | 1, i4);
                    return Unit.INSTANCE;
                }

                public RectangleButtonRestart() {
                    super(2);
                }
            }
            scope.d = new RectangleButtonRestart();
        }
    }
}
