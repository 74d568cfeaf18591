/*
 * Captures the generic type List of TaskFinishRecord so Gson can deserialize into that list.
 */
package com.ixvonix.lib;

import com.google.gson.reflect.TypeToken;
import com.norsalix.art.model.TaskFinishRecord;

import java.util.List;

public final class TaskFinishRecordListType2 extends TypeToken<List<TaskFinishRecord>>
{
}
