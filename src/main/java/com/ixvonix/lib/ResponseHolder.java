/*
 * Pairs an integer code with an untyped payload, which the constructors fill with a BillingResult,
 * a String, or nothing (code 0, payload null).
 */
package com.ixvonix.lib;

public final class ResponseHolder {
    public int code;
    public Object payload;

    public ResponseHolder() {
        this.code = 0;
    }

    public ResponseHolder(com.android.billingclient.api.BillingResult aVar, int i) {
        this.payload = aVar;
        this.code = i;
    }

    public ResponseHolder(int i, String str) {
        this.code = i;
        this.payload = str;
    }
}
