/*
 * Holds one static composable lambda, built once from the shared CrossfadeContent instance, so
 * every caller reuses the same composable.
 */
package com.ixvonix.lib;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class ComposableContentHolder {
    @NotNull
    public static ComposableLambdaImpl contentLambda = ComposableLambdaKt
            .c(1019496058, CrossfadeContent.instance, false);
}
