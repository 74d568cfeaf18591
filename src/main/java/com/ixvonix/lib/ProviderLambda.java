package com.ixvonix.lib;

public final class ProviderLambda extends FunctionBase implements ComposeNodeFactory {
    public final ProviderHost owner;

    @Override
    public final Object invoke() {
        // Reads the value on every call rather than capturing it at construction.
        return this.owner.state.content.value;
    }

    public ProviderLambda(ProviderHost owner) {
        super(0);
        this.owner = owner;
    }
}
