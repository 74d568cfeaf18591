/*
 * Wraps a string with an int key that selects behaviour for both interfaces it implements. test
 * either compares the string with its argument or passes both to a static lookup, and get passes
 * the string to one of several static methods.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.dnsbasedresource.VersionBasedDnsResourceCache;
import com.smaato.sdk.core.util.fi.Predicate;

import io.bidmachine.BidMachine;
import io.bidmachine.NetworkRegistry;
import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.Map;

public final class KeyLookup implements Predicate, LazyValue {
    public final   int key      ;
    public final  String elements;



    public KeyLookup (String key, int offset) {

        super();
        this.key = offset;
        this.elements = key;
    }

    @Override
    public final boolean test(Object headers) {
        // Key 0 needs a String argument, since the cast throws ClassCastException otherwise, and
        // matches by equals. Any other key casts the argument to Map and defers to
        // VersionBasedDnsResourceCache.a.
        switch(this.key) {
            case 0: {
                return this.elements.equals((String)headers);
            }
            default: {
                return VersionBasedDnsResourceCache.a(this.elements, (Map)headers);
            }
        }
    }

    @Override
    public final Object get() {
        // Keys 2 to 5 each pick their own method; 0, 1 and any other value go to the default.
        switch(this.key) {
            case 2: {
                return BidMachine.h(this.elements);
            }
            case 3: {
                return ValueProvider.lookup(this.elements);
            }
            case 4: {
                return NetworkRegistry.c.a(this.elements);
            }
            case 5: {
                return VisibilityTrackerImpl.h(this.elements);
            }
            default: {
                return VisibilityTrackerImpl.f(this.elements);
            }
        }
    }
}
