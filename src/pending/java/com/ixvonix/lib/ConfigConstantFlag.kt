/*
 * Exposes the constant AppConfig.CONFIG_FLAG as a callable Boolean gate.
 */
package com.ixvonix.lib

object ConfigConstantFlag : Function0<Boolean> {
    override fun invoke(): Boolean {
        return AppConfig.CONFIG_FLAG
    }
}
