/*
 * Holds the timeout key and two helpers: one attaches timeout settings to a request, and the other
 * narrows a long to an int.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function1;

public final class HttpTimeoutKt {
    @NotNull
    public static final Logger3 httpTimeoutKey = Assertions2.createLogger("io.ktor.client.plugins.HttpTimeout");

    public static final void install(@NotNull RequestBuilder2 $this$install, @NotNull Function1<? super TimeoutFeature.Settings, ut4> block) {
        TimeoutFeature.CapabilityKey capability = TimeoutFeature.CAPABILITY;
        TimeoutFeature.Settings timeouts = new TimeoutFeature.Settings();
        // The block configures a freshly built Settings before it is stored, so each call starts
        // from the constructor's values.
        block.invoke(timeouts);
        TimeoutFeature.CapabilityKey key = TimeoutFeature.CAPABILITY;
        $this$install.attributes.computeIfAbsent(EngineCapabilities.CAPABILITIES_KEY, CapabilityMapFactory.INSTANCE).put(key, timeouts);
    }

    public static final int toIntClamped(long $this$toIntClamped) {
        // Long.MAX_VALUE is tested first and gives 0, and other values are clamped: 3000000000
        // gives 2147483647, and -3000000000 gives -2147483648.
        return $this$toIntClamped == Long.MAX_VALUE ? 0
                : $this$toIntClamped < -2147483648L ? Integer.MIN_VALUE
                : $this$toIntClamped > 2147483647L ? Integer.MAX_VALUE : (int)$this$toIntClamped;
    }
}
