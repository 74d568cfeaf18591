package com.ixvonix.lib;

import java.util.LinkedHashMap;

public final class LinkedHashMapProvider extends LambdaBase implements Function0 {
    public static final LinkedHashMapProvider INSTANCE = new LinkedHashMapProvider();

    public LinkedHashMapProvider() {
        super(0);
    }

    /**
     * Returns a new, empty, insertion-ordered map on every call.
     */
    @Override
    public final Object invoke() {
        return new LinkedHashMap();
    }
}
