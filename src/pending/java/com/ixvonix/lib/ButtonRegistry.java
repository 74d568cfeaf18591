/*
 * Keeps at most one button per button type in an insertion-ordered map, so buttons can be added,
 * removed by type and listed.
 */
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ButtonRegistry implements TaggedType {
    /**
     * Keyed by button type. Putting a type that is already present replaces its button but keeps
     * that type's original position in the order.
     */
    @NotNull
    public final LinkedHashMap buttons = new LinkedHashMap();

    @Override
    public void removeButton(@NotNull ComposeState.Component.Button.ButtonType clickAction) {
        Intrinsics.checkNotNullParameter(clickAction, "buttonType");
        // Removing a type that is not present leaves the map unchanged.
        buttons.remove(clickAction);
    }

    @NotNull
    public ArrayList getButtons() {
        final Iterable pairs = MapUtils.toPairList(buttons);
        // Presized to the pair count when the pairs form a collection, otherwise to 10. The
        // buttons are listed in the order the pairs are yielded.
        final ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(pairs, 10));
        final Iterator iterator = pairs.iterator();
        while (iterator.hasNext()) {
            final Pair pair = (Pair) iterator.next();
            result.add((ComposeState.Component.Button) pair.getSecond());
        }

        return result;
    }

    @Override
    public void addButton(@NotNull ComposeState.Component.Button button) {
        Intrinsics.checkNotNullParameter(button, "button");
        buttons.put(button.buttonType, button);
    }
}
