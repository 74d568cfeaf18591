/*
 * Holds the history window for LZ77-style decoding. writePos is where output goes, validLength
 * tracks how far the window has been filled, and copyFromHistory repeats earlier bytes at the
 * write position. The copy is capped at windowLimit; the remainder and the distance are recorded
 * in pendingCopy and lastDistance.
 */
package com.ixvonix.lib;

/**
 * LZ77 解码用的滑动窗口
 */
public final class SlidingWindow {
    public final byte[] window;
    public final int windowSize;
    public int flushed = 0;
    /**滑动窗口-写入位置*/
    public int writePos = 0;
    /**滑动窗口-已写入的最大长度*/
    public int validLength = 0;
    public int windowLimit = 0;
    public int pendingCopy = 0;
    public int lastDistance = 0;


    public SlidingWindow(final int maxAllowedDistance) {
        this.windowSize = maxAllowedDistance;
        // window：解码工作区
        this.window = new byte[maxAllowedDistance];
    }

    /**
     * 把“过去已经解码输出过的内容”里，取一段拷贝到当前输出位置，相当于 LZ77 的「从 distance 往前复制 length 个字节」
     */
    public final void copyFromHistory(final int distance, final int length) throws InvalidDataException {
        int i = 0;
        // Only distances from 0 up to validLength - 1 are accepted; anything else ends in
        // InvalidDataException.
        if (0 <= distance) {
            if (distance < this.validLength) { // 距离 < 已有窗口长度
                int mostBytesToCopy = Math.min(this.windowLimit - writePos, length);
                this.pendingCopy = length - mostBytesToCopy;
                this.lastDistance = distance;

                // 源位置在写入位置之前 distance+1 处，越过开头时从窗口末尾绕回
                int copyStart = writePos - distance - 1;
                // A source before the start of the array wraps to the end; e.g. windowSize 8,
                // writePos 2 and distance 3 give -2, i.e. 6, so at most 2 bytes come from the tail
                // before copying continues at 0.
                if (copyStart < 0) {
                    copyStart += this.windowSize;
                    int windowLenToEnd = this.windowSize - copyStart;
                    int step = Math.min(windowLenToEnd, mostBytesToCopy);
                    byte[] window = this.window;
                    System.arraycopy(window, copyStart, window, writePos, step);
                    i = writePos + step;
                    this.writePos = i;
                    mostBytesToCopy -= step;
                    copyStart = 0;
                    if (mostBytesToCopy == 0) {
                        return;
                    }
                }

                do {
                    // copyStart stays fixed while writePos advances, so each chunk can double;
                    // e.g. distance 0 and length 5 copy 1, 2, then 2 bytes, repeating the last
                    // byte without overlapping source and destination.
                    int step = Math.min(mostBytesToCopy, writePos - copyStart);
                    byte[] window = this.window;
                    System.arraycopy(window, copyStart, window, writePos, step);
                    i = writePos + step;
                    this.writePos = i;
                    mostBytesToCopy -= step;
                } while (mostBytesToCopy > 0);

                // validLength only grows, keeping the largest position written so far.
                if (this.validLength >= i) {
                    return;
                }
                this.validLength = i;
                return;
            }

        }
        throw new InvalidDataException();
    }
}
