/*
 * Pairs a string-to-string map created by StringBuilders.createMap with the ServiceComponent
 * provider passed in.
 */
package com.ixvonix.lib;

import java.util.Map;

public final class Headers3 {
    public final Map<String, String> values = StringBuilders.createMap();
    public final Provider2<ServiceComponent> source;

    public Headers3(Provider2<ServiceComponent> source2) {
        super();
        this.source = source2;
    }
}
