/*
 * Writes one captured key and value into a MutablePreferences receiver, working as a two-argument
 * suspend lambda. The constructor captures the key and value. create copies them into a fresh
 * instance and stores the receiver in preferences. invoke runs create and then invokeSuspend at
 * once. invokeSuspend never suspends: it writes the pair and returns VoidResult.INSTANCE.
 */
package com.ixvonix.lib;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@CoroutineDebugInfo(c = "com.monti.lib.datastore.DataStoreUtils$set$2", f = "DataStoreUtils.kt", l = {}, m = "invokeSuspend")
public final class DataStoreSetCoroutine extends SuspendLambda implements Function2 {
    // Holds the receiver passed to create, and is null on an instance built directly by the
    // constructor.
    public Object preferences;
    public final Preferences.Key<Object> key;
    public final Object value;

    public DataStoreSetCoroutine(Preferences.Key<Object> key, Object value, Continuation<? super DataStoreSetCoroutine> continuation) {
        // Arity 2 matches Function2: the receiver and the continuation.
        super(2, (Continuation) continuation);
        this.key = key;
        this.value = value;
    }

    @Override
    @NotNull
    public final Continuation<VoidResult> create(@Nullable Object receiver, @NotNull Continuation<?> continuation) {
        DataStoreSetCoroutine dataStoreSetCoroutine = new DataStoreSetCoroutine(this.key, this.value, (Continuation) continuation);
        // invokeSuspend reads preferences from this field. Only instances made by create (or
        // invoke) have it set; any other instance fails with NullPointerException.
        dataStoreSetCoroutine.preferences = receiver;
        return (Continuation<VoidResult>) (Continuation) dataStoreSetCoroutine;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        // A receiver that is not MutablePreferences fails with ClassCastException before any
        // instance is made, and the write's result is returned directly.
        return ((DataStoreSetCoroutine) (Object) create((MutablePreferences) receiver, (Continuation) continuation)).invokeSuspend(VoidResult.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before any write happens.
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) this.preferences;
        Preferences.Key<Object> key = this.key;
        Object value = this.value;
        // getClass() throws NullPointerException when no preferences were supplied.
        preferences.getClass();
        Intrinsics.checkNotNullParameter(key, "key");
        // Replaces any value already stored under this key.
        preferences.set(key, value);
        return VoidResult.INSTANCE;
    }
}
