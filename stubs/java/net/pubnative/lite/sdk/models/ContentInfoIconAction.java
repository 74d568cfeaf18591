// Stand-in for HyBid's content-info icon action (net.pubnative.lite.sdk.models.ContentInfoIconAction); the SDK is not served here, so no ad ever carries one.
package net.pubnative.lite.sdk.models;

public final class ContentInfoIconAction {
    private ContentInfoIconAction() {
    }

}
