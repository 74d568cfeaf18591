/*
 * Builds one SavedGamesSyncCallback for the given context when the syncer is created and holds it
 * for the syncer's whole life.
 */
package com.ixvonix.lib;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class SavedGamesSyncer {

    @NotNull
    public final SavedGamesSyncCallback syncCallback;

    public SavedGamesSyncer(@NotNull Context context) {
        this.syncCallback = new SavedGamesSyncCallback(context);
    }
}
