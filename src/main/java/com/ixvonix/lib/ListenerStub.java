/*
 * Empty final class that only implements MarkerInterface7 and adds no members.
 */
package com.ixvonix.lib;

public final class ListenerStub implements MarkerInterface7 {
}
