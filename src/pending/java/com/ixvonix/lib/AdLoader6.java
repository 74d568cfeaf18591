/*
 * Interface that adds no members to AdLoader5, so implementers follow only AdLoader5's contract.
 */
package com.ixvonix.lib;

public interface AdLoader6 extends AdLoader5 {
}
