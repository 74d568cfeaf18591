package com.ixvonix.lib;

import android.os.Bundle;

import androidx.credentials.GetCustomCredentialOption;

import java.util.Collections;

public final class CustomCredentialOption extends GetCustomCredentialOption {
    /**
     * Protected, so instances come only from subclasses or this package.
     * The caller gives the non-empty credential type and both bundles, which the base class requires.
     */
    protected CustomCredentialOption(String type, Bundle requestData, Bundle candidateQueryData) {
        super(type, requestData, candidateQueryData, false, false, Collections.emptySet());
    }
}
