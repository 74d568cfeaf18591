/*
 * Holds the suspended state of DataStoreMigration.migrateString: the context and key kept across
 * suspension, the step label and the last result. invokeSuspend stores the incoming result and
 * calls migrateString again, passing this object, so the call can continue.
 */
package com.ixvonix.lib;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;

@ContinuationMetadata(c = "com.norsalix.art.datastore.DataStoreMigration", f = "DataStoreMigration.kt", l = 45, m = "migrateString")
public final class MigrateStringContinuation extends CoroutineContinuationImpl {
    public Context context;
    public String key;
    public final DataStoreMigration migration;

    public MigrateStringContinuation(DataStoreMigration dataStoreMigration, Continuation<? super MigrateStringContinuation> continuation) {
        super((Continuation) continuation);
        this.migration = dataStoreMigration;
    }

    // Resumes migrateString; the high bit of label marks a resumed call
    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.migration.migrateString(null, null, null, this);
    }

    public int label;
    public Object result;
}
