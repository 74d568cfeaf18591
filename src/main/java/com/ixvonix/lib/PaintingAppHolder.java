/*
 * Keeps nothing: the constructor only checks that the application argument is non-null and stores
 * no reference to it.
 */
package com.ixvonix.lib;

import com.norsalix.art.PaintingApplication;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class PaintingAppHolder {

    public PaintingAppHolder(@NotNull PaintingApplication paintingApplication) {
        Intrinsics.checkNotNullParameter(paintingApplication, "application");
    }
}
