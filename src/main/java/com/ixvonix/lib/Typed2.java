package com.ixvonix.lib;

/**
 * Implemented by items that report their own view type value.
 */
public interface Typed2 {

  /**
   * Returns the value used to identify the item's view type.
   *
   * @return The item's view type.
   */
  int getItemType();
}
