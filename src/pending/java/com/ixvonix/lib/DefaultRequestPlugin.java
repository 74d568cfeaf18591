/*
 * A client plugin that holds a configuration block. DefaultRequestInstaller identifies it by KEY
 * and creates it from a block. On install it registers a DefaultRequestInterceptor for the plugin
 * on the client's request pipeline at phase RequestPipeline.BEFORE. DefaultRequestConfig gives
 * each instance its own header, cookie and attribute containers.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultRequestPlugin {
    @NotNull
    public static final DefaultRequestInstaller INSTALLER = new DefaultRequestInstaller();
    @NotNull
    public static final ConfigKey<DefaultRequestPlugin> KEY = new ConfigKey<>("DefaultRequest");
    @NotNull
    public final Function1<DefaultRequestConfig, Unit> block;

    /**
     * getHeaders returns the same HeaderValidator each time, so changes made through it stay on
     * this config.
     */
    public static final class DefaultRequestConfig implements HeaderProvider {
        @NotNull
        public final HeaderValidator headers = new HeaderValidator(0);
        @NotNull
        public final CookieSet cookies = new CookieSet(0);
        @NotNull
        public final AttributeStore attributes = new ConcurrentAttributes();

        @Override
        @NotNull
        public final HeaderValidator getHeaders() {
            return this.headers;
        }
    }

    public static final class DefaultRequestInstaller implements ClientPlugin {
        @Override
        @NotNull
        public final ConfigKey<DefaultRequestPlugin> getKey() {
            return DefaultRequestPlugin.KEY;
        }

        @Override
        public final void install(Object plugin, HttpClient2 httpClient2) {
            // The plugin argument is untyped: anything other than a DefaultRequestPlugin fails
            // this cast before the null checks run.
            DefaultRequestPlugin defaultRequestPlugin = (DefaultRequestPlugin) plugin;
            Intrinsics.checkNotNullParameter(defaultRequestPlugin, "plugin");
            Intrinsics.checkNotNullParameter(httpClient2, "scope");
            httpClient2.requestPipeline.intercept(RequestPipeline.BEFORE, new DefaultRequestInterceptor(defaultRequestPlugin, null));
        }

        @Override
        public final Object createPlugin(Function1 consumer2) {
            // The block is stored, not run; it stays in the block field for later readers.
            return new DefaultRequestPlugin(consumer2);
        }
    }

    public DefaultRequestPlugin(Function1 block) {
        this.block = block;
    }

    public DefaultRequestPlugin() {
        throw null;
    }
}
