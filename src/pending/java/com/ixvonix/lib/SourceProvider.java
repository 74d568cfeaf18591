/*
 * Supplies a DataSource through getSource, declared never to return null.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public interface SourceProvider {
    @NotNull
    public DataSource getSource();
}
