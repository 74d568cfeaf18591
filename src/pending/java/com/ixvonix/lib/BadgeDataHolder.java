/*
 * Holds badge data as LiveData; the constructor publishes a loading state, then enqueues the badge
 * request, giving BadgeRequestCallback this holder and a BadgeCallback bound to it.
 */
package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.BadgeList;
import com.norsalix.art.request.RequestManager;

import org.jetbrains.annotations.NotNull;

public final class BadgeDataHolder {
    public static final int DEFAULT_VALUE = 0;

    @NotNull
    public final MutableLiveData<Resource<BadgeList>> badgeLiveData;

    public BadgeDataHolder() {
        new BadgeList(null, 1, null);
        this.badgeLiveData = new MutableLiveData<>();
        BadgeCallback badgeCallback = new BadgeCallback(this);
        // Set before enqueueing so the loading value is in place before the request can complete.
        this.badgeLiveData.setValue(((Resource.Factory) null).loading(null));
        RequestManager.INSTANCE.getService().getBadgeData().enqueue(new BadgeRequestCallback(this, badgeCallback));
    }
}
