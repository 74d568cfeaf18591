/*
 * Interface that turns a transfer marker and a size request into a ResolvedSize. It exposes one
 * default builder shared by every caller.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public interface SizeResolver {
    @NotNull
    public static final ResolvedSize.Builder defaultBuilder = new ResolvedSize.Builder();
    @NotNull
    ResolvedSize create(@NotNull TransferMarker transferMarker, @NotNull SizeRequest request);
}
