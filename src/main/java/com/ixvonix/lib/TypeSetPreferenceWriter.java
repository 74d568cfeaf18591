package com.ixvonix.lib;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Coroutine body that puts one key and value into a DataStore MutablePreferences inside an edit
 * block.
 */
@CoroutineDebugInfo(c = "com.moloco.sdk.internal.services.PreferencesDataStoreServiceImpl$typeSet$2", f = "DataStoreService.kt", l = {}, m = "invokeSuspend")
public final class TypeSetPreferenceWriter extends SuspendBlock implements TwoArgFunction {
    public Object preferences;
    public final Preferences.Key<Object> key;
    public final Object value;

    public TypeSetPreferenceWriter(Preferences.Key<Object> key, Object obj, CoroutineContinuation<? super TypeSetPreferenceWriter> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.key = key;
        this.value = obj;
    }

    @Override // com.ixvonix.lib.SuspendBlock
    @NotNull
    public final CoroutineContinuation<UnitValue> create(@Nullable Object obj, @NotNull CoroutineContinuation<?> continuation) {
        TypeSetPreferenceWriter typeSetPreferenceWriter = new TypeSetPreferenceWriter(this.key, this.value, (CoroutineContinuation) continuation);
        // The edit block's argument, the mutable preferences, is stored for invokeSuspend to use.
        typeSetPreferenceWriter.preferences = obj;
        return (CoroutineContinuation<UnitValue>) (CoroutineContinuation) typeSetPreferenceWriter;
    }

    @Override // com.ixvonix.lib.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        // Runs at once with no suspension; obj must be MutablePreferences or the cast throws.
        return ((TypeSetPreferenceWriter) (Object) create((MutablePreferences) obj, (CoroutineContinuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override // com.ixvonix.lib.SuspendBlock
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in from the resumed result before any write happens.
        ResultUtils.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        Preferences.Key<Object> key = this.key;
        Object obj2 = this.value;
        mutablePreferences.getClass();
        NullChecks.checkNotNullParameter(key, "key");
        // Overwrites any earlier value for this key.
        mutablePreferences.d(key, obj2);
        return UnitValue.INSTANCE;
    }
}
