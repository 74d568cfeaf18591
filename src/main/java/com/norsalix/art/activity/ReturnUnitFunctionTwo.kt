/*
 * Singleton function object whose invoke takes no arguments and does nothing.
 */
package com.norsalix.art.activity

object ReturnUnitFunctionTwo: (()->Unit) {
    override fun invoke() {

    }
}
