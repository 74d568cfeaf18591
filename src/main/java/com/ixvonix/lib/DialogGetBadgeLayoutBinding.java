package com.ixvonix.lib;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norsalix.art.view.RobotoBlackTextView;

/**
 * Holds the views of the badge layout that BadgeObtainedDialog uses; rootView is what getRoot
 * returns.
 */
public final class DialogGetBadgeLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivBadgeIcon;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final RobotoBlackTextView tvGotIt;

    /**
     * All four views must be non-null and are kept as given; the binding does no view lookups of
     * its own.
     */
    public DialogGetBadgeLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBadgeIcon, @NonNull TextView tvDesc, @NonNull RobotoBlackTextView tvGotIt) {
        this.rootView = rootView;
        this.ivBadgeIcon = ivBadgeIcon;
        this.tvDesc = tvDesc;
        this.tvGotIt = tvGotIt;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot is typed as View, so callers that need the ConstraintLayout read rootView
        // directly.
        return rootView;
    }
}
