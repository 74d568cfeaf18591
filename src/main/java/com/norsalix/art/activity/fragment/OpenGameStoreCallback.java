/*
 * When the user confirms the jigsaw install dialog, opens the store listing for a fixed package
 * through IntentUtils. The source tag comes from the first app-type flag that is true, checked in
 * the order shown, and stays null when none match.
 */
package com.norsalix.art.activity.fragment;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.IntentUtils;

public final class OpenGameStoreCallback implements JigsawInstallDialogFragment.JigsawInstallListener {
    public final FragmentActivity activity;
    public OpenGameStoreCallback(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        String source = null;
        if (FeatureFlags.isPaintColorApp()) {
            source = "paintcolor";
        } else if (FeatureFlags.isColoringGamesApp()) {
            source = "coloringgames";
        } else if (FeatureFlags.isFunColorApp()) {
            source = "funcolor";
        } else if (FeatureFlags.isColorArtApp()) {
            source = "colorart";
        }
        IntentUtils.openPlayStore(activity, "com.free.puzzle.games.jigsaw.puzzles", source);
    }
}
