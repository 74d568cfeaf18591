/*
 * Exposes a wrapped Android View of type T alongside the DrawableCallback contract.
 */
package com.ixvonix.lib;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface ViewWrapper<T extends View> extends DrawableCallback {
    @NotNull
    T getView();
}
