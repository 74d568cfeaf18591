package com.norsalix.art.activity.fragment

import com.ixvonix.lib.CallbackHost

/**
 * A callback that adds no behavior of its own.
 */
class NoOpHostCallback : CallbackHost.Callback
