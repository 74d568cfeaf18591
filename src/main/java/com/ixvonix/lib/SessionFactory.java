package com.ixvonix.lib;

public final class SessionFactory extends LambdaBase implements Callback0 {
    public static final SessionFactory INSTANCE = new SessionFactory();

    public SessionFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Each call wraps the module registry that is current at that moment.
        return new PersistentRequestWrapper(ModuleRegistry.current());
    }
}
