/*
 * Saves the spinner's chosen item as a string preference under one fixed key, and resets that
 * preference to an empty string when nothing is selected.
 */
package com.ixvonix.lib;

import android.view.View;
import android.widget.AdapterView;

import com.norsalix.art.activity.DeveloperActivity;

import org.jetbrains.annotations.Nullable;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final DeveloperActivity activity;

    public SpinnerSelectionListener(DeveloperActivity developerActivity) {
        this.activity = developerActivity;
    }

    @Override
    public void onItemSelected(@Nullable AdapterView<?> adapterView, @Nullable View view, int i, long j) {
        // A null adapter view leaves obj null, and the concatenation below then stores the text
        // "null" rather than an empty value.
        Object obj = null;
        if (adapterView != null) {
            obj = adapterView.getItemAtPosition(i);
        }
        PreferenceUtils.putString(this.activity, "prefUserSourceChannel", obj + "");
    }

    @Override
    public void onNothingSelected(@Nullable AdapterView<?> adapterView) {
        PreferenceUtils.putString(this.activity, "prefUserSourceChannel", "");
    }
}
