// Stand-in for InMobi's unified-id listener (com.inmobi.unifiedId.InMobiUnifiedIdInterface); the SDK is not served here.
package com.inmobi.unifiedId;

public interface InMobiUnifiedIdInterface {
}
