/*
 * Singleton marker object whose toString reports kotlin.Unit.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class Unit {

    @NotNull
    public static final Unit INSTANCE = new Unit();

    @Override
    @NotNull
    public final String toString() {
        return "kotlin.Unit";
    }
}
