package com.ixvonix.lib;

/**
 * The install's attribution as stored in preferences: the media source the install came from and
 * whether it came from a campaign. Nothing stored means an organic install.
 */
public final class AdSourceUtils {
    private AdSourceUtils() {
    }

    public static String getMediaSource() {
        return PreferenceUtils.getString("prefMediaSource");
    }

    public static boolean hasCampaign() {
        String campaign = PreferenceUtils.getString("prefCampaign");
        // Both null and empty count as no campaign.
        return campaign != null && !campaign.isEmpty();
    }
}
