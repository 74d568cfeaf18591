/*
 * Runnable that clears the view's selected state and then stores CommonUtils.formatDate() under
 * the prefGetExhibitionRewardDate preference key.
 */
package com.ixvonix.lib;

import android.view.View;

public final class ResetSelectionRunnable implements Runnable {
    public final View view;

    public ResetSelectionRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setSelected(false);
        PreferenceUtils.putString("prefGetExhibitionRewardDate", CommonUtils.formatDate());
    }
}
