/*
 * Holds the number of processors the Java runtime reports, read once when the class loads.
 */
package com.ixvonix.lib;

public final class Cpu {

    public static final int cpuCount = Runtime.getRuntime().availableProcessors();
}
