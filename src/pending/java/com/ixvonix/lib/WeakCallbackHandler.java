/*
 * A main-thread Handler that tells a callback when a key still maps to the same value in a
 * WeakValueCache. Message 1001 carries a PendingCall with weak references to the key, the value
 * and the callback. handleMessage resolves them, looks the key up in the cache and calls onMatched
 * only when the cached value equals the referenced one. If the cache, key or value reference has
 * been cleared, or the callback is gone, the message is ignored.
 */
package com.ixvonix.lib;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public final class WeakCallbackHandler extends Handler {
    /**
     * Held weakly so that pending messages do not keep the cache alive.
     */
    public WeakReference<WeakValueCache> owner = null;

    public WeakCallbackHandler(@NonNull WeakValueCache LRI) {
        // Bound to the main looper, so handleMessage and onMatched run on the main thread
        // whichever thread sends the message.
        super(Looper.getMainLooper());
        this.owner = new WeakReference<>(LRI);
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;

        final WeakValueCache LRI;
        if (this.owner != null) {
            LRI = this.owner.get();
        } else {
            LRI = null;
        }
        if (LRI == null) {
            return;
        }

        if (what == 1001) {
            Object obj = message.obj;
            if (obj != null && obj instanceof WeakValueCache.PendingCall) {
                WeakValueCache.PendingCall mCallback = (WeakValueCache.PendingCall) obj;
                Object ref = null;
                if (mCallback.valueRef != null) {
                    ref = mCallback.valueRef.get();
                }

                Object key = null;
                if (mCallback.keyRef != null) {
                    key = mCallback.keyRef.get();
                }

                if (ref != null && key != null) {
                    Object value = LRI.get(key);
                    // The match uses equals, not identity, so an equal value stored under the key
                    // after the call was posted still counts.
                    if (value != null && value.equals(ref)) {
                        Object objRef = mCallback.callbackRef.get();
                        if (objRef != null && objRef instanceof WeakValueCache.Callback) {
                            WeakValueCache.Callback bObject = (WeakValueCache.Callback) objRef;
                            bObject.onMatched(key, ref, LRI);
                        }
                    }
                }

            }
        }
    }
}
