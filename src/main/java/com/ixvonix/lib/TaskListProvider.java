package com.ixvonix.lib;

/**
 * Source of one of the "my works" lists that ThemeMapper kind 2 builds. listType picks the list:
 * 0 in progress, 1 finished, 2 collected and not finished, 3 the user's own uploads.
 */
public final class TaskListProvider {
    /**
     * Fixed at construction, so one provider serves one list.
     */
    public final int listType;

    public TaskListProvider(int listType) {
        this.listType = listType;
    }
}
