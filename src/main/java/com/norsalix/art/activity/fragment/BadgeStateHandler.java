/*
 * Reacts to each state of a badge Resource for BadgeDetailFragment by switching on the status
 * ordinal. When the resource carries a badge, it starts observing that badge's info on the
 * fragment's view lifecycle, and a notification callback built from the fragment receives the
 * updates. Ordinals 0 to 2 each show or hide the fragment's loading view.
 */
package com.norsalix.art.activity.fragment;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.ixvonix.lib.BadgeNotificationCallback;
import com.ixvonix.lib.PaintingTaskHelper;
import com.ixvonix.lib.Resource;
import com.norsalix.art.model.Badge;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BadgeStateHandler extends Lambda implements Function1 {
    public final BadgeDetailFragment fragment;
    public final String badgeId;

    public BadgeStateHandler(BadgeDetailFragment badgeDetailFragment, String str) {
        super(1);
        this.fragment = badgeDetailFragment;
        this.badgeId = str;
    }

    /**
     * Returns Unit so the class can serve as a Kotlin one-argument function. Ordinal 2 makes the
     * loading view visible, ordinals 0 and 1 hide it, and any ordinal above 2 leaves it as it is.
     */
    @Override
    public Object invoke(Object obj) {
        Resource resource = (Resource) obj;
        int ordinal = resource.status.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    View loadingView = this.fragment.loading;
                    if (loadingView != null) {
                        loadingView.setVisibility(0);
                    } else {
                        // A null view means the fragment's lateinit loading view was never set, so
                        // this throws UninitializedPropertyAccessException and the throw null
                        // after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                        throw null;
                    }
                }
            } else {
                View loadingView2 = this.fragment.loading;
                if (loadingView2 != null) {
                    loadingView2.setVisibility(8);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                    throw null;
                }
            }
        } else {
            // Observation starts only when data is present. A null badge skips it but still hides
            // the loading view below.
            Badge badge = (Badge) resource.data;
            if (badge != null) {
                LiveData badgeInfo = PaintingTaskHelper.observeBadgeInfo(this.badgeId);
                // Using the view lifecycle owner ties the observer to the fragment's view, so
                // LiveData removes it when that view is destroyed.
                LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
                FunctionObserver observer = new FunctionObserver(new BadgeNotificationCallback(this.fragment));
                badgeInfo.observe(viewLifecycleOwner, observer);
            }
            View loadingView3 = this.fragment.loading;
            if (loadingView3 != null) {
                loadingView3.setVisibility(8);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
