package com.ixvonix.lib;

import android.content.DialogInterface;

/**
 * Clicking either button has no effect beyond reading the color.
 */
public final class DialogClickListener2 implements android.content.DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only reads the shared color value; the click triggers no further action.
        int color = RemoteConfigAdapter.ItemViewHolder.Companion.getDefaultTextColor();
    }
}
