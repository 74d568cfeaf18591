/*
 * Coroutine lambda that stores one value under one preferences key in the MutablePreferences it
 * receives. create() builds a fresh instance with the same key and value and records the receiver;
 * invoke() calls create() and then invokeSuspend straight away. invokeSuspend writes the pair and
 * returns Unit without ever suspending.
 */
package com.ixvonix.lib;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@CoroutineDebugInfo(c = "com.moloco.sdk.internal.services.PreferencesDataStoreServiceImpl$typeSet$2", f = "DataStoreService.kt", l = {}, m = "invokeSuspend")
public final class TypeSetPreferenceWriter extends SuspendLambda implements Function2 {
    // Receiver recorded by create() and cast to MutablePreferences in invokeSuspend.
    public Object preferences;
    public final Preferences.Key<Object> key;
    public final Object value;

    public TypeSetPreferenceWriter(Preferences.Key<Object> key, Object obj, Continuation<? super TypeSetPreferenceWriter> continuation) {
        // Arity 2 matches Function2: the preferences receiver plus the continuation.
        super(2, (Continuation) continuation);
        this.key = key;
        this.value = obj;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        TypeSetPreferenceWriter typeSetPreferenceWriter = new TypeSetPreferenceWriter(this.key, this.value, (Continuation) continuation);
        typeSetPreferenceWriter.preferences = obj;
        // The double cast makes the fresh instance fit the Continuation<Unit> return type.
        return (Continuation<Unit>) (Continuation) typeSetPreferenceWriter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((TypeSetPreferenceWriter) (Object) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption result is rethrown before any write happens.
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        Preferences.Key<Object> key = this.key;
        Object obj2 = this.value;
        // Calling getClass on a null receiver throws here, before the key check and the write.
        mutablePreferences.getClass();
        Intrinsics.checkNotNullParameter(key, "key");
        // set replaces any earlier value stored under the same key.
        mutablePreferences.set(key, obj2);
        return Unit.INSTANCE;
    }
}
