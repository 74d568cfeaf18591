/*
 * Declares an empty final class with no fields or methods.
 */
package com.norsalix.art.activity.fragment;

public final class DailyEmptyStateHolder {
}
