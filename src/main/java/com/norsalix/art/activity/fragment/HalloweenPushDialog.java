/*
 * A hint dialog variant that uses the Halloween layout and the "HalloweenPush" event prefix, with
 * no extra view setup beyond the base hint dialog.
 */
package com.norsalix.art.activity.fragment;

import com.norsalix.art.coloring.color.number.paint.princess.R;

public final class HalloweenPushDialog extends HintDialogBase {
    public HalloweenPushDialog() {
        this.eventPrefix = "HalloweenPush";
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_halloween_hint;
    }

    @Override
    public final void setupViews() {
    }
}
