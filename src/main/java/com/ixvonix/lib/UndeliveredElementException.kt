package com.ixvonix.lib

/**
 * Thrown when the handler for an element that a channel could not deliver fails; the handler's
 * exception is the cause.
 */
class UndeliveredElementException(message: String, cause: Throwable) : RuntimeException(message, cause)
