/*
 * Holds an insertion-ordered set of highlight-area items and checks the one item equal to the
 * selection while unchecking the rest. Passing null, or an item not in the set, unchecks them all.
 */
package com.ixvonix.lib;

import com.norsalix.art.view.SettingsHighlightAreaItem;

import java.util.LinkedHashSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class HighlightAreaSelector {

    @NotNull
    public final LinkedHashSet<SettingsHighlightAreaItem> items = new LinkedHashSet<>();

    public final void updateSelection(@Nullable SettingsHighlightAreaItem selected) {
        for (SettingsHighlightAreaItem item : items) {
            item.setChecked(Intrinsics.areEqual(item, selected));
        }
    }
}
