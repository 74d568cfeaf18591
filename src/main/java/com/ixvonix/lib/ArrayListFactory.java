package com.ixvonix.lib;

import java.util.ArrayList;

public final class ArrayListFactory extends FunctionBase implements
        ComposeNodeFactory {

    public static final ArrayListFactory INSTANCE = new ArrayListFactory();

    public ArrayListFactory() {
        super(0);
    }

    /**
     * Returns a new empty ArrayList on each call, so lists are never shared.
     */
    @Override
    public final Object invoke() {
        return new ArrayList();
    }
}
