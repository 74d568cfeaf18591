package com.ixvonix.lib;

/**
 * A shared, argument-free factory for the message used when a call is made on the main thread.
 */
public final class MainThreadGuard extends FunctionBase implements ComposeNodeFactory {
    public static final MainThreadGuard instance = new MainThreadGuard();

    public MainThreadGuard() {
        super(0);
    }

    @Override // com.ixvonix.lib.ComposeNodeFactory
    public final Object invoke() {
        StringBuilder builder = StringBuilders.startWith("Must not be called on a main thread, was called on ");
        // The message ends with a description of the calling thread and a final period.
        return builder.append(ThreadGuard.checker.describeCurrentThread()).append('.').toString();
    }
}
