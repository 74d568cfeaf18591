/*
 * Lists two shapes, square and rectangle, each exposing an integer code.
 */
package com.ixvonix.lib;

public enum ShapeType {

    /**
     * 正方形
     */
    Square(0, 70),
    /**
     * 长方形
     */
    Rectangle(1, 158);

    public final int code;

    ShapeType(int code, int ignoredWidth) {
        this.code = code;
    }

}
