/*
 * Holds mutable display settings with default values; callers read and set the public fields
 * directly.
 */
package com.ixvonix.lib;

import android.graphics.Color;

public final class PaletteConfig {
    public boolean showLabels = true;
    public boolean showGrid = true;
    public int backgroundColor = Color.BLACK;
    /**
     * Field initializers run in order, so textColor and selectionColor copy backgroundColor's
     * black at construction; changing backgroundColor later does not change them.
     */
    public int textColor = backgroundColor;
    public int axisColor = Color.parseColor("#999999");
    public int selectionColor = backgroundColor;
    public int highlightColor = Color.parseColor("#EC9729");
    public int alertColor = Color.RED;
    public int labelSize = 12;
    public int lineWidth = 8;
    public int padding = 0;
    public int[] includeColors;
    public int[] excludeColors;
    public boolean animated = true;
}
