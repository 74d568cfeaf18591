/*
 * Creates one lazily built runtime through InstanceAccessor. The constructor reads a MonitorConfig
 * and fills MonitorRegistry's static fields: the config, an optional periodic sampler, a
 * main-thread stack sampler, an optional CPU sampler and a looper monitor built from a block
 * listener and threshold. It then adds a config to the registry's list. A single-thread executor
 * shared by the class is created once in the static initializer.
 */
package com.ixvonix.lib;

import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class AppRuntime {

    /**
     * The field is volatile so the unlocked read in getInstance sees a fully built object.
     */
    public static volatile AppRuntime instance;
    public static final InstanceAccessor accessor;
    @NotNull
    public static final ExecutorService executor;
    public boolean enabled;

    static {
        accessor = new InstanceAccessor();
        ExecutorService newSingleThreadExecutor = Executors
                .newSingleThreadExecutor(new IoThreadFactory());
        Intrinsics.checkExpressionValueIsNotNull(newSingleThreadExecutor, "Executors.newSingleThrea\u2026hreadFactory(threadName))");
        executor = newSingleThreadExecutor;
    }

    public AppRuntime() {
        LooperMonitor previousMonitor = MonitorRegistry.looperMonitor;
        MonitorConfig.Holder holder = MonitorConfig.holder;
        MonitorConfig config = holder.get();
        MonitorRegistry.config = config;
        if (config.isPeriodicSamplingEnabled()) {
            long interval = config.getSampleInterval();
            PeriodicSampleTask task = new PeriodicSampleTask(config);
            MonitorRegistry.periodicSampler = new PeriodicSampler(interval, task);
        }

        // A BasicMonitorConfig gets no stack sampler. Other configs sample the main looper's
        // thread.
        if (!(config instanceof BasicMonitorConfig)) {
            Object lock = ThreadStackSampler.lock;
            Looper mainLooper = Looper.getMainLooper();
            Intrinsics.checkExpressionValueIsNotNull(mainLooper, "Looper.getMainLooper()");
            Thread thread = mainLooper.getThread();
            Intrinsics.checkExpressionValueIsNotNull(thread, "Looper.getMainLooper().thread");
            // Every sampler uses the same sample interval from the config.
            long interval = config.getSampleInterval();
            MonitorRegistry.stackSampler = new ThreadStackSampler(thread, interval);
        }

        if (config.isCpuSamplingEnabled()) {
            long interval = config.getSampleInterval();
            MonitorRegistry.cpuSampler = new CpuSampler(interval);
        }

        BlockListener listener = new BlockListener(config);
        long threshold = config.getBlockThreshold();
        // Each construction replaces whatever looper monitor the registry held before.
        MonitorRegistry.looperMonitor = new LooperMonitor(listener, threshold);

        MonitorConfig registered = holder.get();
        MonitorRegistry.configs.add(registered);
    }

    public static final class InstanceAccessor {

        @NotNull
        public final AppRuntime getInstance() {
            AppRuntime appRuntime;
            AppRuntime appRuntimeInstance = AppRuntime.instance;
            if (appRuntimeInstance == null) {
                // The second read under the lock stops two threads that both saw null from each
                // building a runtime.
                synchronized (this) {
                    appRuntime = AppRuntime.instance;
                    if (appRuntime == null) {
                        appRuntime = new AppRuntime();
                        AppRuntime.instance = appRuntime;
                    }
                }
            } else {
                appRuntime = appRuntimeInstance;
            }
            return appRuntime;
        }

    }

}
