/*
 * Loads and shows ads for one named placement across a list of AdAdapter units. load builds a
 * fresh AdUnitLoader with one slot per adapter. It then requests either the first slot alone or
 * every slot at once, depending on AdSpaceSettings.loadSequentially. show picks the first adapter
 * that reports loaded, but only if the FrequencyCap allows it. One BooleanRef is created per load
 * call and shared by the optional timeout timer and the load callback; setAdUnits calls release,
 * which cancels the timer and releases every adapter, before it swaps in a different list.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.os.CountDownTimer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Ref;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoader implements AdDisplay {
    @NotNull
    public List<? extends AdAdapter> adapters;
    @NotNull
    public final FrequencyCap limiter;
    @NotNull
    public final String placement;
    public boolean timerRunning;
    @Nullable
    public final Integer timeoutSeconds;
    @Nullable
    public AdTimer timer;
    /** Whether the screen that uses this space is in front; screens set it as they resume and pause. */
    public boolean isResumed;

    /**
     * Also writes the placement name into the FrequencyCap's adSystemName, so the cap object
     * passed in is changed.
     */
    public AdLoader(@NotNull String str, @NotNull List<? extends AdAdapter> list, @NotNull FrequencyCap frequencyCap, @Nullable Integer num) {
        this.placement = str;
        this.adapters = list;
        this.limiter = frequencyCap;
        this.timeoutSeconds = num;
        frequencyCap.adSystemName = str;
    }

    @Override // com.ixvonix.lib.AdDisplay
    public final void load(@NotNull Activity activity, @Nullable AdManager.AdEventListener listener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        List<? extends AdAdapter> list = this.adapters;
        Ref.BooleanRef booleanHolder = new Ref.BooleanRef();
        Integer num = this.timeoutSeconds;
        if (num != null) {
            int intValue = num.intValue();
            // Length and tick interval are both timeoutSeconds × 1000, e.g. 5 gives 5000 ms for
            // each; with a null timeout no new timer is made and any earlier timer stays in the
            // field.
            this.timer = new AdTimer(this, booleanHolder, listener, intValue * 1000L, 1000L * intValue);
        }
        // A new AdUnitLoader is made on every call, built over the adapter list held at call time.
        AdUnitLoader unitLoader = new AdUnitLoader(list);
        unitLoader.callback = new AdLoaderCallback(this, activity, booleanHolder, listener);
        // Resets the loaded flag and rebuilds the slots so each slot wraps one adapter, in list
        // order.
        unitLoader.loaded = false;
        unitLoader.slots.clear();
        Iterator<? extends AdAdapter> it = unitLoader.adUnits.iterator();
        while (it.hasNext()) {
            unitLoader.slots.add(new AdUnitLoader.AdUnitSlot(it.next(), unitLoader));
        }
        // Sequential mode starts with the first slot only; otherwise all slots load at once
        if (AdSpaceSettings.loadSequentially) {
            // getOrNull yields null for an empty adapter list, so nothing is requested; only this
            // first slot gets an AdLoaderTimeout, built with the unit loader and 0.
            AdUnitLoader.AdUnitSlot adUnitSlot = (AdUnitLoader.AdUnitSlot) CollectionsKt.getOrNull(unitLoader.slots, 0);
            if (adUnitSlot != null) {
                AdUnitLoader.LoadCallback loadCallback = adUnitSlot.loader.callback;
                if (loadCallback != null) {
                    // Status is set to 0 just before loadAd; a slot whose loader has no callback
                    // is skipped and keeps its status.
                    adUnitSlot.status = 0;
                    loadCallback.loadAd(adUnitSlot.adUnit, new SlotLoadListener(adUnitSlot, new AdLoaderTimeout(unitLoader, 0)));
                    return;
                }
                return;
            }
            return;
        }
        for (AdUnitLoader.AdUnitSlot adUnitSlot2 : (ArrayList<AdUnitLoader.AdUnitSlot>) unitLoader.slots) {
            AdUnitLoader.LoadCallback loadCallback2 = adUnitSlot2.loader.callback;
            if (loadCallback2 != null) {
                adUnitSlot2.status = 0;
                // In parallel mode each slot gets null where sequential mode passes an
                // AdLoaderTimeout.
                loadCallback2.loadAd(adUnitSlot2.adUnit, new SlotLoadListener(adUnitSlot2, null));
            }
        }
    }

    @Override // com.ixvonix.lib.AdDisplay
    public final void show(@NotNull Activity activity, @Nullable AdManager.AdEventListener listener) {
        Object candidate;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Iterable<? extends AdAdapter> iterable = this.adapters;
        // shouldShowAd(true) gates the show; when it refuses, the listener gets onAdFailed(1,
        // null) followed by onAdClosed.
        if (this.limiter.shouldShowAd(true)) {
            Iterator<? extends AdAdapter> iterator = iterable.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
                if (((AdAdapter) candidate).isLoaded()) {
                    break;
                }
            }
            // The first adapter in list order that reports loaded wins; if none is loaded, nothing
            // is shown and the listener is not called.
            AdAdapter adAdapter = (AdAdapter) candidate;
            if (adAdapter != null) {
                adAdapter.show(activity, new AdCallbackWrapper(listener, adAdapter, this));
                // The Shown event is reported only when a reporter is configured, after show has
                // been requested on the adapter.
                AdEventReporter adEventReporter = AdSpaceSettings.adEventReporter;
                if (adEventReporter != null) {
                    adEventReporter.report(this.placement, AdEventType.Shown, null);
                    return;
                }
            }
            return;
        }
        if (listener != null) {
            listener.onAdFailed(1, null);
        }
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    public final boolean canShow(boolean z) {
        return this.limiter.shouldShowAd(z);
    }

    public final void cancelTimer() {
        // Clears timerRunning even when there is no timer to cancel.
        this.timerRunning = false;
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public final void setAdUnits(@NotNull List<? extends AdAdapter> list) {
        // Lists are compared with equals, and an equal list is ignored; otherwise the old adapters
        // are released and the timer cancelled before the swap.
        if (!Intrinsics.areEqual(list, this.adapters)) {
            release();
            this.adapters = list;
        }
    }

    @Override // com.ixvonix.lib.AdDisplay
    public final boolean isLoaded() {
        List<? extends AdAdapter> list = this.adapters;
        // An empty list yields false; otherwise the result is true as soon as any adapter reports
        // loaded.
        if ((list instanceof Collection) && list.isEmpty()) {
            return false;
        }
        for (AdAdapter adapter : list) {
            if (adapter.isLoaded()) {
                return true;
            }
        }
        return false;
    }

    @Override // com.ixvonix.lib.AdDisplay
    public final void release() {
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        for (AdAdapter adapter : this.adapters) {
            adapter.release();
        }
    }
}
