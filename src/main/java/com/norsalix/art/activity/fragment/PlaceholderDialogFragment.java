/*
 * Declares an empty dialog fragment that takes all its behavior from BaseDialogFragment.
 */
package com.norsalix.art.activity.fragment;

public class PlaceholderDialogFragment extends BaseDialogFragment {
}
