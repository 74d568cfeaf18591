/*
 * Holds one string copied from its builder at construction, so later builder changes do not reach
 * it.
 */
package com.ixvonix.lib;

public final class QueryPurchasesParams {
    public final String value;

    public QueryPurchasesParams(QueryPurchasesParamsBuilder builder) {
        value = builder.value;
    }

    public static final class QueryPurchasesParamsBuilder {
        public String value;
    }
}
