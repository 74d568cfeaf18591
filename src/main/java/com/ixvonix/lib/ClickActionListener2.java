/*
 * Runs click behaviour chosen by an integer code fixed at construction; code 0 reads a fragment's
 * TAG constant, and any other code returns at once.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.CollectAnimationFragment;

public final class ClickActionListener2 implements View.OnClickListener {

    /**
     * Selects the branch in onClick, and only 0 has its own case.
     */
    public final int action;

    public ClickActionListener2(int action) {
        this.action = action;
    }

    // Only reads static fields; no click action is performed.
    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                {
                    String tag = CollectAnimationFragment.TAG;
                    return;
                }
            default:
                {
                    return;
                }
        }
    }

}
