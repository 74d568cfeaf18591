/*
 * Pairs a container callback with a condition as an immutable value. equals, hashCode and toString
 * are derived from both fields, and two instances are equal when both fields match under kz1.a.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PopView {

    @NotNull
    public final InitCallback popViewsContainer;

    @NotNull
    public final PopViewCondition popViewCondition;

    public PopView(@NotNull InitCallback popViewsContainer, @NotNull PopViewCondition popViewCondition) {
        // kz1.f is applied to the condition along with its parameter name, while the container
        // gets no such call.
        kz1.f(popViewCondition, "popViewCondition");
        this.popViewsContainer = popViewsContainer;
        this.popViewCondition = popViewCondition;
    }

    @NotNull
    public final String toString() {
        StringBuilder builder = FileUtils.newStringBuilder("PopView(popViewsContainer=");
        builder.append(this.popViewsContainer);
        builder.append(", popViewCondition=");
        builder.append(this.popViewCondition);
        builder.append(')');
        return builder.toString();
    }

    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PopView)) {
            return false;
        }
        PopView popView = (PopView) obj;
        if (!kz1.a(this.popViewsContainer, popView.popViewsContainer)) {
            return false;
        }
        return kz1.a(this.popViewCondition, popView.popViewCondition);
    }

    public final int hashCode() {
        // The container hash is multiplied by 31 and the condition hash is added, following the
        // same field order that equals compares.
        return this.popViewCondition.hashCode() + (this.popViewsContainer.hashCode() * 31);
    }
}
