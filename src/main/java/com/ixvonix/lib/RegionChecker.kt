package com.ixvonix.lib

/**
 * Whether the user is in the region where personal data needs consent (the European Economic
 * Area, the United Kingdom and Switzerland).
 */
object RegionChecker {
    @JvmField
    var inRegion = false

    @JvmField
    val regionCountries: Set<String> = setOf(
        "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV",
        "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO", "GB", "CH"
    )
}
