/*
 * Ktor client plugin that holds a user-agent string. Plugin.prepare builds a Config with the
 * default "Ktor http-client", lets the caller's block change it, and creates a UserAgentPlugin
 * from the result. install then registers a UserAgentInstallHandler for that plugin on the
 * client's request pipeline at the Setup phase. The static key names the plugin "UserAgent".
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UserAgentPlugin {

	@NotNull
	public static final Plugin plugin = new Plugin();
    @NotNull
    public static final ConfigKey<UserAgentPlugin> key = new ConfigKey<UserAgentPlugin>("UserAgent");

    public UserAgentPlugin(String userAgent) {
        this.userAgent = userAgent;
    }

    @NotNull
    public final String userAgent;

    public static final class Config {
        @NotNull
        public String userAgent = "Ktor http-client";

        /**
         * The int argument is ignored, so both constructors give the default user agent.
         */
        public Config(int i) {
        }

        public Config() {
            this(0);
        }
    }

    public static final class Plugin implements ClientPlugin<Config, UserAgentPlugin> {
        @NotNull
        @Override
        public final ConfigKey<UserAgentPlugin> getKey() {
            return key;
        }

        @Override
        public final UserAgentPlugin prepare(Function1 block) {
			Config config = new Config(0);
			// The block runs on the config before the plugin is created, so later edits to that
			// config have no effect.
			block.invoke(config);
			return new UserAgentPlugin(config.userAgent);
        }

        @Override
        public final void install(@NotNull UserAgentPlugin plugin, @NotNull HttpClient2 scope) {
            Intrinsics.checkNotNullParameter(plugin, "plugin");
            Intrinsics.checkNotNullParameter(scope, "scope");
            scope.requestPipeline.intercept(PipelinePhases.Setup, new UserAgentInstallHandler(plugin, null));
        }
    }
}
