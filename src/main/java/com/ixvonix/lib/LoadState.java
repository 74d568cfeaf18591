/*
 * Names the three outcomes a load can be in: succeeded, failed, or still running.
 */
package com.ixvonix.lib;

public enum LoadState {
    SUCCESS,
    ERROR,
    LOADING
}
