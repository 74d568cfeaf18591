package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/**
 * Client plugin registered under the "DefaultRequest" key. Installing it adds an interceptor at
 * the BEFORE phase of the request pipeline.
 */
public final class DefaultRequestPlugin {
    @NotNull
    public static final DefaultRequestInstaller INSTALLER = new DefaultRequestInstaller();
    @NotNull
    public static final ConfigKey<DefaultRequestPlugin> KEY = new ConfigKey<>("DefaultRequest");
    @NotNull
    public final Consumer2<DefaultRequestConfig, Unit> block;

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
            // The plugin argument must be a DefaultRequestPlugin or the cast throws. A null plugin
            // or scope fails the checks that follow.
            DefaultRequestPlugin defaultRequestPlugin = (DefaultRequestPlugin) plugin;
            KotlinIntrinsics.checkNotNullParameter(defaultRequestPlugin, "plugin");
            KotlinIntrinsics.checkNotNullParameter(httpClient2, "scope");
            // The interceptor receives the plugin, so the config block is applied per request, not
            // at install time.
            httpClient2.requestPipeline.intercept(RequestPipeline.BEFORE, new DefaultRequestInterceptor(defaultRequestPlugin, null));
        }

        @Override
        public final Object createPlugin(Consumer2 consumer2) {
            return new DefaultRequestPlugin(consumer2);
        }
    }

    public DefaultRequestPlugin(Consumer2 block) {
        this.block = block;
    }

    public DefaultRequestPlugin() {
        throw null;
    }
}
