/*
 * Declares one setter that takes a nullable HintControlInterface, and the nested DefaultImpls
 * supplies a static no-op body that implementations can delegate to.
 */
package com.norsalix.art.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ActivityCallFragmentListener {
    void setListener(@Nullable final HintControlInterface p0);

    final class DefaultImpls {
        public static void setListener(@NotNull final ActivityCallFragmentListener activityCallFragmentListener, @Nullable final HintControlInterface hintControlInterface) {
        }
    }
}
