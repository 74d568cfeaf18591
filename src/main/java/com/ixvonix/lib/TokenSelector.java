package com.ixvonix.lib;

public final class TokenSelector extends LambdaBase implements Callback4 {
    public static final TokenSelector INSTANCE = new TokenSelector();

    public TokenSelector() {
        super(1);
    }

    @Override // com.ixvonix.lib.Callback4
    public final Object invoke(Object obj) {
        ValueHolder holder = (ValueHolder) obj;
        Intrinsics.checkNotNullParameter(holder, "$this$$receiver");
        return holder.value;
    }
}
