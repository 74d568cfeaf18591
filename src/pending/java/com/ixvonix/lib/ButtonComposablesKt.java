/*
 * Composable that keeps one button's model in remembered state and gives its content a modifier
 * built with a ButtonPositionListener. On first composition it creates a MutableState holding a
 * Button of the given type at zero position and size. It also builds a callback that writes any
 * Button it receives into that state and then passes it to onButtonRendered. When the parameter
 * flags show nothing to redo, the body is skipped, and a restart block can call the function again
 * with the same arguments.
 */
package com.ixvonix.lib;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableInferredTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ButtonComposablesKt {
    @Composable
    @ComposableInferredTarget
    public static final void ButtonWithState(@Nullable Modifier modifier,
            @NotNull ButtonModels.Component.Button.Type buttonType,
            @NotNull Function1<? super ButtonModels.Component.Button, Unit> onButtonRendered,
            @NotNull Function3<? super Modifier, ? super Composer, ? super Integer, Unit> content,
            @Nullable Composer composer, int changed, int defaults) {
        ComposerImpl impl = composer.t(-361890132);
        // Compute the "dirty" flags telling which parameters changed since the last composition.
        int modifierDefault = defaults & 1;
        int dirty;
        // Each parameter owns a 3-bit slot in dirty: modifier bits 1-3, buttonType 4-6,
        // onButtonRendered 7-9 and content 10-12. A defaulted parameter gets 6 in its slot, a slot
        // the caller left at zero gets 4 or 2 from impl.l, and otherwise the caller's bits are
        // kept.
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (impl.l(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= impl.l(buttonType) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= impl.l(onButtonRendered) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= impl.l(content) ? 2048 : 1024;
        }
        // The mask keeps bit 0 and the low and high bit of each slot, and 1170 is 2 in every slot.
        // So this matches only when bit 0 is clear, each slot holds 2 or 6, and no high bit is
        // set. For example, with changed 0 and all four defaults bits set, dirty is 0xdb6, and
        // 0xdb6 & 0x16db is 1170.
        if ((dirty & 0x16db) == 1170 && impl.b()) {
            impl.i();
        } else {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion.b;
            }
            Function3 composerAction = ComposerKt.a;
            impl.A(-492369756);
            Object remembered = impl.c0();
            Composer$Companion$Empty$1 empty = Composer.Companion.a;
            // The state is created only while the slot is empty, so a later change of buttonType
            // does not replace the stored Button.
            if (remembered == empty) {
                remembered = SnapshotStateKt.d(new ButtonModels.Component.Button(buttonType,
                        new ButtonModels.Component.Position(0.0F, 0.0F), new ButtonModels.Component.Size(0.0F, 0.0F)));
                impl.H0(remembered);
            }
            impl.R(false);
            MutableState buttonState = (MutableState) remembered;
            ButtonModels.Component.Button value = (ButtonModels.Component.Button) buttonState.getValue();
            impl.A(511388516);
            // The non-short-circuit | runs both impl.l calls every time, so the callback is
            // rebuilt when either check returns true.
            boolean invalid = impl.l(buttonState) | impl.l(onButtonRendered);
            Object updater = impl.c0();
            if (invalid || updater == empty) {
                // Saves the reported button state and forwards it to the caller.
                final class StateUpdater extends BaseLambda implements Function1 {
                    @Override
                    public final Object invoke(Object arg) {
                        ButtonModels.Component.Button state = (ButtonModels.Component.Button) arg;
                        buttonState.setValue(state);
                        onButtonRendered.invoke(state);
                        return Unit.INSTANCE;
                    }

                    public StateUpdater() {
                        super(1);
                    }
                }
                updater = new StateUpdater();
                impl.H0(updater);
            }
            impl.R(false);
            Function1 updateButtonState = (Function1) updater;
            // dirty >> 6 & 0x70 moves content's slot from bits 10-12 to bits 4-6, so a content
            // value of 0x400 arrives as 0x10.
            content.invoke(OnGloballyPositionedModifierKt.a(modifier,
                    new ButtonPositionListener(value, updateButtonState)), impl, dirty >> 6 & 0x70);
        }
        // The copy is needed because modifier is reassigned above, and the local class below can
        // capture only effectively final variables.
        Modifier finalModifier = modifier;
        RecomposeScopeImpl scope = impl.U();
        if (scope != null) {
            // Re-runs this composable when its scope is invalidated.
            final class RestartBlock extends BaseLambda implements Function2 {
                @Override
                public final Object invoke(Object arg0, Object arg1) {
                    Composer innerComposer = (Composer) arg0;
                    ButtonComposablesKt.ButtonWithState(finalModifier, buttonType, onButtonRendered, content,
                            innerComposer, changed | 1, defaults);
                    return Unit.INSTANCE;
                }

                public RestartBlock() {
                    super(2);
                }
            }
            scope.d = new RestartBlock();
        }
    }

}
