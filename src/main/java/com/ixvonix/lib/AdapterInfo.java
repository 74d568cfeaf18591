package com.ixvonix.lib;

import androidx.annotation.NonNull;

/**
 * Adapter info.
 */
public final class AdapterInfo {

    /**
     * All four fields are final, so an instance never changes after construction.
     */
    @NonNull
    private final String name;
    @NonNull
    private final String adapterVersion;
    @NonNull
    private final String classpath;
    @NonNull
    private final String sdkVersion;

    /**
     * Creates new metadata entity with parameters.
     *
     * @param name           name of an adapter.
     * @param adapterVersion adapter version.
     * @param sdkVersion     SDK version.
     * @param classpath      classpath of an adapter.
     */
    public AdapterInfo(
            @NonNull final String name,
            @NonNull final String adapterVersion,
            @NonNull final String classpath,
            @NonNull final String sdkVersion
    ) {
        // Values are stored as given. No null or format check happens here; the annotations only
        // state the contract.
        this.name = name;
        this.adapterVersion = adapterVersion;
        // The parameter order is name, adapterVersion, classpath, sdkVersion. All are Strings, so
        // passing classpath and sdkVersion in the other order compiles and silently swaps them.
        this.classpath = classpath;
        this.sdkVersion = sdkVersion;
    }

    /**
     * Returns name of an adapter.
     *
     * @return adapter name.
     */
    @NonNull
    public String getName() {
        return name;
    }

    /**
     * Returns Adapter version.
     *
     * @return adapter version string.
     */
    @NonNull
    public String getAdapterVersion() {
        return adapterVersion;
    }

    /**
     * Returns SDK version.
     *
     * @return SDK version
     */
    @NonNull
    public String getSdkVersion() {
        return sdkVersion;
    }

    /**
     * Returns classpath of an adapter.
     *
     * @return classpath of an adapter.
     */
    @NonNull
    public String getClasspath() {
        return classpath;
    }
}
