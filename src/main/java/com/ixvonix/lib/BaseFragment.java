package com.ixvonix.lib;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's tab and list fragments.
 */
public class BaseFragment extends Fragment implements TabController {

    /**
     * Scrolls the fragment's list back to its first item. Fragments with a list override it; the
     * base has nothing to scroll.
     */
    public void scrollToTop() {
    }
}
