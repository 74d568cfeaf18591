/*
 * A callback that receives one result object, which may be null.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

public interface Store2 {

    void onResult(@Nullable CallbackData data);
}
