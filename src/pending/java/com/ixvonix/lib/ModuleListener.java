package com.ixvonix.lib;

/**
 * Adds no members of its own; it only joins the two interfaces.
 */
public interface ModuleListener extends Marker, Presenter {
}
