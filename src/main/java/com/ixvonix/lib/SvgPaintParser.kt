/*
 * Turns SVG-style attribute text into Android Paint settings. applyStrokeStyle is the entry point
 * for a style string: it first copies a parent item's paint state, then splits the string on
 * semicolons and passes fill and stroke entries to parseColor, which returns a color int or null.
 * applyViewBox separately takes translation offsets from a comma-separated transform and stores
 * them on a PathPaintItem. A parent item should be styled before its children so that its values
 * are there to copy.
 */
package com.ixvonix.lib

import android.graphics.Color
import android.graphics.Paint

/**
 * The companion holds the SVG paint helpers.
 */
class SvgPaintParser {

    companion object {

        /**
         * Hex form of the identity hash code, which ignores any equals or hashCode override.
         */
        @JvmStatic
        fun identityHash(o: Any): String = Integer.toHexString(System.identityHashCode(o))


        //根据svg里的color属性得到paint的颜色
        @JvmStatic
        fun parseColor(colorData: String): Int? {
            // Black is the default, so the "black" keyword and any text without usable
            // parentheses, such as a hex value, end up as black.
            var color = Color.BLACK
            // Keyword checks use contains, so they match the word anywhere in the entry and are
            // tried in this order before the numeric forms.
            if (colorData.contains("none")) {
                color = Color.TRANSPARENT
            } else if (colorData.contains("black")) {
            } else if (colorData.contains("white")) {
                color = Color.WHITE
            } else if (colorData.contains("red")) {
                color = Color.RED
            } else if (colorData.contains("%")) {
                // rgb(99%, 99%, 99%)
                val temp = colorData.substring(colorData.indexOf(":") + 1)
                if (temp == "none") {
                    return null
                } else {
                    val colorRGB =
                        colorData.substring(colorData.indexOf('(') + 1, colorData.indexOf(')'))
                    // Percent form, e.g. "fill:rgb(50%,20%,10%)": each value is scaled by 255/100
                    // and truncated, giving r=127, g=51, b=25; the +2 offsets step over a percent
                    // sign and the comma after it.
                    val firstPercent = colorRGB.indexOf('%')
                    val r = (colorRGB.substring(
                        0,
                        firstPercent
                    ).toDouble() * 255.0 / 100.0).toInt()
                    val secondPercent = colorRGB.indexOf('%', firstPercent + 1)
                    val g = (colorRGB.substring(
                        firstPercent + 2,
                        secondPercent
                    ).toDouble() * 255.0 / 100.0).toInt()
                    val b = (colorRGB.substring(
                        secondPercent + 2,
                        colorRGB.indexOf('%', secondPercent + 1)
                    ).toDouble() * 255.0 / 100.0).toInt()
                    color = Color.argb(255, r, g, b)
                }
            } else {
                val temp = colorData.substring(colorData.indexOf(":") + 1)
                if (temp == "none") {
                    return null
                } else {
                    val temp = colorData.indexOf('(') + 1
                    val temp1 = colorData.indexOf(')')
                    // indexOf returns -1 when a bracket is missing, so temp is 0 without '(' and
                    // temp1 is -1 without ')'; the color then stays black.
                    if (temp == 0 || temp1 == -1) {
                    } else {
                        // Comma form, e.g. "rgb(10,20,30)", yields argb(255,10,20,30); alpha is
                        // always opaque.
                        val arr = colorData.substring(temp, temp1).split(",")
                        color = Color.argb(
                            255,
                            arr[0].toInt(),
                            arr[1].toInt(),
                            arr[2].toInt()
                        )
                    }
                }
            }

            return color

        }

        // Reads the six comma-separated matrix values; the last two become the section offsets
        @JvmStatic
        fun applyViewBox(viewBox: String, section: PathPaintItem) {
            // Indexes 4 and 5 are the translation, so "1,0,0,1,12.5,-4" sets offsetX to 12.5 and
            // offsetY to -4; with fewer than six entries the loop throws
            // ArrayIndexOutOfBoundsException.
            val arrayOfString: Array<String> = viewBox.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
            var str: String
            var paxSVG_group3 = "<group\n"
            var paddingX = 0f
            var paddingY = 0f
            for (i in 0..5) {
                str = arrayOfString[i]
                val fv = str.toFloat();
                if (i == 0 && fv != 1F) {
                    paxSVG_group3 += "android:scaleX=\"$fv\"\n"
                } else if (i == 3 && fv != 1F) {
                    paxSVG_group3 += "android:scaleY=\"$fv\"\n"
                } else if (i == 4) {
                    paddingX = fv
                    section.offsetX = paddingX
                } else if (i == 5) {
                    paddingY = fv
                    section.offsetY = paddingY
                }
            }
        }

        //svg标准直接输入字符串和两个paint
        @JvmStatic
        fun applyStrokeStyle(
            pathDataStr: String,
            fillPaint: Paint,
            strokePaint: Paint,
            section: PathPaintItem,
            parent: PathPaintItem?
        ) {
            // Parent state is copied first so that entries in this item's own style string
            // override the inherited width, miter, style and color.
            if (null != parent) {
                section.strokeWidth = parent.strokeWidth
                fillPaint.strokeWidth = parent.fillPaint.strokeWidth
                fillPaint.strokeMiter = parent.fillPaint.strokeMiter
                fillPaint.style = parent.fillPaint.style
                fillPaint.color = parent.fillPaint.color


                strokePaint.strokeWidth = parent.strokePaint.strokeWidth
                strokePaint.strokeMiter = parent.strokePaint.strokeMiter
                strokePaint.style = parent.strokePaint.style
                strokePaint.color = parent.strokePaint.color

            }
            // Quotes are dropped and "; " is collapsed so that each entry starts with its property
            // name: "stroke-width:2; fill:rgb(0,0,0)" splits into "stroke-width:2" and
            // "fill:rgb(0,0,0)".
            val pathDataStr = pathDataStr.replace("\"", "").replace("; ", ";")
            val ptms: Array<String> =
                pathDataStr.split(";").dropLastWhile { it.isEmpty() }.toTypedArray()
            var value: Float
            for (i in ptms.indices) {
                // Width goes to both paints and to the section, so section.strokeWidth matches
                // what children copy from it.
                if (ptms[i].startsWith("stroke-width")) {
                    value = ptms[i].substring(ptms[i].indexOf(":") + 1).toFloat()
                    fillPaint.strokeWidth = value
                    strokePaint.strokeWidth = value
                    section.strokeWidth = value
                } else if (ptms[i].startsWith("stroke-miterlimit")) {
                    value = ptms[i].substring(ptms[i].indexOf(":") + 1).toFloat()
                    fillPaint.strokeMiter = value
                    strokePaint.strokeMiter = value
                } else if (ptms[i].startsWith("fill:")) {
                    val colorInt = parseColor(ptms[i])
                    // A null color leaves the inherited style and color untouched; only a parsed
                    // color switches the paint to FILL or STROKE.
                    if (colorInt != null) {
                        fillPaint.style = Paint.Style.FILL
                        fillPaint.color = colorInt
                    }
                } else if (ptms[i].startsWith("stroke:")) {
                    val colorInt = parseColor(ptms[i])
                    if (colorInt != null) {
                        strokePaint.style = Paint.Style.STROKE
                        strokePaint.color = colorInt
                    }
                }
            }
        }
    }
}
