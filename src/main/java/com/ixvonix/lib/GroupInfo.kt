package com.ixvonix.lib

/**
 * A colour group as the painting screen lists it: its id, its place in the list and whether it is
 * locked.
 */
data class GroupInfo(
    val id: Int,
    val order: Int,
    val locked: Boolean
)
