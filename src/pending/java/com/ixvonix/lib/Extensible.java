/*
 * Declares addExtension, which pairs a Class with a TypedAdapter and returns T.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

public interface Extensible<T extends Extensible<T>> {
    @NonNull
    <U> T addExtension(@NonNull Class<U> cls, @NonNull TypedAdapter<? super U> typedAdapter);
}
