package com.norsalix.art.activity.fragment

import androidx.lifecycle.Observer
import com.ixvonix.lib.BaseFunction
import com.ixvonix.lib.FunctionProvider

/**
 * Observer that forwards every change to the wrapped function.
 */
class FunctionObserver(
  private val function: Function1) :
  Observer<Any?>,
  FunctionProvider {

  /**
   * Other observers compare against this value in their equals.
   */
  override fun getFunction(): BaseFunction<*> {
    return function
  }

  override fun onChanged(it: Any?) {
    // The parameter is Any?, so null values are forwarded too.
    function.invoke(it)
  }

  /**
   * Two observers are equal when they wrap the same function.
   */
  override fun equals(o: Any?): Boolean {
    // Equality needs the other object to be both an Observer and a FunctionProvider wrapping an
    // equal function, so re-registering the same function matches the existing observer.
    return if (o !is Observer<*> || o !is FunctionProvider) {
      false
    } else function == o.getFunction()
  }

  /**
   * The hash follows the wrapped function, matching equals.
   */
  override fun hashCode(): Int {
    return function.hashCode()
  }
}
