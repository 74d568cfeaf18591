/*
 * Instruction whose encode hands its stored bits and shift to BitWriter.write.
 */
package com.ixvonix.lib;

public final class BinaryPatternInstruction extends Instruction {

    public final short bits;
    public final short shift;

    /**
     * Both values are narrowed to short, so inputs outside -32768..32767 wrap.
     */
    public BinaryPatternInstruction(Instruction previous, int bits, int shift) {
        super(previous);
        this.bits = (short) bits;
        this.shift = (short) shift;
    }

    @Override
    public final void encode(BitWriter writer, byte[] bytes) {
        writer.write(bits, shift);
    }

    /**
     * Shows the low shift bits, zero-padded. For example, bits 5 and shift 4 give 21, which is
     * 10101 in binary and prints as <0101>; shift 0 prints <>.
     */
    @Override
    public final String toString() {
        short bits = this.bits;
        short shift = this.shift;
        // A leading marker bit keeps the zero padding; substring(1) strips it again.
        return "<" + Integer.toBinaryString(bits & (1 << shift) - 1 | 1 << shift | 1 << this.shift).substring(1) + ">";
    }
}
