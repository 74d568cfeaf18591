package com.ixvonix.lib;

import android.view.View;

/**
 * Told when one of the child views registered in {@link BaseAdapter#viewIds} is tapped.
 */
public interface OnItemChildClickListener {
    /**
     * view is the tapped child view, so its id tells which registered control fired.
     */
    void onItemChildClick(BaseAdapter adapter, View view, int position);
}
