/*
 * Decides, for each task offered with its index, whether it stays in a library list. When
 * libraryType equals LibraryTaskData.bonusKey, only tasks whose id is in unlockedTaskIds pass; for
 * any other type, every task passes.
 */
package com.norsalix.art.activity.fragment;

import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.tasklist.LibraryTaskData;

import java.util.HashSet;
import java.util.Set;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LibraryTaskFilter extends Lambda implements Function2 {
    public final String libraryType;
    public final Set<String> unlockedTaskIds;

    public LibraryTaskFilter(String libraryType, HashSet<String> unlockedTaskIds) {
        super(2);
        this.libraryType = libraryType;
        this.unlockedTaskIds = unlockedTaskIds;
    }

    @Override
    public final Object invoke(Object index, Object task) {
        ((Number) index).intValue();
        PaintingTaskBrief brief = (PaintingTaskBrief) task;
        Intrinsics.checkNotNullParameter(brief, "it");
        // Example: in the bonus library with unlockedTaskIds {"a"}, task "a" passes and task "b"
        // is dropped.
        return !Intrinsics.areEqual(this.libraryType, LibraryTaskData.bonusKey) || this.unlockedTaskIds.contains(brief.getId());
    }
}
