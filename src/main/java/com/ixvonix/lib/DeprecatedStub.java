/*
 * Empty class marked deprecated, with no fields or methods.
 */
package com.ixvonix.lib;

@Deprecated
public class DeprecatedStub {}
