package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.StoreDialogFragment;

/**
 * Click on a page's diamond counter: opens the diamond store dialog when in-app diamonds are on
 * (kind 1: from the ranking page).
 */
public final class DiamondAddClickListener implements View.OnClickListener {
    public final FragmentActivity activity;
    public final int kind;

    public DiamondAddClickListener(FragmentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // When in-app diamonds are off, the click does nothing.
        if (StoreDialogFragment.isIabDiamondAvailable(this.activity)) {
            // Any kind other than 1 is reported as the theme entry; the dialog tag is the same for
            // both.
            StoreDialogFragment.newInstance(this.kind == 1 ? "ranking" : "theme").show(this.activity.getSupportFragmentManager(), "promotion_store_dialog");
        }
    }
}
