package com.ixvonix.lib;

/**
 * Immutable step of an encoding path: the chain of emitted instructions, the
 * current mode, the number of pending raw bytes and the total bit count.
 */
public final class CostState {

    /**
     * Starting state: mode 0, no pending bytes and no bits.
     */
    public static final CostState EMPTY = new CostState(co4.b, 0, 0, 0);

    /**
     * Last instruction of the chain that produced this state.
     */
    public final co4 node;

    /**
     * Current mode, used as an index into the on1 tables.
     */
    public final int mode;

    /**
     * Number of raw bytes added since the last flush.
     */
    public final int bytes;

    /**
     * Total bits emitted so far.
     */
    public final int bits;

    public CostState(co4 node, int mode, int bytes, int bits) {
        this.node = node;
        this.mode = mode;
        this.bytes = bytes;
        this.bits = bits;
    }

    /**
     * Adds one raw byte. Modes 2 and 4 first switch back to mode 0.
     *
     * @param literal index of the byte being added
     * @return the resulting state, flushed once 2078 bytes are pending
     */
    public final CostState addLiteral(int literal) {
        co4 n = node;
        int mode = this.mode;
        int bits = this.bits;
        if (mode == 4 || mode == 2) {
            // The table entry is packed: the high 16 bits are the bit cost and the low 16 bits are
            // the code written.
            int modeCost = on1.c[mode][0];
            int blockHeaderCost = modeCost >> 16;
            n = new w54(n, modeCost & 0xFFFF, blockHeaderCost);
            bits += blockHeaderCost;
            mode = 0;
        }
        int bytes = this.bytes;
        // The first pending byte and the 32nd byte cost 18 bits, the 63rd costs 9, and every other
        // byte costs 8.
        int nextCost = bytes == 0 || bytes == 31 ? 18 : bytes == 62 ? 9 : 8;

        CostState ret = new CostState(n, mode, ++bytes, bits + nextCost);
        // Flushes at 2078 pending bytes, ending just past this literal. With literal 2077, the run
        // starts at 2078 - 2078 = 0.
        if (bytes == 2078) {
            ret = ret.flushCopy(literal + 1);
        }
        return ret;
    }

    /**
     * Emits the pending raw bytes, ending before the given index, as one instruction.
     *
     * @param location index just past the last pending byte
     * @return CostState without pending bytes
     */
    public final CostState flushCopy(int location) {
        // Returns the same instance when nothing is pending.
        if (this.bytes == 0) return this;
        co4 n = this.node;
        // The run starts at location minus the pending count. For example, location 10 with 3
        // pending bytes starts at 7.
        n = new lr(n, location - bytes, bytes);
        return new CostState(n, mode, 0, bits);
    }

    /**
     * @param other
     * @return true if the bits of this CostState, including the switch to the
     * mode of other, are <= those of other.
     */
    public final boolean isCheaperThan(CostState other) {
        // Charges the cost of switching from this mode to other's mode before comparing.
        int totalCost = this.bits + (on1.c[this.mode][other.mode] >> 16);
        if (other.bytes > 0) {
            if (this.bytes == 0 || (this.bytes > other.bytes)) {
                // A 10-bit penalty applies when other has pending bytes and this has none or more
                // than other.
                totalCost += 10;
            }
        }
        return totalCost <= other.bits;
    }

    public final CostState addCopyCode(int targetMode, int blockHeaderCode) {
        int bits = this.bits;

        co4 n = this.node;

        int prefixSize, switchCost;
        // No switch instruction is written when already in targetMode.
        if (targetMode != this.mode) {
            int cost = on1.c[this.mode][targetMode];
            switchCost = cost >> 16;
            n = new w54(n, cost & 0xFFFF, switchCost);
            bits += switchCost;
        }

        // Mode 2 writes 4-bit codes, every other mode 5-bit codes.
        prefixSize = (targetMode == 2) ? 4 : 5;
        n = new w54(n, blockHeaderCode, prefixSize);

        bits += prefixSize;
        return new CostState(n, targetMode, 0, bits);
    }

    public final CostState addDistanceCode(int targetMode, int extra) {
        co4 n = this.node;

        // The code is written in the current mode, which keeps its bit width.
        int prefixSize = (mode == 2) ? 4 : 5;
        // The code is looked up by current and target mode, but the mode itself does not change.
        int distCode = on1.e[mode][targetMode];
        n = new w54(n, distCode, prefixSize);

        n = new w54(n, extra, 5);
        return new CostState(n, this.mode, 0, this.bits + prefixSize + 5);
    }

    @Override
    public String toString() {
        return String.format("%s bits=%d bytes=%d",
                on1.b[this.mode], this.bits, this.bytes);
    }

}
