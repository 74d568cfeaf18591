/*
 * Gson type token that keeps the element type of List<TaskFinishRecord> available at runtime
 * despite generic erasure.
 */
package com.ixvonix.lib;

import com.google.gson.reflect.TypeToken;
import com.norsalix.art.model.TaskFinishRecord;

import java.util.List;

public final class TaskFinishRecordListType3 extends TypeToken<List<TaskFinishRecord>> {
    public TaskFinishRecordListType3() {
        super();
    }
}
