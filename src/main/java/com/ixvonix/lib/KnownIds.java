/*
 * Keeps the set of resource ids treated as blocked: a built-in list plus ids saved under a
 * preference. refreshBlockedList unions the two into a new HashSet and publishes it through the
 * volatile blockedIds field. Until the first refresh, blockedIds is the built-in set alone. A
 * reader gets a whole set in one read, never one under construction.
 */
package com.ixvonix.lib;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class KnownIds {
    /**
     * Built once at class load by CollectionHelpers.setOf. refreshBlockedList copies this set and
     * does not add to it.
     */
    @NotNull
    public static final Set<String> ids = CollectionHelpers.setOf(new String[]{
            "S3tnXoRtUH",
            "JqBkZ8dsnC",
            "-iHfwrCclA",
            "F1T7-8O4EI",
            "Ps4CoRIliC",
            "EDrD1gTWZJ",
            "jew2d2bbJP",
            "ln0eNoDWuT",
            "MWoc56bFZL",
            "H7kjXtkeev",
            "6PkBpTfJjd",
            "TpVNo1jlp_",
            "4-LSYeCRsR",
            "33g-BWDLHA",
            "s1yX_o_oA_",
            "K36rjKrGpy",
            "jraj23TaWz",
            "1kVKtNl9jP",
            "qm8Voau4wj",
            "f3unpZPuu3",
            "sCrCeEJGuM",
            "oEsDsSSxV7",
            "LQLQKSo92m",
            "Gxgqxq_vXD",
            "Ku76grBVtF",
            "GKICKhNIOs",
            "AsYRF7bmVE",
            "7ZXWpu1IO",
            "52EuuPzIK6",
            "vNyiGmAVAW",
            "2eiWMEEWn-",
            "ZqhJ6veYf3",
            "yIcOw8XJbs",
            "iFFQP54vFX",
            "MMQpKGpI-2",
            "422_nf5V9J",
            "GD6iYEpn_v",
            "RxXG3EYb7K",
            "3KhWtV9bvY",
            "q0B56-d3nr",
            "iBPshkYEoz",
            "H88eV3S31S",
            "nWhjnxnSPY",
            "lbg1ihkkXJ",
            "dECz2hnsCx",
            "ECTsB1rgzA",
            "p_145WtjIj",
            "UkiRnv2M4u",
            "rU2dNY10xn",
            "erW5ah28Fz",
            "Dm4hwKfxfC",
            "kavYn8Znjp",
            "j9BKEodC_S",
            "S7vQMWyDwZ",
            "wbYPOEBGnT",
            "wOBdaBAhno",
            "GyPg2yzDmj",
            "5JdAUy6Ghw",
            "decM01kbrF",
            "E1Wq-veZFr",
            "REBnzBozk9",
            "AplwYKvmec",
            "E1Wq-veZFr",
            "b9Xecf_NpJ",
            "szPaQR8iJe",
            "Ps4CoRIliC",
            "bWoya15Fij",
            "wjw6VHX8w_",
            "LUNnu8Lqy5",
            "TIdAyRCnFO",
            "a3t_8Bh3R9",
            "q0B56-d3nr",
            "Iv6AEKXEDO",
            "AdnQ_jq6v0",
            "qk55kEUfq6",
            "WRys4HWdPn",
    });

    /** Preference holding the resource ids the server last listed as removed (DelResourceCallback). */
    public static final String PREF_BLOCKED_IDS = "prefDelResourceIds";

    /** The built-in ids plus the ones the server listed; refreshed at each launch. */
    @NotNull
    public static volatile Set<String> blockedIds = ids;

    public static void refreshBlockedList(@NotNull Context context) {
        // Copying into a fresh HashSet leaves ids untouched. A saved id that is already built in
        // ends up only once.
        Set<String> all = new HashSet<>(ids);
        // Saved ids are added after the built-in ones. If the preference yields an empty set, the
        // result holds just the built-in ids.
        all.addAll(PreferenceUtils.getStringSet(context, PREF_BLOCKED_IDS));
        // One volatile write swaps in the whole set, so another thread sees either the old set or
        // the complete new one. The new set is a plain HashSet and must not be changed after it is
        // published.
        blockedIds = all;
    }
}
