package com.ixvonix.lib

/**
 * A display mode of the search screen's list. [headerCount] is the number of header rows (titles
 * and query chips) before the task cards. Modes are told apart by identity, so two modes with the
 * same header count stay distinct.
 */
class SearchMode(val headerCount: Int)
