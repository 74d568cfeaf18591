/*
 * Empty interface with no members, so types implement it only as a tag.
 */
package com.ixvonix.lib;

public interface Marker3 {
}
