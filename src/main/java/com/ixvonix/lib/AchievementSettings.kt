package com.ixvonix.lib

/**
 * How the achievement screen pays rewards on this install. Nothing overrides the defaults here: a
 * phone, hints paid as the achievement says, no doubled rewards.
 */
data class AchievementSettings(
    val deviceType: DeviceType = DeviceType.PHONE,
    val hintRewardModeEnable: Boolean = false,
    val adRewardDouble: Boolean = false
)

/** The device class; its name is compared with "tablet". */
enum class DeviceType(private val typeName: String) {
    PHONE("phone"),
    TABLET("tablet");

    /**
     * Returns the lower-case name, not the constant's name: TABLET gives "tablet".
     */
    fun getName(): String = typeName
}
