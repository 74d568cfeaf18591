/*
 * Composable content lambda that holds a playback controller, a tint, a dialog state, a modifier
 * and eight slot factories. On each invocation it either takes the first branch of a flag test or
 * calls AppTheme.ThemedContent with a new ComposeContentWrapper built from all twelve held values.
 * The lambda itself reads none of these values. It only forwards them, in constructor order, so
 * the wrapper's parameter order must match that order.
 */
package com.ixvonix.lib;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.functions.Function8;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function6;

public final class ComposeContentLambda extends Lambda implements Function2 {
    public final ComposeModifier modifier;
    /**
     * Each slot field is a Function2 taking a Composer and an Integer and returning a slot
     * function. This class only stores the field and forwards it, never calls it.
     */
    public final Function2<Composer, Integer, Function5<BoxScope, Boolean, PlaybackState, Composer, Integer, Unit>> trailingContent;
    public final Function2<Composer, Integer, Function6<BoxScope, Content, Function0<Unit>, Function0<Unit>, Composer, Integer, Unit>> iconContent;
    public final Function2<Composer, Integer, Function7<BoxScope, Boolean, PlaybackState, Function1<? super Boolean, Unit>, Function0<Unit>, Composer, Integer, Unit>> actionContent;
    public final AdPlaybackController state;
    public final long tint;
    public final Function2<Composer, Integer, Function6<BoxScope, Boolean, Function1<? super ButtonStyle.Group.Item, Unit>, Function0<Unit>, Composer, Integer, Unit>> itemContent;
    public final Function2<Composer, Integer, Function7<BoxScope, Boolean, Boolean, Function2<? super ButtonStyle.Group.Item, ? super ButtonStyle.Group.Item.Change, Unit>, Function1<? super Boolean, Unit>, Composer, Integer, Unit>> toggleContent;
    /**
     * prefixContent and suffixContent have exactly the same type, so the compiler cannot catch the
     * two being swapped in the constructor call or in the wrapper call in invoke.
     */
    public final Function2<Composer, Integer, Function8<BoxScope, Integer, Boolean, Boolean, Function0<Unit>, Function1<? super ButtonStyle.Group.Item, Unit>, Composer, Integer, Unit>> prefixContent;
    public final Function2<Composer, Integer, Function8<BoxScope, Integer, Boolean, Boolean, Function0<Unit>, Function1<? super ButtonStyle.Group.Item, Unit>, Composer, Integer, Unit>> suffixContent;
    public final Function2<Composer, Integer, Function7<BoxScope, Boolean, StateValue<? extends AdPlaybackController.PlaybackStep>, Function1<? super ButtonStyle.Group.Item, Unit>, Function0<Unit>, Composer, Integer, Unit>> leadingContent;
    public final PlaybackDialogState dialogState;

