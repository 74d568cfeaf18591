/*
 * Merges the ThemeSource and Destroyable contracts into one type without adding members.
 */
package com.ixvonix.lib;

public interface CombinedScope extends ThemeSource, Destroyable {}
