/*
 * Doubly linked node with a fixed int value; index stays -1 until assigned.
 */
package com.ixvonix.lib;

public final class ListNode {
    public ListNode next;
    public ListNode prev;
    public int index = -1;
    public final int value;

    public ListNode(int value) {
        this.value = value;
    }
}
