/*
 * Adds nothing to the contract it extends; implementing it only tags a type.
 */
package com.ixvonix.lib;

public interface TransferMarker extends TransferContract {

}
