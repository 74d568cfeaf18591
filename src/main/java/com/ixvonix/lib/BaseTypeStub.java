/*
 * Final, empty subclass of BaseMarker; it adds no fields or methods.
 */
package com.ixvonix.lib;

public final class BaseTypeStub extends BaseMarker {}
