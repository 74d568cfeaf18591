/*
 * Gson TypeToken subclass that captures the generic type List<TaskExecuteRecord> for
 * deserializing.
 */
package com.ixvonix.lib;

import com.google.gson.reflect.TypeToken;
import com.norsalix.art.model.TaskExecuteRecord;

import java.util.List;

public final class TaskExecuteRecordListHolder extends TypeToken<List<TaskExecuteRecord>> {
}
