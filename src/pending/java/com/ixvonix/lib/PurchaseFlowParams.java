/*
 * Holds the parameters of a billing purchase flow as plain mutable fields. Nested holders carry
 * update details and per-product details, each with a small builder.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.play_billing.zzai;

import java.util.ArrayList;

public final class PurchaseFlowParams {
    public boolean firstFlag;
    public String firstId;
    public String secondId;
    public UpdateParams updateParams;
    public zzai productList;
    public ArrayList items;
    public boolean secondFlag;

    public static final class UpdateParams {
        public String first;
        public String second;
        /**
         * The mode stays 0 unless a caller sets it.
         */
        public int mode = 0;

        public static final class Builder {
            public boolean enabled;
        }
    }

    public static final class Builder {
        public ArrayList items;
        public UpdateParams.Builder updateParamsBuilder;

        public Builder() {
            UpdateParams.Builder updateBuilder = new UpdateParams.Builder();
            // A new builder starts with its update-params builder enabled, so a caller who never
            // touches it gets enabled set to true.
            updateBuilder.enabled = true;
            updateParamsBuilder = updateBuilder;
        }
    }

    public static final class ProductParams {
        public final ProductInfo details;
        @Nullable
        public final String token;

        /**
         * Copies both fields from the builder at construction, so later changes to the builder do
         * not reach this object. The token may stay null.
         */
        public ProductParams(Builder builder) {
            this.details = builder.details;
            this.token = builder.token;
        }

        public static final class Builder {
            public ProductInfo details;
            @Nullable
            public String token;
        }
    }
}
