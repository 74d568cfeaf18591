/*
 * Pairs a view with its binding result; the result field is volatile, so a replacement written on
 * one thread is seen by other threads.
 */
package com.ixvonix.lib;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class ViewBindingHolder implements Marker2 {

    @NotNull
    public final View view;

    @NotNull
    public volatile AsyncResult<? extends BindingResult> bindingJob;

    public ViewBindingHolder(@NotNull View view, @NotNull SuspendableDeferred bindingJob) {
        this.view = view;
        this.bindingJob = bindingJob;
    }
}
