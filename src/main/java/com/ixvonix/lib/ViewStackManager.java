/*
 * Shows at most one pop-up at a time from an ordered list of containers. popTo finds the given
 * container and, when no show is in progress and the static pendingCount is not positive, sorts
 * that container and all later ones by ascending handler priority. It then shows the first one
 * whose handler accepts. A show sets popState.inProgress and raises pendingCount; decrementPending
 * lowers the count and clears the flag at zero, so each show needs one matching decrementPending
 * or later popTo calls do nothing.
 */
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

public final class ViewStackManager {

    @NotNull
    public final ArrayList<ContainerEntry> containers = new ArrayList<>();

    @NotNull
    public final PopState popState = new PopState();

    public final void decrementPending() {
        // The guard keeps the count from going below zero when decrements outnumber shows.
        if (PopViewsContainer.pendingCount > 0) {
            PopViewsContainer.pendingCount--;
        }

        // The flag clears only once every pending show is done; a count going from 2 to 1 leaves
        // inProgress true.
        if (PopViewsContainer.pendingCount == 0) {
            PopState state = this.popState;
            if (state.inProgress) {
                state.inProgress = false;
            }
        }
    }

    public final void popTo(@NotNull PopViewsContainer popViewsContainer, boolean lastContainer) {
        Intrinsics.checkNotNullParameter(popViewsContainer, "popViewsContainer");
        if (!this.popState.inProgress) {
            int containerIndex = -1;
            int index = 0;

            // Linear search for the first entry whose container equals the argument. If the
            // container is not in the list, containerIndex stays -1 and nothing is shown.
            for (Iterator<ContainerEntry> iterator = this.containers.iterator(); iterator.hasNext(); ++index) {
                ContainerEntry entry = iterator.next();
                // index goes negative only after int overflow; throwIndexOverflow throws, so the
                // bare throw after it is never reached.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                if (Intrinsics.areEqual(entry.container, popViewsContainer)) {
                    containerIndex = index;
                    break;
                }
            }

            if (containerIndex != -1) {
                if (PopViewsContainer.pendingCount <= 0) {
                    // subList runs from the found index to the end, so containers earlier in the
                    // list are never candidates.
                    List<ContainerEntry> candidates = this.containers.subList(containerIndex, this.containers.size());
                    // sortedWith returns a new sorted list and is stable, so equal priorities keep
                    // list order. For example, priorities 3, 1, 2 are tried as 1, 2, 3.
                    Iterator<ContainerEntry> sorted = ((List<ContainerEntry>) CollectionsKt.sortedWith(candidates, new ViewStackManager.PriorityComparator<>())).iterator();

                    while (sorted.hasNext()) {
                        ContainerEntry container = sorted.next();
                        // The first handler that accepts wins; if none accepts, no state changes.
                        if (container.handler.canShow(lastContainer)) {
                            this.popState.inProgress = true;
                            PopViewsContainer.pendingCount++;
                            container.handler.show();
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Orders entries by ascending handler priority, so lower values are tried first.
     */
    public static final class PriorityComparator<T> implements Comparator {
        @Override
        public final int compare(Object a, Object b) {
            return ComparisonsKt.compareValues(((ContainerEntry) a).handler.getPriority(), ((ContainerEntry) b).handler.getPriority());
        }
    }
}
