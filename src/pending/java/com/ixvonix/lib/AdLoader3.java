/*
 * Picks one ad result from an ordered list of ad slots and gives priority to earlier slots even
 * when later ones finish first. Each AdUnitSlot holds an AdManagerBase and a listener whose
 * onLoaded or onFailed records the slot's status and result, then asks the owning loader to check
 * again. checkLoadStatus walks results in order and calls the LoadCallback's onSuccess or onFail.
 * After that call the loaded flag makes further checks return at once.
 */
package com.ixvonix.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoader3 {
    public static final int REQUEST_ID;

    @NotNull
    public final List<AdManagerBase> adUnits;
    public boolean loaded;
    @Nullable
    public LoadCallback callback;
    @NotNull
    public final ArrayList results;

    public AdLoader3(@NotNull List<? extends AdManagerBase> adUnitList) {
        Intrinsics.checkNotNullParameter(adUnitList, "adUnitList");
        adUnits = (List<AdManagerBase>) adUnitList;
        results = new ArrayList();
    }

    // Reports the first loaded slot in order; stops while an earlier slot is still loading
    public final synchronized void checkLoadStatus() {
        if (loaded) {
            return;
        }
        Log.d("x70", "--- checkLoadedAd ---");
        // Example: statuses [2, 0, 1] stop at the second slot even though the third has loaded;
        // once the second fails, the next check reports the third slot's result.
        for (AdUnitSlot nextSlot : (ArrayList<AdUnitSlot>) this.results) {
            switch (nextSlot.status) {
                case 0:
                    Log.d("x70", "STATUS_LOADING " + nextSlot.adUnit);
                    return;
                case 1:
                    Log.d("x70", "STATUS_LOADED onSuccess " + nextSlot.adUnit);
                    LoadCallback loadCallback = callback;
                    if (loadCallback != null) {
                        loadCallback.onSuccess(nextSlot.result);
                    }
                    loaded = true;
                    return;
                case 2:
                    Log.d("x70", "STATUS_FAILED " + nextSlot.adUnit);
                    break;
            }
        }
        // Reached when every slot has failed, or at once when results is empty.
        Log.d("x70", "onFail");
        loaded = true;
        LoadCallback loadCallback2 = callback;
        if (loadCallback2 != null) {
            loadCallback2.onFail();
        }
    }

    public interface LoadCallback {
        void onAdResult(@Nullable AdManagerBase adUnit, @Nullable ForwardingCallback listener);

        void onFail();

        void onSuccess(@Nullable Object result);
    }

    public static final class AdUnitSlot {
        @Nullable
        public final AdManagerBase adUnit;
        /**
         * The logs name these values: 0 is loading, 1 loaded and 2 failed. A new slot starts at 0,
         * the int default.
         */
        public int status;
        @Nullable
        public Object result;
        @NotNull
        public AdLoader3 loader;
        @NotNull
        public final NativeAdManager.Callback2 listener;

        public AdUnitSlot(@Nullable AdManagerBase adUnit, @NotNull AdLoader3 loader) {
            this.adUnit = adUnit;
            this.loader = loader;
            this.listener = new NativeAdManager.Callback2() {
                @Override
                public final void onFailed(@Nullable String error) {
                    int requestId = AdLoader3.REQUEST_ID;
                    Log.d("x70", "AdFailed " + AdUnitSlot.this.adUnit + ' ' + error);
                    // The status is set before the check so the loader sees this slot's outcome;
                    // the check is synchronized on the loader, so outcomes from different slots
                    // are examined one at a time.
                    status = 2;
                    AdUnitSlot.this.loader.checkLoadStatus();
                }

                @Override
                public final void onLoaded(@Nullable Object ad) {
                    int requestId = AdLoader3.REQUEST_ID;
                    Log.d("x70", "AdLoaded " + AdUnitSlot.this.adUnit);
                    status = 1;
                    result = ad;
                    AdUnitSlot.this.loader.checkLoadStatus();
                }
            };
        }
    }

    static {
        REQUEST_ID = 0;
    }
}
