/*
 * Single method that builds and returns a non-null TouchAware object.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

public interface AnimatorProvider {

    @NonNull
    TouchAware createAnimators();
}
