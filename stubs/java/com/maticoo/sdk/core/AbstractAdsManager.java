// Stand-in for Maticoo's ads manager (com.maticoo.sdk.core.AbstractAdsManager); the SDK is not served here, so this hook does nothing.
package com.maticoo.sdk.core;

public abstract class AbstractAdsManager {
    public static void a(AbstractAdsManager manager) {
    }
}
