/*
 * Service lookup by ServiceKey: implementers supply provider lookups, and the default methods turn
 * a Class into a key and a provider into its value.
 */
package com.ixvonix.lib;

import java.util.Set;

public interface ServiceLocator3 {
    <T> Provider2<Set<T>> findAllProviders(ServiceKey<T> key);

    <T> Provider2<T> findProvider(ServiceKey<T> anInterface);

    default <T> T getOne(Class<T> anInterface) {
        return resolve(ServiceKey.of(anInterface));
    }

    default <T> Provider2<T> getProvider(Class<T> anInterface) {
        return findProvider(ServiceKey.of(anInterface));
    }

    <T> Source<T> getLazy(ServiceKey<T> anInterface);

    default <T> Set<T> getAll(ServiceKey<T> anInterface) {
        return (Set) findAllProviders(anInterface).get();
    }

    default <T> T resolve(ServiceKey<T> anInterface) {
        Provider2<T> provider = findProvider(anInterface);
        // No provider for the key gives null rather than an exception.
        if (provider == null) {
            return null;
        }
        return (T) provider.get();
    }
}
