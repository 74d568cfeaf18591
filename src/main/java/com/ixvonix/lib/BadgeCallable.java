package com.ixvonix.lib;

import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.Badge;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Runs on the background scheduler for BadgeRepository: gives each picture of a fetched badge the
 * progress stored for it in the painting database, keeps the badge as the repository's current
 * one and hands it on.
 */
public final class BadgeCallable implements SingleOnSubscribe<Badge> {
    @NotNull
    private final Badge badge;
    @NotNull
    private final BadgeRepository repository;

    public BadgeCallable(@NotNull Badge badge, @NotNull BadgeRepository repository) {
        this.badge = badge;
        this.repository = repository;
    }

    @Override
    public void subscribe(@NotNull SingleEmitter<Badge> emitter) {
        for (PaintingTaskBrief brief : badge.getResList()) {
            ExecuteState state = PaintingTaskHelper.getExecuteState(brief.getId());
            // Pictures with no stored state keep the status and time the fetched badge came with.
            if (state != null) {
                // The stored status must match an ExecuteStatus name, or valueOf throws
                // IllegalArgumentException and the Single fails.
                brief.setExecuteStatus(ExecuteStatus.valueOf(state.status));
                brief.setLastUpdateTime(state.updatedTime);
            }
        }
        // Set before onSuccess, so a subscriber that reads the repository already sees this badge.
        repository.currentBadge = badge;
        emitter.onSuccess(badge);
    }
}
