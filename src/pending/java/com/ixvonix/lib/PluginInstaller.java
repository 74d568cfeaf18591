/*
 * Stateless one-argument function, shared through INSTANCE, that sets the agent of an
 * AgentHeaderPlugin.Config receiver to the user agent read from ClientEnvironment's client info,
 * then returns Unit.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PluginInstaller extends Lambda implements Function1 {
   public static final PluginInstaller INSTANCE = new PluginInstaller();

   public PluginInstaller() {
      super(1);
   }

   @Override
   public final Object invoke(Object receiver) {
      AgentHeaderPlugin.Config config = (AgentHeaderPlugin.Config) receiver;
      Intrinsics.checkNotNullParameter(config, "$this$install");
      String agent = (String) ((ClientInfo) ClientEnvironment.infoLazy.getValue()).userAgentLazy.getValue();
      // A null user agent throws here, leaving config.agent unchanged.
      Intrinsics.checkNotNullParameter(agent, "<set-?>");
      config.agent = agent;
      return Unit.INSTANCE;
   }
}
