package com.ixvonix.lib;

/**
 * Adds no members to StringCallback, so every implementer is a StringCallback.
 */
public interface ExtendedInterface extends StringCallback {
}
