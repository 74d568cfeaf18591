/*
 * Interface for building a list of Component objects from a Firebase ComponentRegistrar, alongside
 * a shared ConfigBundler constant.
 */
package com.ixvonix.lib;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentsProvider {
    ConfigBundler POOL = new ConfigBundler(16);

    List<Component<?>> getComponents(ComponentRegistrar componentRegistrar);
}
