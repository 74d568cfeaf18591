/*
 * Serves two roles that share one int field. As a ValueParser it reads a flat list of numbers and
 * turns each group of four into a gradient colour stop. Any numbers left after the stops become
 * opacity stops, which are interpolated into each colour's alpha. As a BranchFilter it treats the
 * same field as a running stream position.
 */
package com.ixvonix.lib;

import android.graphics.Color;
import android.graphics.PointF;

import com.airbnb.lottie.model.content.GradientColor;

import java.io.IOException;
import java.util.ArrayList;

public final class GradientColorParser implements ValueParser, BranchFilter {

    /**
     * Holds the stop count while parsing, where -1 means infer it. The branch filter instead uses
     * it as the stream position of the buffer start.
     */
    public int keyCount;

    /**
     * Passing -1 lets the first parse infer the stop count from the data.
     */
    public GradientColorParser(int i) {
        this.keyCount = i;
    }

    @Override
    public Object parse(JsonOptions jsonOptions, float f) throws IOException {
        ArrayList arrayList = new ArrayList();
        // When peek() is not 1, numbers are read from the current position without opening or
        // closing an array.
        boolean isArray = jsonOptions.peek() == 1;
        if (isArray) {
            jsonOptions.beginArray();
        }
        while (jsonOptions.hasNext()) {
            arrayList.add(Float.valueOf((float) jsonOptions.nextDouble()));
        }
        if (isArray) {
            jsonOptions.endArray();
        }
        // With -1, each four numbers make one stop: 10 numbers give 2 stops, and the last 2 form
        // one opacity stop. The inferred count is stored, so later parses on this instance reuse
        // it.
        if (this.keyCount == -1) {
            this.keyCount = arrayList.size() / 4;
        }
        float[] positions = new float[this.keyCount];
        int[] colors = new int[this.keyCount];
        int red = 0;
        int green = 0;
        // Within each group of four, index%4 of 0 is the position and 1 to 3 are red, green and
        // blue in 0..1. Blue completes an opaque colour, so stop (0.5, 1, 0.5, 0) gives position
        // 0.5 and argb(255, 255, 127, 0). A list shorter than keyCount*4 throws on get.
        for (int i2 = 0; i2 < this.keyCount * 4; i2++) {
            int i3 = i2 / 4;
            double floatValue = (double) ((Float) arrayList.get(i2)).floatValue();
            int i4 = i2 % 4;
            if (i4 != 0) {
                if (i4 != 1) {
                    if (i4 != 2) {
                        if (i4 == 3) {
                            colors[i3] = Color.argb(255, red, green, (int) (255.0d * floatValue));
                        }
                    } else {
                        green = (int) (floatValue * 255.0d);
                    }
                } else {
                    red = (int) (floatValue * 255.0d);
                }
            } else {
                positions[i3] = (float) floatValue;
            }
        }
        GradientColor gradientColor = new GradientColor(positions, colors);
        int i5 = this.keyCount * 4;
        // Values after the color stops are (position, opacity) pairs
        if (arrayList.size() > i5) {
            // size counts whole pairs. Parity by absolute index works because i5 is a multiple of
            // four, so each pair starts on an even index.
            int size = (arrayList.size() - i5) / 2;
            double[] opacityPositions = new double[size];
            double[] opacities = new double[size];
            int i6 = 0;
            for (int i7 = i5; i7 < arrayList.size(); i7++) {
                if (i7 % 2 == 0) {
                    opacityPositions[i6] = (double) ((Float) arrayList.get(i7)).floatValue();
                } else {
                    opacities[i6] = (double) ((Float) arrayList.get(i7)).floatValue();
                    i6++;
                }
            }
            // For each colour stop, the search starts at the second opacity stop and finds the
            // first one at or past the colour's position. The alpha is interpolated between that
            // stop and the one before it, and if none is found the last opacity is used. Opacity
            // stops (0, 1) and (1, 0) with a colour at 0.25 give t = 0.25 and alpha
            // (int)(0.75*255) = 191.
            for (int i8 = 0; i8 < gradientColor.getSize(); i8++) {
                int color = gradientColor.getColors()[i8];
                double d = (double) gradientColor.getPositions()[i8];
                int i10 = 1;
                int alpha;
                while (true) {
                    if (i10 >= size) {
                        alpha = (int) (opacities[size - 1] * 255.0d);
                        break;
                    }
                    int i11 = i10 - 1;
                    double d2 = opacityPositions[i11];
                    double d3 = opacityPositions[i10];
                    if (d3 >= d) {
                        double d4 = opacities[i11];
                        double d5 = opacities[i10];
                        PointF pointF = ColorMath.tempPoint;
                        // Equal neighbouring positions would divide by zero, so t becomes 1 and
                        // the later opacity applies. Clamping to 0..1 gives a colour before the
                        // first opacity stop the first opacity.
                        double t = d3 == d2 ? 1.0d : Math.max(0.0d, Math.min(1.0d, (d - d2) / (d3 - d2)));
                        alpha = (int) ((((d5 - d4) * t) + d4) * 255.0d);
                        break;
                    }
                    i10++;
                }
                // Only the alpha is replaced; the colour's red, green and blue are kept.
                gradientColor.getColors()[i8] = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
            }
        }
        return gradientColor;
    }

    public GradientColorParser() {
        // With no argument the stop count is a fixed four rather than inferred.
        this.keyCount = 4;
    }

    // Converts Thumb BL branch targets back to relative form, tracking the stream position in keyCount
    @Override
    public int convertBranches(int offset, byte[] buf, int length) {
        int i3 = offset;
        // Advances two bytes at a time while four bytes remain. A partial pair at the end is
        // neither converted nor counted in the result.
        while (i3 <= (offset + length) - 4) {
            int i4 = i3 + 1;
            // A pair matches when the top five bits of the second byte are 11110 and those of the
            // fourth byte are 11111.
            if ((buf[i4] & 248) == 240) {
                int i5 = i3 + 3;
                if ((buf[i5] & 248) == 248) {
                    // Rebuilds the 22-bit halfword offset from 11 high bits in the first halfword
                    // and 11 low bits in the second.
                    int i6 = (buf[i3 + 2] & 255) | ((buf[i5] & 7) << 8) | ((buf[i4] & 7) << 19) | ((buf[i3] & 255) << 11);
                    // Doubles the offset to bytes and subtracts this pair's stream position
                    // (keyCount plus its distance from offset), then halves it. The unsigned shift
                    // and the masks keep only the low 22 bits for writing back.
                    int i7 = ((i6 << 1) - ((this.keyCount + i3) - offset)) >>> 1;
                    buf[i4] = (byte) (0xf0 | ((i7 >>> 19) & 7));
                    buf[i3] = (byte) (i7 >>> 11);
                    buf[i5] = (byte) (((i7 >>> 8) & 7) | 0xf8);
                    buf[i3 + 2] = (byte) i7;
                    // Steps over the second halfword of a rewritten pair so it is not scanned as a
                    // new first half.
                    i3 += 2;
                }
            }
            i3 += 2;
        }
        // Returns the bytes consumed and adds them to keyCount, keeping positions continuous
        // across calls. With offset 0, length 10 and no match, it scans 0, 2, 4 and 6 and stops at
        // 8, so 8 is returned.
        int i8 = i3 - offset;
        this.keyCount += i8;
        return i8;
    }
}
