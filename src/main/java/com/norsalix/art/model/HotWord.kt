package com.norsalix.art.model

/**
 * One query chip of the search screen: the text shown ([name]) and the query it submits ([key]).
 */
class HotWord(var name: String = "", var key: String = "")
