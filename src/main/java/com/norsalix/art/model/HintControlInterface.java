package com.norsalix.art.model;

/**
 * Lets a hint view ask its host to dismiss the dialog fragment.
 */
public interface HintControlInterface {
    public void closeDialogFragment();
}
