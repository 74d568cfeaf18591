package com.ixvonix.lib;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Two-argument composable body that wraps the stored slots and state in the app theme. The
 * constructor only stores its arguments, and all building happens in invoke.
 */
public final class ComposeContentLambda extends FunctionBase implements ComposeFunction2 {
    public final ComposeModifier modifier;
    public final ComposeFunction2<Composer, Integer, Function5<BoxScope, Boolean, PlaybackState, Composer, Integer, Unit>> trailingContent;
    public final ComposeFunction2<Composer, Integer, Function6<BoxScope, Content, ComposeNodeFactory<Unit>, ComposeNodeFactory<Unit>, Composer, Integer, Unit>> iconContent;
    public final ComposeFunction2<Composer, Integer, SevenArgFunction<BoxScope, Boolean, PlaybackState, Function1<? super Boolean, Unit>, ComposeNodeFactory<Unit>, Composer, Integer, Unit>> actionContent;
    public final AdPlaybackController state;
    /**
     * tint is a long and is handed on unchanged. Nothing in this class reads it.
     */
    public final long tint;
    public final ComposeFunction2<Composer, Integer, Function6<BoxScope, Boolean, Function1<? super ButtonStyle.Group.Item, Unit>, ComposeNodeFactory<Unit>, Composer, Integer, Unit>> itemContent;
    public final ComposeFunction2<Composer, Integer, SevenArgFunction<BoxScope, Boolean, Boolean, ComposeFunction2<? super ButtonStyle.Group.Item, ? super ButtonStyle.Group.Item.Change, Unit>, Function1<? super Boolean, Unit>, Composer, Integer, Unit>> toggleContent;
    public final ComposeFunction2<Composer, Integer, ComposableLambda8<BoxScope, Integer, Boolean, Boolean, ComposeNodeFactory<Unit>, Function1<? super ButtonStyle.Group.Item, Unit>, Composer, Integer, Unit>> prefixContent;
    public final ComposeFunction2<Composer, Integer, ComposableLambda8<BoxScope, Integer, Boolean, Boolean, ComposeNodeFactory<Unit>, Function1<? super ButtonStyle.Group.Item, Unit>, Composer, Integer, Unit>> suffixContent;
    public final ComposeFunction2<Composer, Integer, SevenArgFunction<BoxScope, Boolean, StateValue<? extends AdPlaybackController.PlaybackStep>, Function1<? super ButtonStyle.Group.Item, Unit>, ComposeNodeFactory<Unit>, Composer, Integer, Unit>> leadingContent;
    public final PlaybackDialogState dialogState;

