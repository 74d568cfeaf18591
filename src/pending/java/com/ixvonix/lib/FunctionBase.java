/*
 * Base for serializable function objects that report a fixed arity given at construction and
 * render themselves through LambdaRenderer in toString.
 */
package com.ixvonix.lib;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public abstract class FunctionBase<R> implements ArityFunction<R>, Serializable {
    private final int arity;

    public FunctionBase(int i) {
        this.arity = i;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    @NotNull
    public String toString() {
        ClassReferenceFactory.reflectionFactory.getClass();
        String renderLambdaToString = LambdaRenderer.renderLambdaToString(this);
        // The rendered text is checked for null, so toString throws rather than return null.
        Intrinsics.checkNotNullExpressionValue(renderLambdaToString, "renderLambdaToString(...)");
        return renderLambdaToString;
    }
}
