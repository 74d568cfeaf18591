/*
 * Mutable holder for one ad show: the result callback, the response, the request data, the markup
 * and the view state. Every field starts null and is filled in by its users; the constructor sets
 * nothing.
 */
package com.ixvonix.lib;

import androidx.annotation.VisibleForTesting;

import com.moloco.sdk.publisher.AdShowListener;

import org.jetbrains.annotations.Nullable;

@VisibleForTesting
public final class AdShowState<T extends AdShowListener> {

    @Nullable
    public ResultCallback<AdShowResult, AdShowError> listener = null;
    @Nullable
    public com.moloco.sdk.internal.ortb.model.o response = null;
    @Nullable
    public AdRequestData adRequest = null;
    @Nullable
    public AdMarkupData adMarkup = null;
    @Nullable
    public AdViewState viewState = null;

    public AdShowState(int i) {}
}
