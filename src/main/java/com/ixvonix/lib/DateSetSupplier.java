package com.ixvonix.lib;

import java.util.ArrayList;

public final class DateSetSupplier extends LambdaBase implements Function0 {
    public static final DateSetSupplier INSTANCE = new DateSetSupplier();

    @Override
    public final Object invoke() {
        // Returns a new list on every call, so no two callers share one.
        return new ArrayList<>();
    }

    public DateSetSupplier() {
        super(0);
    }
}
