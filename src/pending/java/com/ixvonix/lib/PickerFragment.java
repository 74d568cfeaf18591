/*
 * Fragment base that keeps selection listeners in insertion order without duplicates, so
 * addListener returns false for a listener that is already present.
 */
package com.ixvonix.lib;

import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.g$c;

import java.util.LinkedHashSet;

public abstract class PickerFragment<S> extends Fragment {
    public final LinkedHashSet<SelectionListener<S>> selectionListeners = new LinkedHashSet<>();

    public boolean addListener(g$c listener) {
        return this.selectionListeners.add(listener);
    }
}
