/*
 * Condition whose test depends on type: type 0 accepts a Map.Entry with a non-null key, and any
 * other type casts the input to String and hands it to DefaultHttpDataSource.b.a.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.datasource.DefaultHttpDataSource;

import java.util.Map;

public final class FilterPredicate implements Condition {
    public final int type;

    public FilterPredicate(int type) {
        this.type = type;
    }

    @Override
    public final boolean apply(Object obj) {
        switch (this.type) {
            case 0:
                return ((Map.Entry) obj).getKey() != null;
            default:
                // Any input that is not a String fails here with a ClassCastException.
                return DefaultHttpDataSource.b.a((String) obj);
        }
    }
}
