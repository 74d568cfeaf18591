/*
 * Contract with one no-argument reset method; each implementor defines what resetting clears.
 */
package com.ixvonix.lib;

public interface Resettable {
    void reset();
}
