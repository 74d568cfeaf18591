/*
 * Holds a lazily built reference to the value of MolocoDb's static field n, read on first access.
 */
package com.ixvonix.lib;

import com.moloco.sdk.internal.db.MolocoDb;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MolocoDbHolder {
    @NotNull
    public static final Lazy database = LazyKt.lazy(DatabaseProvider.INSTANCE);

    public static final class DatabaseProvider extends Lambda implements Function0 {

        @NotNull
        public static final DatabaseProvider INSTANCE = new DatabaseProvider();

        public DatabaseProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return MolocoDb.n;
        }
    }
}
