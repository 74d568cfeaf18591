package com.ixvonix.lib;

/**
 * Factory that makes a new SharedServiceImpl each time it is invoked.
 */
public final class ServiceFactory extends FunctionBase implements ComposeNodeFactory {
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    public ServiceFactory() {
        // 0 is the arity: invoke takes no arguments.
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SharedServiceImpl();
    }
}
