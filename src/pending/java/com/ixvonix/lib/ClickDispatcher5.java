/*
 * One click listener class that routes a click to one of four handlers, chosen by kind, and passes
 * the clicked view along.
 */
package com.ixvonix.lib;

import android.view.View;

import io.bidmachine.media3.ui.PlayerControlView;

import net.pubnative.lite.sdk.models.NativeAd;
import net.pubnative.lite.sdk.vpaid.vast.ViewControllerVast;

public final class ClickDispatcher5 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher5(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // target must match the type cast for its kind, or the click throws ClassCastException;
        // any kind other than 0, 1 or 2 goes to ViewControllerVast.
        switch (this.kind) {
            case 0:
                PlayerControlView.a((PlayerControlView) this.target, view);
                return;
            case 1:
                PlayerControlView.h.f((PlayerControlView.h) this.target, view);
                return;
            case 2:
                ((NativeAd) this.target).onNativeClick(view);
                return;
            default:
                ViewControllerVast.b((ViewControllerVast) this.target, view);
                return;
        }
    }
}
