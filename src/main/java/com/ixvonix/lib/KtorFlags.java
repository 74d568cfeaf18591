/*
 * Reads the system property once, at class load. The flag is true only for the exact value "true".
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

public final class KtorFlags {
    public static final boolean sfgDisabled = Intrinsics.areEqual(System.getProperty("io.ktor.internal.disable.sfg"), "true");
}
