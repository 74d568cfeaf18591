/*
 * A final class with no members, state or behavior.
 */
package com.norsalix.art.activity;

public final class EmptyHolder {}
