package com.ixvonix.lib;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The native banner rule of a list screen as the remote config gives it (parsed by Gson):
 * {"new_user":{"first_interval":..,"others_interval":..},"old_user":{..},"ads":[{"type":..,"id":..}]}.
 */
public class NativeBannerConfig {
    /**
     * Gson leaves keys missing from the JSON at their defaults: null for the intervals and the ads
     * list.
     */
    @SerializedName("new_user")
    public Interval newUser;
    @SerializedName("old_user")
    public Interval oldUser;
    @SerializedName("ads")
    public List<Ad> ads;

    /** How many list items come before the first banner and between later ones. */
    public static class Interval {
        /**
         * A missing interval key reads as 0.
         */
        @SerializedName("first_interval")
        public int firstInterval;
        @SerializedName("others_interval")
        public int othersInterval;
    }

    /** One ad unit: its type and id. */
    public static class Ad {
        @SerializedName("type")
        public String type;
        @SerializedName("id")
        public String id;
    }
}
