package com.ixvonix.lib;

/**
 * Completes the wrapped emitter when invoked. The cast holds because the constructor accepts only
 * that type.
 */
public final class FinishCallbackAction extends LambdaBase implements NoArgFunction {
    public final CompletionEmitter emitter;

    public FinishCallbackAction(EmitterCompletable.Emitter emitter) {
        super(0);
        this.emitter = emitter;
    }

    @Override
    public final Object invoke() {
        ((EmitterCompletable.Emitter) this.emitter).complete();
        return UnitValue.INSTANCE;
    }
}
