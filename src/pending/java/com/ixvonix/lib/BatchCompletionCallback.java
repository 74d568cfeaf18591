/*
 * When a Graph request completes with no error and a true success field, each item's key is
 * removed from CacheStore.
 */
package com.ixvonix.lib;

import com.facebook.GraphRequest;

import java.util.ArrayList;

import org.json.JSONException;

public final class BatchCompletionCallback implements GraphRequest.Callback {
    public final ArrayList items;

    public BatchCompletionCallback(ArrayList items) {
        this.items = items;
    }

    @Override // com.facebook.GraphRequest.Callback
    public final void onCompleted(GraphResponse response) {
        try {
            // getBoolean throws JSONException when success is absent or not a boolean; the
            // exception is swallowed and no entry is removed.
            if (response.error == null && response.jsonObject.getBoolean("success")) {
                for (int i = 0; i < this.items.size(); i++) {
                    // Every item must be a CacheEntry2.
                    CacheStore.remove(((CacheEntry2) this.items.get(i)).key);
                }
            }
        } catch (JSONException e) {
        }
    }
}
