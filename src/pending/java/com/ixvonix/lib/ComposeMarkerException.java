/*
 * Checked exception type with no members beyond Exception's.
 */
package com.ixvonix.lib;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ComposeMarkerException extends Exception {}
