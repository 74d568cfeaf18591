package com.ixvonix.lib

import org.json.JSONObject
import kotlin.random.Random

/**
 * Turns the main-thread block monitor on and off as the remote config "block_canary_config" asks.
 * A config's "threshold" (ms) sets how long a message may take before it counts as a block.
 * randomSampleValue is this process's random bucket (0..9999) for configs that ask for random
 * sampling.
 */
object BlockCanaryController {
    @JvmStatic
    val randomSampleValue: Int by lazy { Random.nextInt(10000) }

    @JvmStatic
    fun applyConfig(config: JSONObject) {
        // Without "threshold" the monitor keeps its current value.
        if (config.has("threshold")) {
            BlockMonitor.getInstance().thresholdMs = config.getLong("threshold")
        }
    }

    @JvmStatic
    fun start() {
        val monitor = BlockMonitor.getInstance()
        if (!monitor.isRunning) {
            monitor.start()
        }
    }

    @JvmStatic
    fun stop() {
        val monitor = BlockMonitor.getInstance()
        if (monitor.isRunning) {
            monitor.stop()
            // Samplers are stopped only when the monitor was running; those never set are skipped.
            BlockSamplers.stackSampler?.stop()
            BlockSamplers.cpuSampler?.stop()
            BlockSamplers.looperSampler?.stop()
        }
    }
}
