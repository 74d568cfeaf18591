/*
 * Its constructor accepts the activity but stores nothing, and the class has no other members.
 */
package com.norsalix.art.activity;

public final class TaskFinishedHelper {
    public TaskFinishedHelper(TaskFinishedWithRecommendListActivity activity) {
    }

}
