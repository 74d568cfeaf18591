package com.ixvonix.lib;

import java.util.ArrayList;

/**
 * Callback taking one argument: rejects a null String, appends it to the shared list and returns
 * Unit.
 */
public final class StringListCollector extends FunctionBase implements Callback4 {
    public final ArrayList<String> list;

    @Override
    public final Object invoke(Object o) {
        String str = (String) o;
        Intrinsics.checkNotNullParameter(str, "it");
        this.list.add(str);
        return Unit.INSTANCE;
    }

    public StringListCollector(ArrayList<String> arrayList) {
        super(1);
        this.list = arrayList;
    }
}
