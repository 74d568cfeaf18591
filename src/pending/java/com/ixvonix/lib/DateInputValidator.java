/*
 * Bridges date text parsing to a single-date selector: each parsed outcome updates the selector
 * and is then reported to the listener.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;

public final class DateInputValidator extends com.google.android.material.datepicker.a {

    public final SingleDateSelector selector;

    public final mw2 listener;

    public DateInputValidator(final SingleDateSelector selector, final String pattern, final SimpleDateFormat simpleDateFormat, final TextInputLayout textInputLayout, final CalendarConstraints calendarConstraints, final wf2$a callback) {
        super(pattern, simpleDateFormat, textInputLayout, calendarConstraints);
        this.selector = selector;
        this.listener = callback;
    }

    @Override
    public final void a() {
        this.listener.a();
    }

    @Override
    public final void b(@Nullable final Long n) {
        // A null date clears the selection by setting b directly; any other value goes through J.
        if (n == null) {
            this.selector.b = null;
        } else {
            this.selector.J(n);
        }
        // The listener is told the selector's b as it stands after the update, not the raw input.
        this.listener.b(this.selector.b);
    }
}
