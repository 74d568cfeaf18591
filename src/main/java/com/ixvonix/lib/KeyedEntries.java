/*
 * Bundles a raw HashMap and a raw ArrayList, both created empty, in final fields.
 */
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.HashMap;

public final class KeyedEntries {
    public final HashMap map = new HashMap();
    public final ArrayList list = new ArrayList();
}
