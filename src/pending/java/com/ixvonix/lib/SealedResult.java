/*
 * Base type for four nested variants, each exposing a shared INSTANCE. The int taken by the base
 * constructor is neither stored nor read, and every variant passes 0.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/**
 * Closed set of four singleton variants.
 */
public abstract class SealedResult extends ResultBase {

    public SealedResult(int i) {}

    public static final class ResultVariantA extends SealedResult {
        @NotNull
        public static final SealedResult.ResultVariantA INSTANCE = new SealedResult.ResultVariantA();

        /**
         * The constructor is public, so new ResultVariantA() gives an object distinct from
         * INSTANCE; a reference comparison with INSTANCE succeeds only for values taken from that
         * field, and the same holds for the other variants.
         */
        public ResultVariantA() {
            super(0);
        }
    }

    public static final class ResultVariantB extends SealedResult {
        @NotNull
        public static final SealedResult.ResultVariantB INSTANCE = new SealedResult.ResultVariantB();

        public ResultVariantB() {
            super(0);
        }
    }

    public static final class ResultVariantC extends SealedResult {
        @NotNull
        public static final SealedResult.ResultVariantC INSTANCE = new SealedResult.ResultVariantC();

        public ResultVariantC() {
            super(0);
        }
    }

    public static final class ResultVariantD extends SealedResult {
        @NotNull
        public static final SealedResult.ResultVariantD INSTANCE = new SealedResult.ResultVariantD();

        public ResultVariantD() {
            super(0);
        }
    }
}
