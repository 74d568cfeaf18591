// Stand-in for the InMobi SDK's com.inmobi.ads.AdMetaInfo (InMobi is not served here): details of a
// loaded ad; never made here because InMobi ads never fill.
package com.inmobi.ads;

public final class AdMetaInfo {
    AdMetaInfo() {
    }
}
