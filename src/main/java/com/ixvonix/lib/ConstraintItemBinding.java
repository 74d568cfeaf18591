package com.ixvonix.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norsalix.art.view.RobotoMediumTextView;
import com.norsalix.art.view.RobotoTextView;

/**
 * View binding for a constraint-based item holding icon, reward, status and title views.
 */
public final class ConstraintItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout iconLayout;

    @NonNull
    public final ConstraintLayout rewardLayout;

    @NonNull
    public final RobotoTextView statusText;

    @NonNull
    public final RobotoMediumTextView titleText;

    /**
     * All views are required non-null; the root layout is what getRoot returns to the host.
     */
    public ConstraintItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout iconLayout, @NonNull ConstraintLayout rewardLayout, @NonNull RobotoTextView statusText, @NonNull RobotoMediumTextView titleText) {
        this.rootLayout = rootLayout;
        this.iconLayout = iconLayout;
        this.rewardLayout = rewardLayout;
        this.statusText = statusText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
