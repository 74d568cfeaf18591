package com.ixvonix.lib;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A row of module_theme_info: a module theme's id and its task ids, stored comma-separated in
 * task_id_list.
 */
public final class ModuleThemeInfo {
    @Nullable
    public final String id;
    @Nullable
    public final String taskIdList;

    public ModuleThemeInfo(@Nullable String id, @Nullable String taskIdList) {
        this.id = id;
        this.taskIdList = taskIdList;
    }

    /** The task ids in stored order; empty when none are stored. */
    @NotNull
    public final ArrayList<String> getTaskIds() {
        // A null list and an empty string both give an empty list.
        if (TextUtils.isEmpty(taskIdList)) {
            return new ArrayList<>();
        }
        // split drops trailing empty strings, so "a,b," gives [a, b], but ",a" keeps an empty
        // first id. The copy is a resizable list that callers may change.
        return new ArrayList<>(Arrays.asList(taskIdList.split(",")));
    }
}
