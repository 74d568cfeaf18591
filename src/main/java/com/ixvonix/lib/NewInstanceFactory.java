package com.ixvonix.lib;

public final class NewInstanceFactory extends FunctionBase implements
        ComposeNodeFactory {

    public static final NewInstanceFactory INSTANCE = new NewInstanceFactory();

    public NewInstanceFactory() {
        super(0);
    }

    /**
     * Returns a fresh ConcurrentAttributes on every call; nothing is cached here.
     */
    @Override
    public final Object invoke() {
        return new ConcurrentAttributes();
    }
}
