/*
 * Routes each value from a ChangeNotifier to one of three MraidInteractor handlers, chosen by the
 * kind fixed at construction.
 */
package com.ixvonix.lib;

import android.graphics.Rect;

import com.smaato.sdk.core.util.notifier.ChangeNotifier;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidExposureProperties;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

import java.util.List;

public final class InteractorValueListener implements ChangeNotifier.Listener {

    public final int kind;
    public final MraidInteractor interactor;

    public InteractorValueListener(MraidInteractor interactor, int kind) {
        this.kind = kind;
        this.interactor = interactor;
    }

    @Override
    public final void onNextValue(Object value) {
        // Kind 0 expects MraidExposureProperties, kind 1 a Rect, and any other kind a List; a
        // value of the wrong type throws ClassCastException.
        switch (kind) {
            case 0:
                MraidInteractor.u(this.interactor, (MraidExposureProperties) value);
                break;
            case 1:
                MraidInteractor.B(this.interactor, (Rect) value);
                break;
            default:
                MraidInteractor.s(this.interactor, (List) value);
                break;
        }
    }
}
