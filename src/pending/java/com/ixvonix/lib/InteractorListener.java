/*
 * Change listener bound to an MRAID interactor. It forwards each new value, together with the
 * interactor, to one of two static interactor helpers chosen by kind.
 */
package com.ixvonix.lib;

import android.graphics.Rect;

import com.smaato.sdk.core.util.notifier.ChangeNotifier;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAppOrientation;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class InteractorListener implements ChangeNotifier.Listener {

    // 0 handles app orientation changes, any other value handles rect changes
    public final int kind;
    public final MraidInteractor interactor;

    public InteractorListener(MraidInteractor interactor, int kind) {
        this.kind = kind;
        this.interactor = interactor;
    }

    @Override // com.smaato.sdk.core.util.notifier.ChangeNotifier.Listener
    public final void onNextValue(Object obj) {
        // Each value is cast to the type its kind expects, so a mismatched value throws
        // ClassCastException: kind 0 expects an MraidAppOrientation and any other kind a Rect.
        switch (this.kind) {
            case 0:
                MraidInteractor.y(this.interactor, (MraidAppOrientation) obj);
                break;
            default:
                MraidInteractor.v(this.interactor, (Rect) obj);
                break;
        }
    }
}
