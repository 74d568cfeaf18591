/*
 * On each click, reads the picker's h and calls d with 1 when h is 2, or with 2 when h is 1; any
 * other value of h does nothing.
 */
package com.ixvonix.lib;

import android.view.View;

public final class DatePickerToggleListener implements View.OnClickListener {
    public final com.google.android.material.datepicker.b picker;

    public DatePickerToggleListener(com.google.android.material.datepicker.b picker) {
        this.picker = picker;
    }

    @Override
    public final void onClick(View view) {
        com.google.android.material.datepicker.b current = this.picker;
        int i = current.h;
        if (i == 2) {
            current.d(1);
        } else if (i == 1) {
            current.d(2);
        }
    }
}
