/*
 * Ad event listener that ignores the load result, for callers that need a listener but no
 * reaction.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.AdManager;

import org.jetbrains.annotations.Nullable;

public final class NoOpCallback extends AdManager.AdEventListener {
    public NoOpCallback() {
    }

    @Override
    public void onAdLoaded(@Nullable Object obj) {
    }
}
