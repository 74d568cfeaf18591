/*
 * Extends Delay with a getter for a non-null string tag.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public interface TaggedSource
extends Delay {
    @NotNull
    public String getTag();
}
