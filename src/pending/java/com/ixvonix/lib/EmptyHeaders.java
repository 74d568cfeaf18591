package com.ixvonix.lib;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared empty headers: every lookup returns null and every view is empty.
 */
public final class EmptyHeaders implements ConfigProvider {
    @NotNull
    public static final EmptyHeaders INSTANCE = new EmptyHeaders();
    
    @Override
    @Nullable
    public String get(@NotNull String name) {
        // No argument check here, unlike getAll.
        return null;
    }
    
    @Override
    @Nullable
    public List<String> getAll(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return null;
    }
    
    @Override
    @NotNull
    public Set<Map.Entry<String, List<String>>> getEntries() {
        return EmptyCollections.EMPTY_SET;
    }
    
    @Override
    public void forEach(@NotNull Function2<? super String, ? super List<String>, Unit> twoArgFunction) {
        StringValueMap.Defaults.forEach(this, twoArgFunction);
    }
    
    @Override
    public boolean isEmpty() {
        return true;
    }
    
    @Override
    @NotNull
    public Set<String> names() {
        return EmptyCollections.EMPTY_SET;
    }
    
    @Override
    @NotNull
    public final String toString() {
        // Prints as "Headers []", with the same format as a non-empty set.
        return "Headers " + EmptyCollections.EMPTY_SET;
    }
    
}
