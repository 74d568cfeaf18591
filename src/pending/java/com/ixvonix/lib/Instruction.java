/*
 * Abstract step that links to a parent and does its work in process, given a ByteWriter and a byte
 * array.
 */
package com.ixvonix.lib;

public abstract class Instruction {
    public static final BinaryPatternInstruction EMPTY_RESULT = new BinaryPatternInstruction(null, 0, 0);
    public final Instruction parent;

    public Instruction(Instruction parent) {
        this.parent = parent;
    }

    public abstract void process(ByteWriter reference, byte[] memory);
}
