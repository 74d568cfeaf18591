/*
 * Android view model for badges. It keeps its Application and a lazy holder whose value
 * AppContextProvider creates. The static updateBadgeState refreshes the cached BadgeRepository for
 * a badge id. When no entry is cached, it asks the painting task store for that badge's live data
 * instead.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class BadgeViewModel extends AndroidViewModel {

    @NotNull
    public final Application application;

    @NotNull
    public final Lazy lazyBadgeRepository;

    public BadgeViewModel(@NotNull Application application) {
        super(application);
        this.application = application;
        // LazyKt.lazy runs AppContextProvider only on the first getValue() call, and later calls
        // return that same MutableLiveData.
        this.lazyBadgeRepository = LazyKt.lazy(AppContextProvider.INSTANCE);
    }

    public static void updateBadgeState(@NotNull String badgeId) {
        Intrinsics.checkNotNullParameter(badgeId, "badgeId");
        PaintingTaskManager.STORE.getClass();
        // containsKey and get are separate lookups, so a key mapped to null is caught by the null
        // check and nothing is refreshed.
        if (PaintingTaskManager.badgeCaches.containsKey(badgeId)) {
            BadgeRepository badgeRepository = (BadgeRepository) PaintingTaskManager.badgeCaches.get(badgeId);
            if (badgeRepository != null) {
                badgeRepository.refreshBadge(true);
            }
        } else {
            PaintingTaskManager.PaintingTaskStore.getBadgeLiveData(badgeId);
        }
    }
}
