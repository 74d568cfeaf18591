/*
 * Holds the arguments of one PanelContent call and replays them whenever it is invoked with a
 * Composer. The generic two-argument invoke unboxes the Composer and the int, runs the typed
 * overload and returns Unit. The box scope, page state, dismiss and select callbacks, content
 * lambda and change flags are all fixed at construction.
 */
package com.ixvonix.lib;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BoxComposableLambda extends Lambda implements Function2 {
    public final Function1<SelectionModel.Choice.Option, Unit> onSelect;
    public final ComposeFunction8<BoxScope, Integer, Boolean, Boolean, Function0<Unit>, Function1<? super SelectionModel.Choice.Option, Unit>, Composer, Integer, Unit> content;
    public final Function0<Unit> onDismiss;
    public final StateValue<ContentState.Page> state;
    public final BoxScope boxScope;
    public final int changed;

    /**
     * The casts only narrow the generic types for storage; the same objects are kept.
     */
    public BoxComposableLambda(BoxScope boxScope, StateValue<? extends ContentState.Page> stateValue, Function0<Unit> composeNodeFactory, Function1<? super SelectionModel.Choice.Option, Unit> callback4, ComposeFunction8<? super BoxScope, ? super Integer, ? super Boolean, ? super Boolean, ? super Function0<Unit>, ? super Function1<? super SelectionModel.Choice.Option, Unit>, ? super Composer, ? super Integer, Unit> composeFunction8, int i) {
        super(2);
        this.boxScope = boxScope;
        this.state = (StateValue<ContentState.Page>) stateValue;
        this.onDismiss = composeNodeFactory;
        this.onSelect = (Function1<SelectionModel.Choice.Option, Unit>) callback4;
        this.content = (ComposeFunction8<BoxScope, Integer, Boolean, Boolean, Function0<Unit>, Function1<? super SelectionModel.Choice.Option, Unit>, Composer, Integer, Unit>) (ComposeFunction8) composeFunction8;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The int passed in is ignored. The stored flags are reused with their lowest bit set, so a
     * captured value of 4 is passed as 5, and a value of 5 stays 5.
     */
    public final void invoke(Composer composer, int i) {
        PanelContentKt.PanelContent(this.boxScope, this.state, this.onDismiss, this.onSelect, this.content, composer, this.changed | 1);
    }
}