    /**
     * Parameters use ? super and ? extends variance, so callers may pass more general or more
     * specific function types. The body narrows each one to its exact field type.
     */
    public ComposeContentLambda(AdPlaybackController state, long tint,
            Function2<? super Composer, ? super Integer, ? extends Function6<? super BoxScope, ? super Boolean, ? super Function1<? super ButtonStyle.Group.Item, Unit>, ? super Function0<Unit>, ? super Composer, ? super Integer, Unit>> itemContent,
            Function2<? super Composer, ? super Integer, ? extends Function7<? super BoxScope, ? super Boolean, ? super Boolean, ? super Function2<? super ButtonStyle.Group.Item, ? super ButtonStyle.Group.Item.Change, Unit>, ? super Function1<? super Boolean, Unit>, ? super Composer, ? super Integer, Unit>> toggleContent,
            Function2<? super Composer, ? super Integer, ? extends Function8<? super BoxScope, ? super Integer, ? super Boolean, ? super Boolean, ? super Function0<Unit>, ? super Function1<? super ButtonStyle.Group.Item, Unit>, ? super Composer, ? super Integer, Unit>> prefixContent,
            Function2<? super Composer, ? super Integer, ? extends Function8<? super BoxScope, ? super Integer, ? super Boolean, ? super Boolean, ? super Function0<Unit>, ? super Function1<? super ButtonStyle.Group.Item, Unit>, ? super Composer, ? super Integer, Unit>> suffixContent,
            Function2<? super Composer, ? super Integer, ? extends Function7<? super BoxScope, ? super Boolean, ? super StateValue<? extends AdPlaybackController.PlaybackStep>, ? super Function1<? super ButtonStyle.Group.Item, Unit>, ? super Function0<Unit>, ? super Composer, ? super Integer, Unit>> leadingContent,
            PlaybackDialogState dialogState,
            Function2<? super Composer, ? super Integer, ? extends Function5<? super BoxScope, ? super Boolean, ? super PlaybackState, ? super Composer, ? super Integer, Unit>> trailingContent,
            Function2<? super Composer, ? super Integer, ? extends Function6<? super BoxScope, ? super Content, ? super Function0<Unit>, ? super Function0<Unit>, ? super Composer, ? super Integer, Unit>> iconContent,
            Function2<? super Composer, ? super Integer, ? extends Function7<? super BoxScope, ? super Boolean, ? super PlaybackState, ? super Function1<? super Boolean, Unit>, ? super Function0<Unit>, ? super Composer, ? super Integer, Unit>> actionContent,
            ComposeModifier modifier) {
        // Arity 2 matches Function2 and the two-argument invoke below.
        super(2);
        this.state = state;
        this.tint = tint;
        // Each cast goes through the raw Function2 type, which removes the compile-time generic
        // check. Because generics are erased, no check on the type arguments happens at runtime
        // here either.
        this.itemContent = (Function2<Composer, Integer, Function6<BoxScope, Boolean, Function1<? super ButtonStyle.Group.Item, Unit>, Function0<Unit>, Composer, Integer, Unit>>) (Function2) itemContent;
        this.toggleContent = (Function2<Composer, Integer, Function7<BoxScope, Boolean, Boolean, Function2<? super ButtonStyle.Group.Item, ? super ButtonStyle.Group.Item.Change, Unit>, Function1<? super Boolean, Unit>, Composer, Integer, Unit>>) (Function2) toggleContent;
        this.prefixContent = (Function2<Composer, Integer, Function8<BoxScope, Integer, Boolean, Boolean, Function0<Unit>, Function1<? super ButtonStyle.Group.Item, Unit>, Composer, Integer, Unit>>) (Function2) prefixContent;
        this.suffixContent = (Function2<Composer, Integer, Function8<BoxScope, Integer, Boolean, Boolean, Function0<Unit>, Function1<? super ButtonStyle.Group.Item, Unit>, Composer, Integer, Unit>>) (Function2) suffixContent;
        this.leadingContent = (Function2<Composer, Integer, Function7<BoxScope, Boolean, StateValue<? extends AdPlaybackController.PlaybackStep>, Function1<? super ButtonStyle.Group.Item, Unit>, Function0<Unit>, Composer, Integer, Unit>>) (Function2) leadingContent;
        this.dialogState = dialogState;
        this.trailingContent = (Function2<Composer, Integer, Function5<BoxScope, Boolean, PlaybackState, Composer, Integer, Unit>>) (Function2) trailingContent;
        this.iconContent = (Function2<Composer, Integer, Function6<BoxScope, Content, Function0<Unit>, Function0<Unit>, Composer, Integer, Unit>>) (Function2) iconContent;
        this.actionContent = (Function2<Composer, Integer, Function7<BoxScope, Boolean, PlaybackState, Function1<? super Boolean, Unit>, Function0<Unit>, Composer, Integer, Unit>>) (Function2) actionContent;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is taken as the Composer and obj2 as an Integer flag value. A non-numeric obj2
        // throws ClassCastException on the cast to Number.
        Composer composer = (Composer) obj;
        // Masking with 11, binary 1011, keeps bits 0, 1 and 3. Flags 2 or 6 give 2, so the branch
        // then depends on composer.b(). Flags 3 give 3, and flags 0 or 4 give 0, so both go
        // straight to the else branch. The else branch also runs when the mask gives 2 but
        // composer.b() is false.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.b()) {
            composer.i();
        } else {
            Function3 key = ComposerKt.a;
            // Passes false, the wrapped ComposeContentWrapper, the composer and the integers 48
            // and 1 to ThemedContent. A new wrapper is created on every call that reaches this
            // branch.
            AppTheme.ThemedContent(false, (Function2) ComposableLambdaKt.b(composer, 2090568021, new ComposeContentWrapper(this.state, this.tint, this.itemContent, this.toggleContent, this.prefixContent, this.suffixContent, this.leadingContent, this.dialogState, this.trailingContent, this.iconContent, this.actionContent, this.modifier)), composer, 48, 1);
        }
        // Both branches return Unit, since Function2's invoke must return an Object.
        return Unit.INSTANCE;
    }
}
