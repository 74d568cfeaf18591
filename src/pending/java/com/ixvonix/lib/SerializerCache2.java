/*
 * Caches serializers on two levels: first by the Java class obtained from a KClass, then by the
 * list of argument serializers. On a miss the compute function runs, and its outcome, success or
 * failure, is stored and returned for later equal keys. Both levels use putIfAbsent, so racing
 * threads may each compute, but every caller gets the entry that was stored first.
 */
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SerializerCache2<T> implements TypeResolver<T> {
    @NotNull
    public final ConcurrentHashMap<Class<?>, SerializerCache<T>> serializersByClass;

    @NotNull
    public final Function2<KClass<Object>, List<? extends KType>, KSerializer<T>> compute;

    public SerializerCache2(@NotNull Function2<? super KClass<Object>, ? super List<? extends KType>, ? extends KSerializer<T>> compute) {
        Intrinsics.checkNotNullParameter(compute, "compute");
        this.compute = (Function2<KClass<Object>, List<? extends KType>, KSerializer<T>>) (Function2) compute;
        this.serializersByClass = new ConcurrentHashMap<>();
    }

    @Override // com.ixvonix.lib.TypeResolver
    @NotNull
    public final Object resolve(@NotNull KClass kclass, @NotNull ArrayList arrayList) {
        ConcurrentHashMap<Class<?>, SerializerCache<T>> concurrentHashMap = this.serializersByClass;
        Class<Object> javaClass = ReflectionHelper.getJavaClass(kclass);
        SerializerCache<T> serializerCache = concurrentHashMap.get(javaClass);
        if (serializerCache == null) {
            serializerCache = new SerializerCache();
            // If another thread stored a cache first, that one is used and the new one is
            // discarded.
            SerializerCache<T> putIfAbsent = concurrentHashMap.putIfAbsent(javaClass, serializerCache);
            if (putIfAbsent != null) {
                serializerCache = (SerializerCache<T>) putIfAbsent;
            }
        }
        ConcurrentHashMap<List<KSerializer<Object>>, LazySerializer<T>> concurrentHashMap2 = serializerCache.serializerCache;
        // The list is a map key and is compared element by element. It must not change after it is
        // stored, or later lookups can miss.
        LazySerializer<T> lazySerializer = concurrentHashMap2.get(arrayList);
        if (lazySerializer == null) {
            // A failure is cached as well, so the computation is not retried for the same arguments
            Object result;
            try {
                result = (KSerializer) this.compute.invoke(kclass, arrayList);
            } catch (Throwable th) {
                // ResultKt.createFailure wraps the throwable as a Kotlin Result failure, so the
                // stored value is either a serializer or that failure.
                result = ResultKt.createFailure(th);
            }
            LazySerializer<T> lazySerializer2 = new LazySerializer<>(result);
            // Only the first entry stored wins. A value computed by a thread that loses the race
            // is dropped.
            LazySerializer<T> putIfAbsent2 = concurrentHashMap2.putIfAbsent(arrayList, lazySerializer2);
            if (putIfAbsent2 == null) {
                putIfAbsent2 = lazySerializer2;
            }
            lazySerializer = putIfAbsent2;
        }
        // Returns the raw stored object, either a serializer or a failure, and leaves unwrapping
        // to the caller.
        return lazySerializer.value;
    }
}
