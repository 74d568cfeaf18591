package com.ixvonix.lib

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the screens that host a full-screen ad.
 */
open class BaseAdActivity : AppCompatActivity()
