/*
 * Consumer that forwards its argument to one of two static InterstitialAdActivity methods chosen
 * by kind, letting one class serve two callback types.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.mvvm.view.ViewDelegateStorage;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;

public final class InterstitialConsumer implements Consumer {
    // 0 takes a ViewDelegateStorage, any other value a Boolean
    public final int kind;
    public final InterstitialAdActivity activity;

    public InterstitialConsumer(InterstitialAdActivity interstitialAdActivity, int i) {
        this.kind = i;
        this.activity = interstitialAdActivity;
    }

    @Override
    public final void accept(Object obj) {
        // The cast follows kind, so an argument of the other type throws ClassCastException.
        switch (this.kind) {
            case 0:
                InterstitialAdActivity.e(this.activity, (ViewDelegateStorage) obj);
                break;
            default:
                InterstitialAdActivity.h(this.activity, (Boolean) obj);
                break;
        }
    }
}
