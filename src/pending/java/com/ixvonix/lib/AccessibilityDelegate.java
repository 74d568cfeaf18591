/*
 * Provides an accessibility delegate that keeps the default node setup and then passes null to one
 * method of the node info.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Declared final, so no subclass can change this node handling.
 */
public final class AccessibilityDelegate extends AccessibilityDelegateCompat {

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host,
                                                        @NonNull AccessibilityNodeInfoCompat info) {
        // The superclass fills the node first, so the later call on info is not overwritten by it.
        super.onInitializeAccessibilityNodeInfo(host, info);
        // This runs after the node is initialised from the host.
        info.j(null);
    }
}
