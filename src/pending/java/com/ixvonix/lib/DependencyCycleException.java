/*
 * An exception whose message lists the chain's components through Arrays.toString after a fixed
 * prefix, and which keeps the chain in a field for callers.
 */
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DependencyCycleException extends DependencyException {
   public final List<Component<?>> dependencyChain;

   public DependencyCycleException(ArrayList dependencyChain) {
      super(FileUtils.newStringBuilder("Dependency cycle detected: ").append(Arrays.toString(dependencyChain.toArray())).toString());
      this.dependencyChain = dependencyChain;
   }

}
