package com.ixvonix.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norsalix.art.view.RobotoBlackTextView;

/**
 * Holds the views of the daily calendar guide layout that DailyCalendarDialog uses; rootView is
 * what getRoot returns.
 */
public final class DialogDailyCalendarLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RobotoBlackTextView tvCheckIt;

    /**
     * Both views must be non-null; the binding looks nothing up and keeps the views it is given.
     */
    public DialogDailyCalendarLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RobotoBlackTextView tvCheckIt) {
        this.rootView = rootView;
        this.tvCheckIt = tvCheckIt;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout passed in, typed as View as ViewBinding requires.
        return rootView;
    }
}
