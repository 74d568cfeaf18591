package com.norsalix.art.activity.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer wrapper around a Kotlin function so LiveData can compare observers by their function
class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
	/**
	 * Two observers are equal when both wrap the same function, so removing by an equivalent
	 * wrapper finds the registered one.
	 */
	override fun equals(other: Any?): Boolean {
		return if (other is Observer<*> && other is FunctionAdapter) {
			function == other.functionDelegate
		} else {
			false
		}
	}

	/**
	 * Hash matches equals by using only the wrapped function.
	 */
	override fun hashCode(): Int {
		return function.hashCode()
	}

	override fun getFunctionDelegate(): Function<*> = function

	override fun onChanged(value: Any?) {
		function(value)
	}
}
