/*
 * get() always returns ProviderDefaults.VALUE. Holder.INSTANCE is created when Holder is first
 * loaded, so the shared instance exists only after first use.
 */
package com.ixvonix.lib;

public final class ServiceProvider implements Reference2 {
    @Override
    public final Object get() {
        return ProviderDefaults.VALUE;
    }

    public static final class Holder {
        public static final ServiceProvider INSTANCE = new ServiceProvider();
    }
}
