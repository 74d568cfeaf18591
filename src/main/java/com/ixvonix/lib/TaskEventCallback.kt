package com.ixvonix.lib

/**
 * Listener for a picture list's task events (unlock and painting start from the home list). Its
 * implementers here (EmptyCallbackA, EmptyCallbackB) only stand in where a listener is required;
 * no caller reads a member of it.
 */
interface TaskEventCallback
