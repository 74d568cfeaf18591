/*
 * Supplies a single int on demand; implementations decide its meaning.
 */
package com.ixvonix.lib;

public interface NumberSource {
    int getNumber();
}
