package com.ixvonix.lib

/**
 * Ad formats as the ad lists store them: a format's ordinal plus one, so 1 is "none" (which
 * RewardTask reports as invalid) and 3 is the native ad that NativeBannerLoadListener renders.
 * The names are the types remote config uses.
 */
object AdTypes {
    /**
     * The position sets the stored number. Inserting or reordering names would change what stored
     * types mean.
     */
    private val names = arrayOf(
        "none",
        "admob_app_open_ad",
        "admob_native_ad",
        "admob_ins_ad",
        "max_ins_ad",
        "admob_reward_ad",
        "max_reward_ad",
        "max_banner_ad",
        "admob_banner_ad"
    )

    /** The stored type of a format name; an unknown name gives "none". */
    @JvmStatic
    fun typeOf(name: String): Int {
        val index = names.indexOf(name)
        // Example: "none" is index 0, giving 1. "admob_native_ad" is index 2, giving 3. An unknown
        // name gives -1 from indexOf, so it maps to 1.
        return if (index < 0) 1 else index + 1
    }

    /** Whether name is one of the formats above other than "none". */
    @JvmStatic
    fun isValid(name: String): Boolean = typeOf(name) != 1

    /** The format name of a stored type. */
    @JvmStatic
    fun nameOf(type: Int): String = names.getOrNull(type - 1) ?: "none"
}
