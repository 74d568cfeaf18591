/*
 * Consumer bound to a Boolean flag that, when accepting, passes the flag and the received object
 * to one of two static helpers, chosen by the selector.
 */
package com.ixvonix.lib;

import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;

public final class BoundConsumer implements Consumer {

    // 0 forwards to the banner view model, any other value to the MRAID presenter
    public final int selector;
    public final Boolean flag;

    public BoundConsumer(Boolean bool, int i) {
        this.selector = i;
        this.flag = bool;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0:
                // The accepted object must be a Consumer, otherwise the cast throws
                // ClassCastException.
                BannerViewModel.h(this.flag, (Consumer) obj);
                return;
            default:
                MraidPresenterImpl.j(this.flag, (Consumer) obj);
                return;
        }
    }
}
