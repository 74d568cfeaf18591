/*
 * Parses a config string in the given format, or throws ConfigLoadException.
 */
package com.ixvonix.lib;

import java.util.EnumMap;

public interface ConfigLoader {
    LoadedConfig load(String str, ConfigFormat format, EnumMap enumMap) throws ConfigLoadException;
}
