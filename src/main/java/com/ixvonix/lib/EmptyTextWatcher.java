/*
 * Implements every TextWatcher callback as a no-op that ignores its text and position arguments;
 * the class is not final, so a subclass can override only the callbacks it needs.
 */
package com.ixvonix.lib;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo({})
public class EmptyTextWatcher implements TextWatcher {
    @Override
    public void afterTextChanged(@NonNull final Editable editable) {
    }

    @Override
    public void beforeTextChanged(@NonNull final CharSequence charSequence, final int n, final int n2, final int n3) {
    }

    @Override
    public void onTextChanged(@NonNull final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
}
