package com.ixvonix.lib;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@CoroutineDebugInfo(c = "com.monti.lib.datastore.DataStoreUtils$set$2", f = "DataStoreUtils.kt", l = {}, m = "invokeSuspend")
public final class DataStoreSetCoroutine extends SuspendBlock implements ComposeFunction2 {
    public Object preferences;
    public final Preferences.Key<Object> key;
    public final Object value;

    public DataStoreSetCoroutine(Preferences.Key<Object> key, Object value, Continuation2<? super DataStoreSetCoroutine> continuation) {
        super(2, (Continuation2) continuation);
        this.key = key;
        this.value = value;
    }

    @Override
    @NotNull
    public final Continuation2<VoidResult> create(@Nullable Object receiver, @NotNull Continuation2<?> continuation) {
        DataStoreSetCoroutine dataStoreSetCoroutine = new DataStoreSetCoroutine(this.key, this.value, (Continuation2) continuation);
        // invokeSuspend reads preferences from this field. Only instances made by create (or
        // invoke) have it set; any other instance fails with NullPointerException.
        dataStoreSetCoroutine.preferences = receiver;
        return (Continuation2<VoidResult>) (Continuation2) dataStoreSetCoroutine;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((DataStoreSetCoroutine) (Object) create((MutablePreferences) receiver, (Continuation2) continuation)).invokeSuspend(VoidResult.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineState state = CoroutineState.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before any write happens.
        ResultUtils.throwIfFailure(result);
        MutablePreferences preferences = (MutablePreferences) this.preferences;
        Preferences.Key<Object> key = this.key;
        Object value = this.value;
        // getClass() throws NullPointerException when no preferences were supplied.
        preferences.getClass();
        NullChecks.checkParameter(key, "key");
        preferences.d(key, value);
        return VoidResult.INSTANCE;
    }
}
