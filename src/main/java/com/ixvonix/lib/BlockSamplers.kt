package com.ixvonix.lib

/**
 * The samplers that run alongside the block monitor (main-thread stack, CPU, looper). None is
 * attached unless monitoring code sets one; stopping the monitor stops those that are.
 */
object BlockSamplers {
    /**
     * A fun interface, so a Kotlin lambda can be assigned as a sampler.
     */
    fun interface Sampler {
        fun stop()
    }

    @JvmStatic
    var stackSampler: Sampler? = null

    @JvmStatic
    var cpuSampler: Sampler? = null

    @JvmStatic
    var looperSampler: Sampler? = null
}