    public ComposeContentLambda(AdPlaybackController state, long tint,
            ComposeFunction2<? super Composer, ? super Integer, ? extends Function6<? super BoxScope, ? super Boolean, ? super Function1<? super ButtonStyle.Group.Item, Unit>, ? super ComposeNodeFactory<Unit>, ? super Composer, ? super Integer, Unit>> itemContent,
            ComposeFunction2<? super Composer, ? super Integer, ? extends SevenArgFunction<? super BoxScope, ? super Boolean, ? super Boolean, ? super ComposeFunction2<? super ButtonStyle.Group.Item, ? super ButtonStyle.Group.Item.Change, Unit>, ? super Function1<? super Boolean, Unit>, ? super Composer, ? super Integer, Unit>> toggleContent,
            ComposeFunction2<? super Composer, ? super Integer, ? extends ComposableLambda8<? super BoxScope, ? super Integer, ? super Boolean, ? super Boolean, ? super ComposeNodeFactory<Unit>, ? super Function1<? super ButtonStyle.Group.Item, Unit>, ? super Composer, ? super Integer, Unit>> prefixContent,
            ComposeFunction2<? super Composer, ? super Integer, ? extends ComposableLambda8<? super BoxScope, ? super Integer, ? super Boolean, ? super Boolean, ? super ComposeNodeFactory<Unit>, ? super Function1<? super ButtonStyle.Group.Item, Unit>, ? super Composer, ? super Integer, Unit>> suffixContent,
            ComposeFunction2<? super Composer, ? super Integer, ? extends SevenArgFunction<? super BoxScope, ? super Boolean, ? super StateValue<? extends AdPlaybackController.PlaybackStep>, ? super Function1<? super ButtonStyle.Group.Item, Unit>, ? super ComposeNodeFactory<Unit>, ? super Composer, ? super Integer, Unit>> leadingContent,
            PlaybackDialogState dialogState,
            ComposeFunction2<? super Composer, ? super Integer, ? extends Function5<? super BoxScope, ? super Boolean, ? super PlaybackState, ? super Composer, ? super Integer, Unit>> trailingContent,
            ComposeFunction2<? super Composer, ? super Integer, ? extends Function6<? super BoxScope, ? super Content, ? super ComposeNodeFactory<Unit>, ? super ComposeNodeFactory<Unit>, ? super Composer, ? super Integer, Unit>> iconContent,
            ComposeFunction2<? super Composer, ? super Integer, ? extends SevenArgFunction<? super BoxScope, ? super Boolean, ? super PlaybackState, ? super Function1<? super Boolean, Unit>, ? super ComposeNodeFactory<Unit>, ? super Composer, ? super Integer, Unit>> actionContent,
            ComposeModifier modifier) {
        // The 2 matches the two arguments invoke takes.
        super(2);
        this.state = state;
        this.tint = tint;
        // Each double cast drops the wildcard bounds so the argument fits the field's exact
        // generic type. Erasure means nothing is checked here at runtime, so any mismatch shows up
        // only where a slot's result is used.
        this.itemContent = (ComposeFunction2<Composer, Integer, Function6<BoxScope, Boolean, Function1<? super ButtonStyle.Group.Item, Unit>, ComposeNodeFactory<Unit>, Composer, Integer, Unit>>) (ComposeFunction2) itemContent;
        this.toggleContent = (ComposeFunction2<Composer, Integer, SevenArgFunction<BoxScope, Boolean, Boolean, ComposeFunction2<? super ButtonStyle.Group.Item, ? super ButtonStyle.Group.Item.Change, Unit>, Function1<? super Boolean, Unit>, Composer, Integer, Unit>>) (ComposeFunction2) toggleContent;
        this.prefixContent = (ComposeFunction2<Composer, Integer, ComposableLambda8<BoxScope, Integer, Boolean, Boolean, ComposeNodeFactory<Unit>, Function1<? super ButtonStyle.Group.Item, Unit>, Composer, Integer, Unit>>) (ComposeFunction2) prefixContent;
        this.suffixContent = (ComposeFunction2<Composer, Integer, ComposableLambda8<BoxScope, Integer, Boolean, Boolean, ComposeNodeFactory<Unit>, Function1<? super ButtonStyle.Group.Item, Unit>, Composer, Integer, Unit>>) (ComposeFunction2) suffixContent;
        this.leadingContent = (ComposeFunction2<Composer, Integer, SevenArgFunction<BoxScope, Boolean, StateValue<? extends AdPlaybackController.PlaybackStep>, Function1<? super ButtonStyle.Group.Item, Unit>, ComposeNodeFactory<Unit>, Composer, Integer, Unit>>) (ComposeFunction2) leadingContent;
        this.dialogState = dialogState;
        this.trailingContent = (ComposeFunction2<Composer, Integer, Function5<BoxScope, Boolean, PlaybackState, Composer, Integer, Unit>>) (ComposeFunction2) trailingContent;
        this.iconContent = (ComposeFunction2<Composer, Integer, Function6<BoxScope, Content, ComposeNodeFactory<Unit>, ComposeNodeFactory<Unit>, Composer, Integer, Unit>>) (ComposeFunction2) iconContent;
        this.actionContent = (ComposeFunction2<Composer, Integer, SevenArgFunction<BoxScope, Boolean, PlaybackState, Function1<? super Boolean, Unit>, ComposeNodeFactory<Unit>, Composer, Integer, Unit>>) (ComposeFunction2) actionContent;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Exactly one of two paths runs. The first calls composer.i() and builds no content, and
        // the other builds the themed content.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.b()) {
            composer.i();
        } else {
            ComposerKey key = ComposerKt.a;
            // A fresh ComposeContentWrapper is made on every run of this branch. Its arguments
            // follow the constructor's parameter order, not the field order above. Adding or
            // moving a slot means updating this call, the fields and the constructor together, or
            // two slots of matching type could silently swap.
            AppTheme.ThemedContent(false, (ComposeFunction2) ComposableLambdaKt.b(composer, 2090568021, new ComposeContentWrapper(this.state, this.tint, this.itemContent, this.toggleContent, this.prefixContent, this.suffixContent, this.leadingContent, this.dialogState, this.trailingContent, this.iconContent, this.actionContent, this.modifier)), composer, 48, 1);
        }
        // Both branches return Unit, as the function type requires.
        return Unit.INSTANCE;
    }
}
