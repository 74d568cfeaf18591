/*
 * Callback for a loaded resource that refreshes the lucky-flop list on DiscoverFragment. For each
 * item already in that adapter it looks for a task with the same id in the loaded display list
 * and, when found, reports that position as changed. A null resource payload or display list does
 * nothing. Items are not added, removed or replaced, only redrawn.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.DiscoverFragment;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DisplayListRefresher extends Lambda implements Function1 {
    public final DiscoverFragment fragment;

    public DisplayListRefresher(DiscoverFragment discoverFragment) {
        super(1);
        this.fragment = discoverFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        List<PaintingTaskBrief> displayList;
        // The resource is read only for its data; status fields are ignored.
        PaintingTaskBriefList paintingTaskBriefList = (PaintingTaskBriefList) ((Resource) obj).data;
        if (paintingTaskBriefList != null && (displayList = paintingTaskBriefList.getDisplayList()) != null) {
            DiscoverFragment discoverFragment = this.fragment;
            Iterator<PaintingTaskBrief> it = discoverFragment.getLuckyFlopAdapter().items.iterator();
            // Position counter; i2 holds the next value so the counter advances once per item,
            // match or not.
            int i = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int i2 = i + 1;
                // A negative index can only come from int overflow after more than
                // Integer.MAX_VALUE items, and that case throws instead of notifying a wrong
                // position.
                if (i >= 0) {
                    PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) next;
                    Iterator<PaintingTaskBrief> it2 = displayList.iterator();
                    int i3 = 0;
                    // Linear search for the item's id, ending with the match index or -1. With
                    // adapter ids [a, b, c] and display ids [c, a], positions 0 and 2 are notified
                    // and 1 is left alone.
                    while (true) {
                        if (!it2.hasNext()) {
                            i3 = -1;
                            break;
                        } else if (Intrinsics.areEqual(it2.next().getId(), paintingTaskBrief.getId())) {
                            break;
                        } else {
                            i3++;
                        }
                    }
                    if (i3 >= 0) {
                        // Only the match matters; its index in the display list is unused. The
                        // notify call goes through the fragment's adapter getter on each match.
                        discoverFragment.getLuckyFlopAdapter().notifyItemChanged(i);
                    }
                    i = i2;
                } else {
                    CollectionChecks.throwIndexOverflow();
                    throw null;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
