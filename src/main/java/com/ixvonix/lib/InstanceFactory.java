package com.ixvonix.lib;

/**
 * Shared factory with no arguments; each invoke returns a new PresetData.
 */
public final class InstanceFactory extends FunctionBase implements ComposeNodeFactory {
    public static final InstanceFactory instance = new InstanceFactory();

    @Override
    public final Object invoke() {
        return new PresetData();
    }

    public InstanceFactory() {
        super(0);
    }
}
