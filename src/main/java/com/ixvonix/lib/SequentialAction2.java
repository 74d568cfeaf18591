package com.ixvonix.lib;

/**
 * Runs firstAction and then secondAction. secondAction may be null, but firstAction must not be.
 */
public final class SequentialAction2 extends FunctionBase implements ComposeNodeFactory {
    public final ComposeNodeFactory<Unit> firstAction;
    public final ComposeNodeFactory<Unit> secondAction;

    public SequentialAction2(ComposeNodeFactory<Unit> composeNodeFactory, ComposeNodeFactory<Unit> composeNodeFactory2) {
        super(0);
        this.firstAction = composeNodeFactory;
        this.secondAction = composeNodeFactory2;
    }

    @Override
    public final Object invoke() {
        this.firstAction.invoke();
        ComposeNodeFactory<Unit> composeNodeFactory = this.secondAction;
        if (composeNodeFactory != null) {
            composeNodeFactory.invoke();
        }
        return Unit.INSTANCE;
    }
}
