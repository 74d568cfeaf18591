/*
 * Holds one byte buffer per row and expands them into a byte grid whose rows are flipped and whose
 * bytes are stretched sideways.
 */
package com.ixvonix.lib;

import java.lang.reflect.Array;

public final class TileBuffer {
    public final ByteArrayBuffer[] tiles;
    public final int tileHeight;
    public final int tileWidth;
    public int cursor;

    public TileBuffer(int rowCount, int columnCount) {
        this.tiles = new ByteArrayBuffer[rowCount];
        for (int i = 0; i < this.tiles.length; i++) {
            // Each buffer has (columnCount + 4) * 17 + 1 bytes, e.g. 426 bytes for 21 columns.
            this.tiles[i] = new ByteArrayBuffer((columnCount + 4) * 17 + 1);
        }
        this.tileHeight = columnCount * 17;
        this.tileWidth = rowCount;
        // The cursor starts at -1, so currentTile throws an index error until the cursor is moved
        // to a valid index.
        this.cursor = -1;
    }

    public final ByteArrayBuffer currentTile() {
        return this.tiles[this.cursor];
    }

    public final byte[][] buildByteGrid(int gridHeight, int tileCount) {
        int rows = this.tileWidth * tileCount;
        int columns = this.tileHeight * gridHeight;
        byte[][] byteGrid = (byte[][]) Array.newInstance(byte.class, rows, columns);
        for (int row = 0; row < this.tileWidth * tileCount; row++) {
            // Rows are written bottom-up: with tileWidth 2 and tileCount 3, row 0 lands at index 5
            // and row 5 at index 0.
            int tileIndex = (this.tileWidth * tileCount) - row;
            // Integer division makes each buffer fill tileCount consecutive rows; rows 0 to 2 read
            // buffer 0 when tileCount is 3.
            int tileColumn = row / tileCount;
            ByteArrayBuffer tileBuffer = this.tiles[tileColumn];
            byte[] rowBytes = new byte[tileBuffer.data.length * gridHeight];
            for (int col = 0; col < rowBytes.length; col++) {
                // Each source byte is repeated gridHeight times, so the row holds data.length *
                // gridHeight bytes.
                rowBytes[col] = tileBuffer.data[col / gridHeight];
            }
            byteGrid[tileIndex - 1] = rowBytes;
        }
        return byteGrid;
    }
}
