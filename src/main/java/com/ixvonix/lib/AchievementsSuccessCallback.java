package com.ixvonix.lib;

import com.norsalix.art.model.Achievement;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Publishes a loaded achievement list as a SUCCESS resource.
 */
public final class AchievementsSuccessCallback implements Consumer<List<Achievement>> {
    public final AchievementsViewModel viewModel;

    public AchievementsSuccessCallback(AchievementsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(List<Achievement> list) {
        // setValue must be called on the main thread, so this consumer has to run after observeOn
        // the main scheduler.
        this.viewModel.achievements.setValue(new Resource<>(ResourceStatus2.SUCCESS, list, null));
    }
}
