/*
 * Lets the user reach an event's detail once an ad has run its course. Whether the ad closes or
 * fails to show, it hides the dialog's loading state and then asks the same dialog to show the
 * captured event with the captured type.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.EventHistoryDialog;
import com.norsalix.art.model.EventItem;

import org.jetbrains.annotations.Nullable;

public final class EventDialogCallback extends NativeAdManager.Listener {
    public final EventHistoryDialog dialog;
    public final EventItem eventItem;
    public final String eventType;

    public EventDialogCallback(EventHistoryDialog eventHistoryDialog, EventItem eventItem, String str) {

        this.dialog = eventHistoryDialog;
        this.eventItem = eventItem;
        this.eventType = str;
    }

    @Override
    public final void onAdClosed() {
        EventHistoryDialog eventHistoryDialog = this.dialog;
        eventHistoryDialog.hideLoading();
        this.dialog.showEventDetail(this.eventItem, this.eventType);
    }

    @Override
    public final void showAdFailed(@Nullable String s) {
        EventHistoryDialog eventHistoryDialog = this.dialog;
        // The failure message is ignored, and the flow goes on exactly as if the ad had closed.
        eventHistoryDialog.hideLoading();
        this.dialog.showEventDetail(this.eventItem, this.eventType);
    }
}
