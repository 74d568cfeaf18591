/*
 * Joins the PrimaryListener and SecondaryListener contracts into one type and adds no methods.
 */
package com.ixvonix.lib;

public interface CombinedListener extends PrimaryListener, SecondaryListener {
}
