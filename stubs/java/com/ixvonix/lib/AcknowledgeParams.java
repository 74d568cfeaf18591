// Stand-in for Google Play Billing's AcknowledgePurchaseParams, under the name the app's minified
// build gives it (Play Billing is not served here): the token of the purchase to acknowledge.
package com.ixvonix.lib;

public final class AcknowledgeParams {
    public String purchaseToken;
}
