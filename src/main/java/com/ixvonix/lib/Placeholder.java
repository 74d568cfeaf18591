/*
 * Declares an empty final class with no members or behaviour.
 */
package com.ixvonix.lib;

public final class Placeholder {}
