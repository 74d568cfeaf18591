/*
 * Checks a list of components for duplicate providers and dependency cycles, and throws if it
 * finds either. It first indexes a GraphNode per component under each key that component provides.
 * It then links each node to the providers of its required dependencies. Finally it repeatedly
 * removes nodes that no other node consumes, and nodes left over make the check fail. ScopedKey
 * keeps a key provided into a set apart from the same key provided singly, so only set
 * contributions may repeat.
 */
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class ComponentGraphValidator {
    public static void validate(ArrayList<Component<?>> components) {
        // Maps each scoped key to the nodes providing it; a component providing several keys puts
        // its single node under each of them.
        final HashMap<ScopedKey, Set<GraphNode>> nodesByScopedKey = new HashMap<>(components.size());
        for (Component<?> component : components) {
            GraphNode node = new GraphNode(component);
            for (Key<?> key : component.providedKeys) {
                final Set<GraphNode> existingNodes;
                // Any component kind other than 0 counts as a set contribution.
                final ScopedKey scopedKey = new ScopedKey(key, component.kind != 0);
                if (nodesByScopedKey.containsKey(scopedKey)) {
                    existingNodes = nodesByScopedKey.get(scopedKey);
                } else {
                    existingNodes = new HashSet<>();
                    nodesByScopedKey.put(scopedKey, existingNodes);
                }
                // A second provider of a non-set key is rejected at once. For example, two kind-0
                // components both providing K throw "Multiple components provide K.", while set
                // keys collect every contributor.
                if (!existingNodes.isEmpty() && !scopedKey.intoSet) {
                    throw new IllegalArgumentException(String.format("Multiple components provide %s.", key));
                }
                existingNodes.add(node);
            }
        }
        for (Set<GraphNode> nodes : nodesByScopedKey.values()) {
            for (GraphNode node : nodes) {
                for (Dependency dependency : node.component.dependencies) {
                    // Only dependencies with requirement 0 create edges. Dependencies with no
                    // provider are skipped silently, so a missing provider is not reported here.
                    if (dependency.requirement != 0) continue;
                    // A dependency of kind 2 is matched against set contributions; any other kind
                    // is matched against single providers.
                    ScopedKey scopedKey = new ScopedKey(dependency.key, dependency.kind == 2);
                    Set<GraphNode> providers = nodesByScopedKey.get(scopedKey);
                    if (providers == null) continue;
                    for (GraphNode provider : providers) {
                        node.providers.add(provider);
                        provider.consumers.add(node);
                    }
                }
            }
        }
        // Gathered into one set so that a node stored under several keys is visited and counted
        // once.
        final Set<GraphNode> allNodes = new HashSet<>();
        for (Set<GraphNode> nodes : nodesByScopedKey.values()) {
            allNodes.addAll(nodes);
        }
        // Repeatedly remove nodes nobody depends on; whatever cannot be removed is part of a cycle.
        int totalNodesProcessed = 0;
        final HashSet<GraphNode> candidates = new HashSet<>();
        for (GraphNode node : allNodes) {
            // Starts from nodes that nothing consumes.
            if (node.consumers.isEmpty()) {
                candidates.add(node);
            }
        }
        while (!candidates.isEmpty()) {
            GraphNode candidate = candidates.iterator().next();
            candidates.remove(candidate);
            ++totalNodesProcessed;
            // Removing the candidate drops it from each of its providers' consumers, and a
            // provider whose last consumer is gone becomes a candidate in turn. For example, if A
            // needs B and B needs C, A goes first, then B, then C, giving three processed.
            for (GraphNode provider : candidate.providers) {
                provider.consumers.remove(candidate);
                if (!provider.consumers.isEmpty()) continue;
                candidates.add(provider);
            }
        }
        // Fewer processed nodes than components means some nodes never lost all their consumers.
        if (totalNodesProcessed != components.size()) {
            ArrayList<Component<?>> currentComponents = new ArrayList<>();
            for (GraphNode node : allNodes) {
                // Only nodes that still have both consumers and providers are reported. A node
                // that still has consumers but no providers only serves what remains, so it is
                // left out of the exception.
                if (node.consumers.isEmpty() || node.providers.isEmpty()) continue;
                currentComponents.add(node.component);
            }
            throw new CycleException(currentComponents);
        }
    }

    public static final class GraphNode {
        /**
         * providers are the nodes this one depends on and consumers the nodes depending on it. The
         * removal pass shrinks consumers and never changes providers.
         */
        public final HashSet<GraphNode> providers = new HashSet();
        public final HashSet<GraphNode> consumers = new HashSet();
        public final Component<?> component;

        public GraphNode(Component<?> component) {
            this.component = component;
        }
    }

    /**
     * Equality and hashing use both the key and the set flag.
     */
    public static final class ScopedKey {
        public final Key<?> key;
        public final boolean intoSet;

        public ScopedKey(Key<?> key, boolean intoSet) {
            this.key = key;
            this.intoSet = intoSet;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean z = false;
            if (!(obj instanceof ScopedKey)) {
                return false;
            }
            ScopedKey sk = (ScopedKey) obj;
            if (sk.key.equals(this.key) && sk.intoSet == this.intoSet) {
                z = true;
            }
            return z;
        }

        @Override
        public final int hashCode() {
            // Combines the key's hash with the flag's hash, so objects that are equal under equals
            // get the same hash.
            return ((this.key.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(this.intoSet).hashCode();
        }

        /**
         * Calling this constructor always throws a NullPointerException; only the two-argument
         * form builds a key.
         */
        public ScopedKey() {
            throw null;
        }
    }
}
