/*
 * Countdown timer that adds one to the fragment's bannerPagerOffset field each second. When it
 * finishes, it logs that count together with the fragment's pendingDeepLinkKey as a library page
 * duration event and resets the count to zero.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.os.Bundle;
import android.os.CountDownTimer;


public final class LibraryPageDurationTimer extends CountDownTimer {
    public final PaintingTaskListContainerFragment fragment;

    public LibraryPageDurationTimer(PaintingTaskListContainerFragment paintingTaskListContainerFragment) {
        // With Long.MAX_VALUE as the total and one-second ticks, onTick adds one per second for as
        // long as the timer runs.
        super(Long.MAX_VALUE, 1000);
        this.fragment = paintingTaskListContainerFragment;
    }

    @Override
    public void onFinish() {
        Bundle bundle = new Bundle();
        bundle.putString("total", String.valueOf(this.fragment.bannerPagerOffset));
        bundle.putString("cardName", this.fragment.pendingDeepLinkKey);
        EventLogger.logEvent(bundle, "library_page_duration");
        this.fragment.bannerPagerOffset = 0;
    }

    @Override
    public void onTick(long j) {
        this.fragment.bannerPagerOffset++;
    }
}
