/*
 * Declares the two hooks every save-game section implements: writing its own values into device
 * storage, and folding stored device values into itself.
 */
package com.norsalix.art.model;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public abstract class SaveGameBaseData {

    public abstract void applyToLocal(@NotNull Context context);

    public abstract void mergeLocalData(@NotNull Context context,
                                        boolean ignoreExisting,
                                        boolean coinsMax);
}
