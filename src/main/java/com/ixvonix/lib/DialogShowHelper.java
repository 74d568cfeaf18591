package com.ixvonix.lib;

import androidx.fragment.app.FragmentManager;

import com.norsalix.art.activity.fragment.StoreDialogFragment;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the diamond store dialog opened from an unlock that lacks diamonds. The manager is
 * checked first (expression names it in the error); from is the store's entry name for its events.
 */
public final class DialogShowHelper {
    private DialogShowHelper() {
    }

    public static void showStoreDialog(FragmentManager checkedManager, @NotNull String expression, @NotNull String from,
                                       @NotNull FragmentManager fragmentManager, @NotNull String tag) {
        // When checkedManager is null this throws, with expression in the message, before any
        // dialog is built. checkedManager and fragmentManager may differ.
        Intrinsics.checkNotNullExpressionValue(checkedManager, expression);
        StoreDialogFragment.newInstance(from).show(fragmentManager, tag);
    }
}
