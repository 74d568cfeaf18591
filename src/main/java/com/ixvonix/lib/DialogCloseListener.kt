package com.ixvonix.lib

/**
 * The pop-view event a dialog page registers for: it is told when another queued view closes.
 */
class DialogCloseListener
