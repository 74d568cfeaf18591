// Stand-in for Smaato's DNS resource cache (com.smaato.sdk.core.dnsbasedresource.ExpirationBasedDnsResourceCache); the SDK is not served here, so this hook does nothing.
package com.smaato.sdk.core.dnsbasedresource;

public final class ExpirationBasedDnsResourceCache {
    private ExpirationBasedDnsResourceCache() {
    }

    public static void a(ExpirationBasedDnsResourceCache cache) {
    }

    public static void b(ExpirationBasedDnsResourceCache cache) {
    }
}
