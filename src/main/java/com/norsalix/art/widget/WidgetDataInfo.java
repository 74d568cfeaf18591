/*
 * Data holder that pairs a widget id with an optional painting task. Gson and LoganSquare both map
 * it under the same "widget_id" and "widget_task" keys. Equality and hashing combine both fields
 * and allow a null task.
 */
package com.norsalix.art.widget;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@JsonObject
public final class WidgetDataInfo {

  /**
   * This field is 0 until set.
   */
  @SerializedName(value = "widget_id")
  @JsonField(
      name = {"widget_id"}
  )
  private int widgetId;

  /**
   * Null when no task is assigned; serialization then leaves the "widget_task" key out.
   */
  @Nullable()
  @SerializedName(value = "widget_task")
  @JsonField(
      name = {"widget_task"}
  )
  private PaintingTaskBrief widgetTask;

  @Nullable()
  public final PaintingTaskBrief getWidgetTask() {
    return widgetTask;
  }


  public final int getWidgetId() {
    return widgetId;
  }


  public final void setWidgetTask(@org.jetbrains.annotations.Nullable() PaintingTaskBrief widgetTask) {
    this.widgetTask = widgetTask;
  }

  public final void setWidgetId(int widgetId) {
    this.widgetId = widgetId;
  }

  @Override
  @org.jetbrains.annotations.NotNull()
  public final java.lang.String toString() {
    return new StringBuilder("WidgetDataInfo(widgetId=").append(this.widgetId).append(", task=").append(this.widgetTask).append(')').toString();
  }

  @Override
  public final boolean equals(@org.jetbrains.annotations.Nullable()
                              final java.lang.Object other) {
    // Two instances are equal when the ids match and the tasks are both null or equal by their own
    // equals.
    if (this != other) {
      if (other instanceof WidgetDataInfo) {
        WidgetDataInfo task = (WidgetDataInfo) other;
        if (this.widgetId == task.widgetId) {
          if (!Intrinsics.areEqual((Object) this.widgetTask, (Object) task.widgetTask)) {
            return false;
          }
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // A null task adds 0, so id 7 with no task hashes to 7*31 + 0 = 217.
    return Integer.hashCode(this.widgetId) * 31 + (this.widgetTask == null ? 0 : this.widgetTask.hashCode());
  }

  public WidgetDataInfo() {
    widgetId = 0;
    widgetTask = null;
  }
}
