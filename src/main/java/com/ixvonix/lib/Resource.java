/*
 * Immutable value holding a load status, optional data and an optional message, with status
 * predicates and value-based equality. The nested factory builds success, error and loading
 * instances. Only the error factory sets a message.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class Resource<T> {

    @NotNull
    public final ResourceStatus2 status;
    @Nullable
    public final T data;
    @Nullable
    public final String message;

    public Resource(@NotNull ResourceStatus2 status, @Nullable T data, @Nullable String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public final boolean isSuccess() {
        return this.status == ResourceStatus2.SUCCESS;
    }

    public final boolean isError() {
        return this.status == ResourceStatus2.ERROR;
    }

    public final boolean isLoading() {
        return this.status == ResourceStatus2.LOADING;
    }

    @Override
    @NotNull
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Resource(status=").append(this.status).append(", data=").append(this.data).append(", message=").append(this.message).append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(@Nullable Object object) {
        // Identity short-circuits to true; otherwise status is compared by reference and data and
        // message with null-aware equality.
        if (this != object) {
            if (!(object instanceof Resource)) return false;
            Resource other = (Resource) object;
            if (this.status != other.status) return false;
            if (!Intrinsics.areEqual(this.data, other.data)) return false;
            if (!Intrinsics.areEqual(this.message, other.message)) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the three fields with the 31-multiplier scheme, counting null as 0, which keeps
        // it consistent with equals: a status hash s with null data and null message gives
        // (s*31+0)*31+0 = 961s.
        return ((this.status.hashCode() * 31 + (this.data == null ? 0 : this.data.hashCode())) * 31) + (this.message != null ? this.message.hashCode() : 0);
    }

    public static final class ResourceFactory {
        @NotNull
        public static Resource success(@Nullable Object data) {
            // Success and loading pass a null message, so among instances built here only errors
            // can carry one.
            return new Resource(ResourceStatus2.SUCCESS, data, (String) null);
        }

        @NotNull
        public static Resource error(@Nullable Object data, @Nullable String message) {
            return new Resource(ResourceStatus2.ERROR, data, message);
        }

        @NotNull
        public static Resource loading(@Nullable Object data) {
            return new Resource(ResourceStatus2.LOADING, data, (String) null);
        }
    }
}
