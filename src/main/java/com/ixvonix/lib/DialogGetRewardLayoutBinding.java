package com.ixvonix.lib;

import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.norsalix.art.view.FredokaOneRegularTextView;
import com.norsalix.art.view.RobotoMediumTextView;

/**
 * View binding of layout/dialog_get_reward_layout.xml (single reward dialog, RewardDialogFragment3,
 * which looks the views up itself and hands them in).
 */
public final class DialogGetRewardLayoutBinding implements ViewBinding {
    /**
     * Private, unlike the other views, so getRoot is the only way to reach the root.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivRewardIcon;
    @NonNull
    public final FredokaOneRegularTextView tvRewardCount;
    @NonNull
    public final RobotoMediumTextView tvRewardTip;

    /**
     * Every view must be non-null; the dialog finds them and hands them in.
     */
    public DialogGetRewardLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRewardIcon,
            @NonNull FredokaOneRegularTextView tvRewardCount, @NonNull RobotoMediumTextView tvRewardTip) {
        this.rootView = rootView;
        this.ivRewardIcon = ivRewardIcon;
        this.tvRewardCount = tvRewardCount;
        this.tvRewardTip = tvRewardTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
