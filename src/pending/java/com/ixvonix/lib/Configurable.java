/*
 * A single hook that lets an implementer adjust the Extensible builder it is passed.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

public interface Configurable {

    void configure(@NonNull Extensible<?> builder);

}
