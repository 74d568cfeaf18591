// Stand-in for InMobi's unified-id service (com.inmobi.unifiedId.InMobiUnifiedIdService); the SDK is not served here, so this hook does nothing.
package com.inmobi.unifiedId;

public final class InMobiUnifiedIdService {
    private InMobiUnifiedIdService() {
    }

    public static void b(InMobiUnifiedIdInterface listener) {
    }
}
