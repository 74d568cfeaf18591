/*
 * Contract turning a child's RectF region into a single float measurement.
 */
package com.ixvonix.lib;

import android.graphics.RectF;

import androidx.annotation.NonNull;

public interface RectMeasurer {
  float measure(@NonNull RectF childRegion);
}
