/*
 * A HashMap from Integer to Set that starts out with three keys, each mapped to null.
 */
package com.ixvonix.lib;

import java.util.HashMap;
import java.util.Set;

final public class SectionKeyMap extends HashMap<Integer, Set<Integer>> {

    public SectionKeyMap() {
        put(102, null);
        put(190, null);
        put(412, null);
    }
}
