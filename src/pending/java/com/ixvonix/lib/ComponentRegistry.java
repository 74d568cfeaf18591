/*
 * Holds five lists of image-pipeline components: interceptors, mappers, keyers, fetchers and
 * decoders. Mappers, keyers and fetchers are each paired with the Class they apply to. To extend a
 * registry, copy it into the nested builder, add entries, and call build, which passes each list
 * through CollectionUtils.toImmutableList into a new registry. The no-argument constructor starts
 * with empty lists.
 */
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.Pair;
import kotlin.collections.EmptyList;

public final class ComponentRegistry {

    @NotNull
    public final List<Interceptor> interceptors;

    @NotNull
    public final List<Pair<Mapper<? extends Object, ? extends Object>, Class<? extends Object>>> mappers;

    @NotNull
    public final List<Pair<SignalProvider<? extends Object>, Class<? extends Object>>> keyers;

    @NotNull
    public final List<Pair<Fetcher.Factory<? extends Object>, Class<? extends Object>>> fetchers;

    @NotNull
    public final List<Decoder.Factory> decoders;

    public static final class ComponentRegistryBuilder {

        @NotNull
        public final ArrayList interceptors;

        @NotNull
        public final ArrayList mappers;

        @NotNull
        public final ArrayList keyers;

        @NotNull
        public final ArrayList fetchers;

        @NotNull
        public final ArrayList decoders;

        /**
         * Each builder list is seeded from the matching registry list through
         * ListUtils2.toMutableList. Entries added later therefore come after the existing ones.
         */
        public ComponentRegistryBuilder(@NotNull ComponentRegistry componentRegistry) {
            this.interceptors = ListUtils2.toMutableList(componentRegistry.interceptors);
            this.mappers = ListUtils2.toMutableList(componentRegistry.mappers);
            this.keyers = ListUtils2.toMutableList(componentRegistry.keyers);
            this.fetchers = ListUtils2.toMutableList(componentRegistry.fetchers);
            this.decoders = ListUtils2.toMutableList(componentRegistry.decoders);
        }

        /**
         * Appends without looking for an existing entry for the same class, so duplicates are kept
         * in insertion order.
         */
        public final void addFetcher(@NotNull Fetcher.Factory factory, @NotNull Class cls) {
            this.fetchers.add(new Pair(factory, cls));
        }

        public final void addMapper(@NotNull Mapper mapper, @NotNull Class cls) {
            this.mappers.add(new Pair(mapper, cls));
        }

        @NotNull
        public final ComponentRegistry build() {
            return new ComponentRegistry(CollectionUtils.toImmutableList(this.interceptors), CollectionUtils.toImmutableList(this.mappers), CollectionUtils.toImmutableList(this.keyers), CollectionUtils.toImmutableList(this.fetchers), CollectionUtils.toImmutableList(this.decoders));
        }

    }

    /**
     * Stores the given lists as passed, without copying them. The unchecked casts only drop the
     * wildcard bounds.
     */
    public ComponentRegistry(List<? extends Interceptor> list0, List<? extends Pair<? extends Mapper<? extends Object, ? extends Object>, ? extends Class<? extends Object>>> list1, List<? extends Pair<? extends SignalProvider<? extends Object>, ? extends Class<? extends Object>>> list2, List<? extends Pair<? extends Fetcher.Factory<? extends Object>, ? extends Class<? extends Object>>> list3, List<? extends Decoder.Factory> list4) {
        this.interceptors = (List<Interceptor>) list0;
        this.mappers = (List<Pair<Mapper<? extends Object, ? extends Object>, Class<? extends Object>>>) (List) list1;
        this.keyers = (List<Pair<SignalProvider<? extends Object>, Class<? extends Object>>>) (List) list2;
        this.fetchers = (List<Pair<Fetcher.Factory<? extends Object>, Class<? extends Object>>>) (List) list3;
        this.decoders = (List<Decoder.Factory>) list4;
    }

    /**
     * Produces a registry with all five lists empty.
     */
    public ComponentRegistry() {
        this(EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE);
    }
}
