/*
 * Contract for an object that is given an item, possibly null, and its index.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.Nullable;

public interface IndexAware {
    void bind(@Nullable ItemAdapter.Item data);

    void setIndex(int index);
}
