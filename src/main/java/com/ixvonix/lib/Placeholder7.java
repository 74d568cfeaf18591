/*
 * An empty final class with no fields, constructors or methods.
 */
package com.ixvonix.lib;

public final class Placeholder7 {
}
