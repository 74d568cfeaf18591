package com.ixvonix.lib;

import android.view.View;

/**
 * Told when a whole item of a {@link BaseAdapter} list is tapped.
 */
public interface OnItemClickListener {
    /**
     * This reports a tap on the whole item; taps on registered child views are reported through
     * OnItemChildClickListener.
     */
    void onItemClick(BaseAdapter adapter, View view, int position);
}
