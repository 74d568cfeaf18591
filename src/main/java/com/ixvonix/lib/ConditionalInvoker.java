package com.ixvonix.lib;

/**
 * No-argument action that runs the wrapped action only while the condition state reads true.
 */
public final class ConditionalInvoker extends FunctionBase implements ComposeNodeFactory {
    public final ComposeNodeFactory<Unit> action;
    public final ValueState<Boolean> condition;

    public ConditionalInvoker(ValueState<Boolean> condition, ComposeNodeFactory<Unit> action) {
        super(0);
        this.condition = condition;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // The value is read at click time, not at construction, so later state changes apply.
        if ((Boolean)this.condition.getValue()) {
            this.action.invoke();
        }

        return Unit.INSTANCE;
    }
}
