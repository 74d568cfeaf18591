/*
 * A contract for objects that expose the ViewGroup they lay out into, which is annotated as never
 * null.
 */
package com.ixvonix.lib;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface HasLayout {
    @NonNull
    ViewGroup getLayout();
}
