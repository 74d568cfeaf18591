/*
 * Reacts to shared preference changes by updating one fragment. Mode 2 refreshes the Easter event
 * fragment's own count when "pref2024EasterEggCount" changes; every other mode hides the events
 * page's buy-coupon button when "prefUnLockAllEventsImage" changes. Other keys and a null key are
 * ignored.
 */
package com.ixvonix.lib;

import android.content.SharedPreferences;
import android.view.View;

import com.norsalix.art.PaintingApplication;
import com.norsalix.art.activity.fragment.EasterEventFragment;
import com.norsalix.art.activity.fragment.EventListFragment;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Object target;
    public final int mode;

    /**
     * The object comes first and the mode second; the target must be the class that the mode
     * selects, or the cast in the callback fails.
     */
    public PrefsChangeListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        switch (this.mode) {
            case 2: {
                EasterEventFragment easterEggFragment = (EasterEventFragment)this.target;
                String object = EasterEventFragment.TAG;
                Intrinsics.checkNotNullParameter(easterEggFragment, "this$0");
                if (str != null) {
                    // The hash only narrows the match; the equals check confirms the key, because
                    // other strings can share that hash.
                    switch (str.hashCode()) {
                        default: {
                            break;
                        }
                        case 789238807: {
                            if (!str.equals("pref2024EasterEggCount")) break;
                            easterEggFragment.updateOwnCount();
                        }
                    }
                }
                return;
            }
        }
        // Any mode other than 0, 1 or 2 treats the target as the events page (EventListFragment).
        EventListFragment eventImageFragment = (EventListFragment)this.target;
        String object = EventListFragment.TAG;
        Intrinsics.checkNotNullParameter(eventImageFragment, "this$0");
        if (str != null) {
            switch (str.hashCode()) {
                default: {
                    break;
                }
                case -1626343768: {
                    if (!str.equals("prefUnLockAllEventsImage")) break;
                    View view = eventImageFragment.buyCouponFloatButtonIV;
                    if (view != null) {
                        // 8 is View.GONE, so the button disappears and frees its layout space; if
                        // the field was never set, the call below throws instead.
                        view.setVisibility(8);
                        break;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("buyCouponFloatButtonIV");
                    throw null;
                }
            }
        }
    }
}
