/*
 * Holds two shared static keys: an AttributeKey for client config items named "client-config" and
 * a ContextKey named "call-context".
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class ClientKeys {

    @NotNull
    public static final AttributeKey<ClientConfigItem<?>> clientConfigKey = new AttributeKey<>("client-config");
    @NotNull
    public static final ContextKey callContextKey = new ContextKey("call-context");
}
