/*
 * Function1 that appends each non-null string it receives to the list it was given and returns
 * Unit.
 */
package com.ixvonix.lib;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StringListCollector extends Lambda implements Function1 {
    public final ArrayList<String> list;

    @Override
    public final Object invoke(Object o) {
        String str = (String) o;
        // A null argument throws here, so nothing is added to the list.
        Intrinsics.checkNotNullParameter(str, "it");
        this.list.add(str);
        return Unit.INSTANCE;
    }

    public StringListCollector(ArrayList<String> arrayList) {
        super(1);
        this.list = arrayList;
    }
}
