package com.norsalix.art.activity

import com.ixvonix.lib.AdListener

// Keeps the interface's default callbacks.
class NoOpListener : AdListener
