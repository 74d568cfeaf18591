package com.norsalix.art.activity;

import com.ixvonix.lib.ComposeNodeFactory;
import com.ixvonix.lib.FunctionBase;

import java.util.ArrayList;

/**
 * Singleton initializer for reportItems. Each invoke returns a new empty ArrayList, so the lazy
 * value decides how often a list is made.
 */
public final class ArrayListProvider extends FunctionBase implements ComposeNodeFactory {
    public static final ArrayListProvider INSTANCE = new ArrayListProvider();

    public ArrayListProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ArrayList<>();
    }
}
