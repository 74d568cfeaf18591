/*
 * Holds a null-fallback helper and a named singly linked list. The list keeps a sentinel head
 * node, and its toString renders stored values, expanding arrays element by element.
 */
package com.ixvonix.lib;

import java.util.Arrays;

public final class ObjectUtils {

    /**
     * Returns first when it is non-null, else second, and throws only when both are null, so the
     * result is never null.
     */
    public static <T extends Object> T firstNonNull(T first, T second) {
        if (first == null) {
            if (second == null) {
                throw new NullPointerException("Both parameters are null");
            }

            return second;
        }

        return first;
    }

    public static final class NamedLinkedList {

        public final String name;
        /**
         * Sentinel whose value is never printed; real entries start at head.next, so an empty list
         * prints as name{}.
         */
        public final Node head = new Node();

        public NamedLinkedList(String name) {
            this.name = name;
        }

        /**
         * Starts equal to head, since field initializers run in declaration order and head is
         * already set here.
         */
        public Node tail = head;

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder(32);
            builder.append(name).append('{');

            Node node = head.next;
            String separator = "";

            while (node != null) {
                Object value = node.value;

                builder.append(separator);
                // Wrapping the array in a one-element Object[] lets deepToString handle primitive
                // and nested arrays alike, and the outer brackets are then cut off: int[]{1,2}
                // gives [[1, 2]], of which [1, 2] is appended.
                if (value != null && value.getClass().isArray()) {
                    String arrayString = Arrays.deepToString(new Object[] { value });
                    builder.append(arrayString, 1, arrayString.length() - 1);
                } else {
                    builder.append(value);
                }

                separator = ", ";
                node = node.next;
            }

            return builder.append('}').toString();
        }

        public static class Node {
            public Object value;
            public Node next;
        }
    }
}
