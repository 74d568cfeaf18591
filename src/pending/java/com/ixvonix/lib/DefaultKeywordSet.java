/*
 * String HashSet that starts with the MtmlEventUtils prediction keys for 1 and 2.
 */
package com.ixvonix.lib;

import java.util.HashSet;

public final class DefaultKeywordSet extends HashSet<String> {
    public DefaultKeywordSet() {
        add(MtmlEventUtils.toPredictionKey(1));
        add(MtmlEventUtils.toPredictionKey(2));
    }
}
