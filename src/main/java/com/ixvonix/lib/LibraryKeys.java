package com.ixvonix.lib;

/**
 * Ids of the library's built-in task lists.
 */
public final class LibraryKeys {
    /** The id of the user's collection list. */
    public static final String COLLECTION_ID = "collection";

    /**
     * No instances; the class only holds the list ids.
     */
    private LibraryKeys() {
    }
}
