/*
 * Implements the AndroidX receive-content hook without handling any content: the payload is
 * returned unchanged.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

public final class ContentReceiveBehavior implements OnReceiveContentViewBehavior {
    @Override
    public final ContentInfoCompat onReceiveContent(ContentInfoCompat payload) {
        WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = ViewCompat.a;
        // Returning the payload itself reports that none of it was consumed here.
        return payload;
    }
}
