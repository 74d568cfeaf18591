package com.ixvonix.lib;

import androidx.credentials.GetCustomCredentialOption;

public final class CustomCredentialOption extends GetCustomCredentialOption {
    /**
     * Protected, so instances come only from subclasses or this package.
     */
    protected CustomCredentialOption() {
        super(null, null, null, false, false, null);
    }
}
