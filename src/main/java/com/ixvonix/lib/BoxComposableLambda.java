package com.ixvonix.lib;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

/**
 * Compose lambda that recomposes PanelContent with the captured arguments; super(2) declares the
 * arity of invoke(Composer, Integer).
 */
public final class BoxComposableLambda extends FunctionBase implements ComposeFunction2 {
    public final Callback4<SelectionModel.Choice.Option, Unit> onSelect;
    public final ComposeFunction8<BoxScope, Integer, Boolean, Boolean, ComposeNodeFactory<Unit>, Callback4<? super SelectionModel.Choice.Option, Unit>, Composer, Integer, Unit> content;
    public final ComposeNodeFactory<Unit> onDismiss;
    public final StateValue<ContentState.Page> state;
    public final BoxScope boxScope;
    public final int changed;

    public BoxComposableLambda(BoxScope boxScope, StateValue<? extends ContentState.Page> stateValue, ComposeNodeFactory<Unit> composeNodeFactory, Callback4<? super SelectionModel.Choice.Option, Unit> callback4, ComposeFunction8<? super BoxScope, ? super Integer, ? super Boolean, ? super Boolean, ? super ComposeNodeFactory<Unit>, ? super Callback4<? super SelectionModel.Choice.Option, Unit>, ? super Composer, ? super Integer, Unit> composeFunction8, int i) {
        super(2);
        this.boxScope = boxScope;
        this.state = (StateValue<ContentState.Page>) stateValue;
        this.onDismiss = composeNodeFactory;
        this.onSelect = (Callback4<SelectionModel.Choice.Option, Unit>) callback4;
        this.content = (ComposeFunction8<BoxScope, Integer, Boolean, Boolean, ComposeNodeFactory<Unit>, Callback4<? super SelectionModel.Choice.Option, Unit>, Composer, Integer, Unit>) (ComposeFunction8) composeFunction8;
        this.changed = i;
    }

    @Override // com.ixvonix.lib.ComposeFunction2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a Number; its value is cast but unused by the typed invoke.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The changed flags are ORed with 1 as they were captured, and the incoming int is
        // ignored.
        PanelContentKt.PanelContent(this.boxScope, this.state, this.onDismiss, this.onSelect, this.content, composer, this.changed | 1);
    }
}
