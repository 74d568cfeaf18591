package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.fragment.MyWorksFragment;
import com.norsalix.art.model.Achievement;

import java.util.List;

/**
 * Observer the profile screen hands to its view models; kind picks the body. Kind 3 (first the
 * host activity, second MyWorksFragment) shows the observed achievement list in the fragment's
 * achievement row; a null list leaves the row as it is.
 */
public final class ActivityObserverDispatcher implements Observer<Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActivityObserverDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        // Other kinds do nothing, and first is never read for kind 3.
        if (this.kind == 3) {
            // Unchecked cast: kind 3 must be built with a MyWorksFragment as second, or this
            // throws ClassCastException.
            MyWorksFragment fragment = (MyWorksFragment) this.second;
            // Without an adapter the update is dropped, not kept for later.
            if (value != null && fragment.achievementAdapter != null) {
                fragment.achievementAdapter.setAchievements((List<Achievement>) value);
            }
        }
    }
}
