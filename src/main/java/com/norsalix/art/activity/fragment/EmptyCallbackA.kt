/*
 * Implements TaskEventCallback without overriding anything, so it relies only on what the
 * interface supplies.
 */
package com.norsalix.art.activity.fragment

import com.ixvonix.lib.TaskEventCallback

internal class EmptyCallbackA : TaskEventCallback
