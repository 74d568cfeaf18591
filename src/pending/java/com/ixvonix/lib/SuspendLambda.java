/*
 * An abstract base for suspend lambdas: a ContinuationImpl that reports a fixed arity. Without a
 * completion, toString renders the lambda through LambdaRenderer; otherwise it uses the superclass
 * text.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class SuspendLambda extends ContinuationImpl implements ArityFunction<Object> {

    private final int arity;

    public SuspendLambda(int arity, @Nullable Continuation2<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    /**
     * Creates the lambda with no completion, so toString uses the lambda rendering.
     */
    public SuspendLambda(int arity) {
        this(arity, null);
    }

    @Override
    public int getArity() {
        return arity;
    }

    @NotNull
    @Override
    public String toString() {
        return getCompletion() == null
                ? LambdaRenderer.renderLambdaToString(this)
                : super.toString();
    }
}
