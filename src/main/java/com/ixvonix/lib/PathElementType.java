/*
 * Lists the five path element kinds: curve, quadratic curve, move, line and close subpath.
 */
package com.ixvonix.lib;

public enum PathElementType {
    kCGPathElementAddCurveToPoint,
    kCGPathElementAddQuadCurveToPoint,
    kCGPathElementMoveToPoint,
    kCGPathElementAddLineToPoint,
    kCGPathElementCloseSubpath
}
