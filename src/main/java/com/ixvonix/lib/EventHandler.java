/*
 * Handles the outcome of loading an ad before an event detail opens. If loading fails, the dialog
 * drops its loading state and shows the detail at once. If it succeeds, the load is logged and the
 * dialog's ad manager shows the ad, with an EventDialogCallback that opens the detail afterwards.
 */
package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.EventHistoryDialog;
import com.norsalix.art.model.EventItem;

import org.jetbrains.annotations.Nullable;

public final class EventHandler extends NativeAdManager.Callback {
    /**
     * This fixed type is passed to showEventDetail on every path, directly here or through
     * EventDialogCallback.
     */
    public final String eventType = "event";
    public final EventHistoryDialog fragment;
    public final androidx.fragment.app.FragmentActivity activity;
    public final EventItem eventItem;

    public EventHandler(EventHistoryDialog dialog, FragmentActivity form, EventItem event) {
        fragment = dialog;
        activity = form;
        eventItem = event;
    }

    @Override
    public final void showAdFailed(@Nullable String s) {
        EventHistoryDialog dialog = fragment;
        String tag = EventHistoryDialog.TAG;
        dialog.hideLoading();
        fragment.showEventDetail(eventItem, eventType);
    }

    @Override
    public final void showAdSuccess(@Nullable Object o) {
        EventLogger.logEvent("event");

        EventHistoryDialog dialog = fragment;
        dialog.adManager.show(activity, new EventDialogCallback(dialog, eventItem, eventType));
    }
}
