package com.ixvonix.lib;

import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A list screen's native banner rule (remote config "categorylist_nativebanner" and
 * "recommendlist_nativebanner", parsed by Gson into the fields of NativeBannerConfig) as the lists
 * read it: the intervals of the user's group (new_user while the remote config counts the user as
 * new, else old_user) and the ad units. A missing group gives 0, which turns the insertion off.
 */
public class AccountState extends NativeBannerConfig {

    /**
     * The group is read again on every call, so a user who stops counting as new moves to
     * old_user's intervals without this object being rebuilt.
     */
    private Interval currentGroup() {
        return FirebaseRemoteConfigManager.getInstance().isNewUser() ? newUser : oldUser;
    }

    /** How many list items come before the first banner (first_interval). */
    public int getLeadingCount() {
        Interval group = currentGroup();
        return group != null ? group.firstInterval : 0;
    }

    /** How many list items come between later banners (others_interval). */
    public int getInsertEvery() {
        Interval group = currentGroup();
        return group != null ? group.othersInterval : 0;
    }

    /** The recommend list's name for first_interval. */
    public int getListLimit() {
        return getLeadingCount();
    }

    /** The recommend list's name for others_interval. */
    public int getCacheTtl() {
        return getInsertEvery();
    }

    /** Banners are inserted only when the rule names at least one ad unit. */
    public boolean isEnabled() {
        return ads != null && !ads.isEmpty();
    }

    /** The ad units in their order, as the ad loader takes them. */
    public List<RewardTask> getAds() {
        // A new list on each call. Entries that are null or have no id are skipped, so it can be
        // empty even when isEnabled() is true.
        List<RewardTask> list = new ArrayList<>();
        if (ads != null) {
            for (Ad ad : ads) {
                if (ad != null && ad.id != null) {
                    // A missing type is passed to AdTypes.typeOf as "none".
                    list.add(new RewardTask(ad.id, AdTypes.typeOf(ad.type != null ? ad.type : "none")));
                }
            }
        }
        return list;
    }
}
