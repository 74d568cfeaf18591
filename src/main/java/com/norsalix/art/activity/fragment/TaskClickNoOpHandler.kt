/*
 * Declares an empty class with no constructor parameters, members or supertype.
 */
package com.norsalix.art.activity.fragment

internal class TaskClickNoOpHandler
