/*
 * Decides whether the collect hint may be shown, and keeps two display-state flags for the screen
 * that owns this ViewModel. canShowCollectHint combines a feature-flag block, the count of
 * finished task ids from preferences, a remote-config threshold and a stored already-shown flag.
 */
package com.norsalix.art.model;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.ixvonix.lib.BooleanConstants;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.PreferenceUtils;
import com.norsalix.art.PaintingApplication;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import java.util.HashSet;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class CollectDialogViewModel extends AndroidViewModel
{
    @NotNull
    private final Application appContext;
    /**
     * notShowing and startShowing are plain flags with no logic of their own. As ViewModel fields
     * they outlive configuration changes of the owning screen.
     */
    private boolean notShowing;
    private boolean startShowing;

    public CollectDialogViewModel(@NotNull final Application appContext) {
        super(appContext);
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        this.appContext = appContext;
    }

    public final boolean canShowCollectHint() {
        if (FeatureFlags.isCollectHintBlocked()) {
            return false;
        }
        final HashSet finishedTaskIds = PreferenceUtils.getStringSet(this.appContext, "prefTaskFinishIdSet");
        int reachedThreshold = 0;
        if (FeatureFlags.isRemoteThresholdGroup() || FeatureFlags.isRemoteThresholdGroupAlt()) {
            FirebaseRemoteConfigManager instance = FirebaseRemoteConfigManager.instance;
            final int threshold = FirebaseRemoteConfigManager.getInstance().getBonusPicReward();
            // The remote value is exceeded rather than met: with a bonus threshold of 3, the set
            // needs at least 4 ids, while the fallback branch below needs 2.
            if (finishedTaskIds.size() >= threshold + 1) {
                reachedThreshold = 1;
            }
        }
        else {
            if (finishedTaskIds.size() >= 2) {
                reachedThreshold = 1;
            }
        }
        final Boolean enableCollect = BooleanConstants.TRUE_5;
        Intrinsics.checkNotNullExpressionValue(enableCollect, "enableCollect");
        // All three must hold: the constant flag, either the reached threshold or the
        // application-wide skip flag, and no stored prefHasShownLongPressHint. The Boolean is
        // unboxed here after the null check above.
        return enableCollect && (reachedThreshold != 0 || PaintingApplication.skipTaskThreshold) && !PreferenceUtils.getBoolean("prefHasShownLongPressHint", false);
    }

    public final boolean getNotShowing() {
        return this.notShowing;
    }

    public final boolean getStartShowing() {
        return this.startShowing;
    }

    public final void setNotShowing(final boolean notShowing) {
        this.notShowing = notShowing;
    }

    public final void setStartShowing(final boolean startShowing) {
        this.startShowing = startShowing;
    }
}
