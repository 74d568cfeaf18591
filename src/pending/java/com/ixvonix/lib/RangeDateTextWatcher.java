/*
 * Date text watcher for one end of a range picker. Clearing the text through a() sets the
 * selector's f to null, and a parsed date through b(l) stores l there. Each then calls
 * RangeDateSelector.b with both input layouts and the listener, so the selector re-evaluates the
 * range from its current fields.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.RangeDateSelector;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;

public final class RangeDateTextWatcher extends com.google.android.material.datepicker.a {
    public final RangeDateSelector selector;
    public final SelectionListener selectionListener;
    public final TextInputLayout startLayout;
    public final TextInputLayout endLayout;

    public RangeDateTextWatcher(RangeDateSelector selector, String dateFormat, SimpleDateFormat inputFormat,
            TextInputLayout endInputLayout, CalendarConstraints calendarConstraints,
            TextInputLayout startInputLayout, TextInputLayout endInputLayout2, TextInputPicker.SelectionCallback selectionListener) {
        // Only the endInputLayout argument goes to the superclass. The start and end layouts
        // stored below are separate arguments, which the refresh call needs.
        super(dateFormat, inputFormat, endInputLayout, calendarConstraints);
        this.selector = selector;
        this.startLayout = startInputLayout;
        this.endLayout = endInputLayout2;
        this.selectionListener = selectionListener;
    }

    @Override
    public final void a() {
        // f must be cleared before the refresh call, so that RangeDateSelector.b sees the empty
        // value and does not act on the previous date.
        this.selector.f = null;
        RangeDateSelector.b(this.selector, this.startLayout, this.endLayout, this.selectionListener);
    }

    @Override
    public final void b(@Nullable Long l) {
        // A null l is stored as given, with the same effect on f as a().
        this.selector.f = l;
        RangeDateSelector.b(this.selector, this.startLayout, this.endLayout, this.selectionListener);
    }
}
