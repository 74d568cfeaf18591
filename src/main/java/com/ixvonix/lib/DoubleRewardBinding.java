package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.norsalix.art.view.FredokaOneRegularTextView;
import com.norsalix.art.view.RobotoMediumTextView;

/**
 * View binding of layout/dialog_get_double_reward_layout.xml (hint and ad ticket reward dialog,
 * DoubleRewardDialog, which looks the views up itself and hands them in).
 */
public final class DoubleRewardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FredokaOneRegularTextView tvAdCount;
    @NonNull
    public final FredokaOneRegularTextView tvHintCount;
    @NonNull
    public final RobotoMediumTextView tvRewardTip;

    public DoubleRewardBinding(@NonNull ConstraintLayout rootView, @NonNull FredokaOneRegularTextView tvAdCount,
            @NonNull FredokaOneRegularTextView tvHintCount, @NonNull RobotoMediumTextView tvRewardTip) {
        this.rootView = rootView;
        this.tvAdCount = tvAdCount;
        this.tvHintCount = tvHintCount;
        this.tvRewardTip = tvRewardTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
