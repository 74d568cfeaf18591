package com.ixvonix.lib;

/**
 * Adapter that calls the callback with the current value of model each time it is invoked.
 */
public final class ModelCallback extends FunctionBase implements ComposeNodeFactory {
    public final Callback4<Integer, Unit> callback;
    public final IntHolder model;

    public ModelCallback(IntHolder model, Callback4<Integer, Unit> callback) {
        super(0);
        this.callback = callback;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        // The value is read at invocation time, not at construction.
        this.callback.invoke(this.model.value);
        return Unit.INSTANCE;
    }
}
