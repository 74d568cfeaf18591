/*
 * Fills a width-by-height grid of cells from dataString, one bit per cell and eight bits per
 * character; -1 marks unset cells. placeCodewordBits writes one character's bits in a fixed shape
 * ending at (row, col), with mask 1 reading bit 7 and mask 8 reading bit 0.
 */
package com.ixvonix.lib;

import java.util.Arrays;

public final class CodewordMatrix {

    public final byte[] matrix;
    public final int width;
    public final int height;
    public final CharSequence dataString;

    public CodewordMatrix(int width, int height, String dataString) {
        this.dataString = dataString;
        this.width = width;
        this.height = height;
        matrix = new byte[width * height];
        Arrays.fill(matrix, (byte) -1);
    }

    public final void setModule(int row, int col, int dataStringIndex, int mask) {
        if (row < 0) {
            row += height;
            // Off-grid positions wrap around; e.g. with height 10, (10 + 4) % 8 is 6, so row -1
            // becomes 9 and the column shifts left by 2.
            col += 4 - (height + 4) % 8;
        }
        if (col < 0) {
            col += width;
            row += 4 - (width + 4) % 8;
        }

        int v = dataString.charAt(dataStringIndex);
        matrix[row * width + col] = (byte) ((v & (1 << (8 - mask))) == 0 ? 0 : 1);
    }

    public final void placeCodewordBits(int row, int col, int dataStringIndex) {

        setModule(row - 2, col - 2, dataStringIndex, 1);
        setModule(row - 2, col - 1, dataStringIndex, 2);
        setModule(row - 1, col - 2, dataStringIndex, 3);
        setModule(row - 1, col - 1, dataStringIndex, 4);
        setModule(row - 1, col, dataStringIndex, 5);
        setModule(row, col - 2, dataStringIndex, 6);
        setModule(row, col - 1, dataStringIndex, 7);
        setModule(row, col, dataStringIndex, 8);
    }
}
