/*
 * Subclassing Gson's TypeToken keeps List<TaskFinishRecord> available at run time despite generic
 * erasure.
 */
package com.ixvonix.lib;

import com.google.gson.reflect.TypeToken;
import com.norsalix.art.model.TaskFinishRecord;

import java.util.List;

public final class TaskFinishRecordListType extends TypeToken<List<TaskFinishRecord>> {
}
