package com.ixvonix.lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Inflates a row layout; expression names the call in the null check, as the build's shared
 * helper did.
 */
public final class ViewInflater {
    private ViewInflater() {
    }

    @NotNull
    public static View inflateView(@NotNull Context context, int resId, @Nullable ViewGroup parent, boolean attachToRoot, @NotNull String expression) {
        // With attachToRoot true, inflate returns parent rather than the inflated row.
        View view = LayoutInflater.from(context).inflate(resId, parent, attachToRoot);
        // Throws NullPointerException naming expression if inflate returned null.
        Intrinsics.checkNotNullExpressionValue(view, expression);
        return view;
    }
}
