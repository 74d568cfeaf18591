package com.ixvonix.lib;

public final class SequentialAction extends LambdaBase implements ComposeNodeFactory {
    public final ComposeNodeFactory<Unit> first;
    public final ComposeNodeFactory<Unit> second;

    /**
     * first is required, while second may be null and is then skipped.
     */
    public SequentialAction(ComposeNodeFactory<Unit> composeNodeFactory, ComposeNodeFactory<Unit> composeNodeFactory2) {
        super(0);
        this.first = composeNodeFactory;
        this.second = composeNodeFactory2;
    }

    @Override // com.ixvonix.lib.ComposeNodeFactory
    public final Object invoke() {
        // Runs in order, and if first throws, second does not run.
        this.first.invoke();
        ComposeNodeFactory<Unit> composeNodeFactory = this.second;
        if (composeNodeFactory != null) {
            composeNodeFactory.invoke();
        }
        return Unit.INSTANCE;
    }
}
