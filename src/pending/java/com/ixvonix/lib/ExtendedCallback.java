/*
 * Interface that declares no members of its own, so implementing it means implementing
 * BaseCallback.
 */
package com.ixvonix.lib;

public interface ExtendedCallback extends BaseCallback {
}
