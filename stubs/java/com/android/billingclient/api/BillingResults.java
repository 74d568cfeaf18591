// Stand-in for Google Play Billing's table of fixed results (Play Billing is not served here; in the
// library it is an internal class): the codes are those of BillingClient.BillingResponseCode.
package com.android.billingclient.api;

public final class BillingResults {
    public static final BillingResult OK = new BillingResult(0, "");
    public static final BillingResult SERVICE_TIMEOUT =
            new BillingResult(-3, "Timeout communicating with service.");
    public static final BillingResult SERVICE_DISCONNECTED =
            new BillingResult(-1, "Service connection is disconnected.");
    public static final BillingResult BILLING_UNAVAILABLE =
            new BillingResult(3, "Billing service unavailable on device.");
    public static final BillingResult CONNECTION_IN_PROGRESS =
            new BillingResult(5, "Client is already in the process of connecting to billing service.");
    public static final BillingResult INVALID_PURCHASE_TOKEN = new BillingResult(5, "Invalid purchase token.");
    public static final BillingResult ACKNOWLEDGE_NOT_SUPPORTED =
            new BillingResult(-2, "Client does not support acknowledge purchase.");
    public static final BillingResult SUBSCRIPTIONS_NOT_SUPPORTED =
            new BillingResult(-2, "Client does not support subscriptions.");
    public static final BillingResult PRODUCT_DETAILS_NOT_SUPPORTED =
            new BillingResult(-2, "Client does not support ProductDetails.");

    private BillingResults() {
    }
}
