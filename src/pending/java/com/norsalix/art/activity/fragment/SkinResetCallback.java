/*
 * On apply, writes 1 under the "prefSkin" preference and then finishes the held activity, so the
 * write comes before the finish.
 */
package com.norsalix.art.activity.fragment;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.PreferenceUtils;

public final class SkinResetCallback implements SkinApplyDialog.ApplyCallback {
    @Override
    public final void onApply() {
        PreferenceUtils.putInt(this.activity, 1, "prefSkin");
        this.activity.finish();
    }

    public SkinResetCallback(FragmentActivity activity) {
        this.activity = activity;
    }

    public final FragmentActivity activity;
}
