/*
 * Consumer that adds each accepted object to a set the caller supplies, so the caller sees every
 * addition.
 */
package com.ixvonix.lib;

import android.view.View;

import io.bidmachine.analytics.utils.Consumer;
import io.bidmachine.nativead.view.NativeMediaView;

import java.util.HashSet;
import java.util.Set;

public final class ViewCollector implements Consumer {
    public final int kind;
    public final Set views;

    public ViewCollector(int i, HashSet hashSet) {
        this.kind = i;
        this.views = hashSet;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 casts to View and any other kind to NativeMediaView. A mismatched object throws
        // ClassCastException before it is added.
        switch (this.kind) {
            case 0:
                this.views.add((View) obj);
                return;
            default:
                this.views.add((NativeMediaView) obj);
                return;
        }
    }
}
