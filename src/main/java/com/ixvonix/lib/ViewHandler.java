/*
 * Callback contract with one hook for attaching and one for detaching.
 */
package com.ixvonix.lib;

import android.view.View;

public interface ViewHandler<T extends View> {
    void onAttach();

    void onDetach();
}
