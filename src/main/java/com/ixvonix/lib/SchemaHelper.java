package com.ixvonix.lib;

import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Steps of the schema checks the database runs when it opens.
 */
public final class SchemaHelper {
    private SchemaHelper() {
    }

    /**
     * Adds a table's last column to its expected columns and starts the table's (empty) set of
     * foreign keys; [initialCapacity] sizes that set.
     */
    public static HashSet putColumn(HashMap columns, String name, TableInfo.Column column, int initialCapacity) {
        // A column already stored under this name is replaced. The returned set is new on each
        // call and is not linked to columns.
        columns.put(name, column);
        return new HashSet(initialCapacity);
    }
}
