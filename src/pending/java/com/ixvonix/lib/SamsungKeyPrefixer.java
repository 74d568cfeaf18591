/*
 * Wraps another map callback and forwards each result in a new map whose keys are built from the
 * "samsung_" prefix plus the original key, leaving the received map unchanged; a null map is
 * forwarded as null, so {"id": 5} arrives as {"samsung_id": 5}.
 */
package com.ixvonix.lib;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class SamsungKeyPrefixer implements MapCallback {
    public final MapCallback delegate;

    public SamsungKeyPrefixer(ReferrerLatchCallback callback) {
        super();
        this.delegate = callback;
    }

    @Override
    public final void onResult(HashMap map) {
        if(map == null) {
            this.delegate.onResult(null);
            return;
        }
        HashMap prefixed = new HashMap();
        Iterator iterator = map.entrySet().iterator();
        while(true) {
            if(!iterator.hasNext()) {
                break;
            }
            Object entry = iterator.next();
            StringBuilder key = FileUtils.newStringBuilder("samsung_");
            Object originalKey = ((Map.Entry)entry).getKey();
            // Each key is cast to String, so a key of another type throws ClassCastException, and
            // a null key is appended as the text "null".
            prefixed.put(key.append((String)originalKey).toString(), ((Map.Entry)entry).getValue());
        }
        this.delegate.onResult(prefixed);
    }
}
