/*
 * Holds one ad event record as public nullable fields, each bound by @JsonField to the snake_case
 * key that its JSON mapper reads and writes. Every field starts as null, which is also what a key
 * that is absent or holds JSON null leaves behind. equals, hashCode and toString all cover the
 * same eighteen fields, so two records are equal exactly when every field is.
 */
package com.norsalix.art.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import kotlin.jvm.internal.Intrinsics;

@JsonObject
final public class AdEvents {

    @JsonField(name = "ad_event_id")
    public String adEventId = null;
    @JsonField(name = "conversion_metric")
    public String conversionMetric = null;
    @JsonField(name = "interaction_type")
    public String interactionType = null;
    @JsonField(name = "campaign_type")
    public String campaignType = null;
    /**
     * The ids and location are boxed Long, so a missing value stays distinct from 0.
     */
    @JsonField(name = "campaign_id")
    public Long campaignId = null;
    @JsonField(name = "campaign_name")
    public String campaignName = null;
    @JsonField(name = "ad_type")
    public String adType = null;
    @JsonField(name = "external_customer_id")
    public Long externalCustomerId = null;
    @JsonField(name = "location")
    public Long location = null;
    @JsonField(name = "network_type")
    public String networkType = null;
    @JsonField(name = "network_subtype")
    public String networkSubtype = null;
    @JsonField(name = "video_id")
    public String videoId = null;
    @JsonField(name = "keyword")
    public String keyword = null;
    @JsonField(name = "match_type")
    public String matchType = null;
    @JsonField(name = "placement")
    public String placement = null;
    @JsonField(name = "ad_group_id")
    public String adGroupId = null;
    @JsonField(name = "creative_id")
    public Long creativeId = null;
    /**
     * Because timestamp is a boxed Double, equality goes through Double.equals: NaN matches NaN,
     * while 0.0 and -0.0 differ.
     */
    @JsonField(name = "timestamp")
    public Double timestamp = null;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AdEvents)) return false;
        AdEvents events = (AdEvents) other;

        if (!Intrinsics.areEqual(adEventId, events.adEventId)) return false;
        if (!Intrinsics.areEqual(conversionMetric, events.conversionMetric)) return false;
        if (!Intrinsics.areEqual(interactionType, events.interactionType)) return false;
        if (!Intrinsics.areEqual(campaignType, events.campaignType)) return false;
        if (!Intrinsics.areEqual(campaignId, events.campaignId)) return false;
        if (!Intrinsics.areEqual(campaignName, events.campaignName)) return false;
        if (!Intrinsics.areEqual(adType, events.adType)) return false;
        if (!Intrinsics.areEqual(externalCustomerId, events.externalCustomerId)) return false;
        if (!Intrinsics.areEqual(location, events.location)) return false;
        if (!Intrinsics.areEqual(networkType, events.networkType)) return false;
        if (!Intrinsics.areEqual(networkSubtype, events.networkSubtype)) return false;
        if (!Intrinsics.areEqual(videoId, events.videoId)) return false;
        if (!Intrinsics.areEqual(keyword, events.keyword)) return false;
        if (!Intrinsics.areEqual(matchType, events.matchType)) return false;
        if (!Intrinsics.areEqual(placement, events.placement)) return false;
        if (!Intrinsics.areEqual(adGroupId, events.adGroupId)) return false;
        if (!Intrinsics.areEqual(creativeId, events.creativeId)) return false;
        if (!Intrinsics.areEqual(timestamp, events.timestamp)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = adEventId != null ? adEventId.hashCode() : 0;
        result = 31 * result + (conversionMetric != null ? conversionMetric.hashCode() : 0);
        result = 31 * result + (interactionType != null ? interactionType.hashCode() : 0);
        result = 31 * result + (campaignType != null ? campaignType.hashCode() : 0);
        result = 31 * result + (campaignId != null ? campaignId.hashCode() : 0);
        result = 31 * result + (campaignName != null ? campaignName.hashCode() : 0);
        result = 31 * result + (adType != null ? adType.hashCode() : 0);
        result = 31 * result + (externalCustomerId != null ? externalCustomerId.hashCode() : 0);
        result = 31 * result + (location != null ? location.hashCode() : 0);
        result = 31 * result + (networkType != null ? networkType.hashCode() : 0);
        result = 31 * result + (networkSubtype != null ? networkSubtype.hashCode() : 0);
        result = 31 * result + (videoId != null ? videoId.hashCode() : 0);
        result = 31 * result + (keyword != null ? keyword.hashCode() : 0);
        result = 31 * result + (matchType != null ? matchType.hashCode() : 0);
        result = 31 * result + (placement != null ? placement.hashCode() : 0);
        result = 31 * result + (adGroupId != null ? adGroupId.hashCode() : 0);
        result = 31 * result + (creativeId != null ? creativeId.hashCode() : 0);
        result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
        return result;
    }


    @Override
    public String toString() {
        return "AdEvents(adEventId=" + adEventId + ", conversionMetric=" + conversionMetric + ", interactionType=" + interactionType + ", campaignType=" + campaignType + ", campaignId=" + campaignId + ", campaignName=" + campaignName + ", adType=" + adType + ", externalCustomerId=" + externalCustomerId + ", location=" + location + ", networkType=" + networkType + ", networkSubtype=" + networkSubtype + ", videoId=" + videoId + ", keyword=" + keyword + ", matchType=" + matchType + ", placement=" + placement + ", adGroupId=" + adGroupId + ", creativeId=" + creativeId + ", timestamp=" + timestamp + ")";
    }
}
