/*
 * Declares an empty, non-final class with no fields, constructors or methods.
 */
package com.ixvonix.lib;

public class PlaceholderHolder2 {

}
