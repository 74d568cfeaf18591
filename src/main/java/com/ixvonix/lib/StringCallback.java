/*
 * Callback that receives a single non-null string value.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public interface StringCallback {

    void onValue(@NotNull String str);
}
