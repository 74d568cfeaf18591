/*
 * A do-nothing no-argument function, kept as a single static INSTANCE for callers needing one.
 */
package com.norsalix.art.activity

import kotlin.jvm.internal.Lambda

class UnitSupplierN : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
    }

    companion object {

        @JvmField
        val INSTANCE = UnitSupplierN()
    }
}
