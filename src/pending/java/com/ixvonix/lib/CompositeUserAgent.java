/*
 * Builds a user-agent string from a fixed base set of key/value agents, formatted once at
 * construction, plus the agents currently held in the shared store, formatted on each request.
 */
package com.ixvonix.lib;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class CompositeUserAgent implements UserAgentProvider2 {

    public final AgentStore agentStore;

    public final String userAgentBase;

    /**
     * Formats each agent as key/value in iteration order, with single spaces between and none
     * trailing: entries (App,1.2) and (Os,14) give "App/1.2 Os/14", and an empty set gives an
     * empty string.
     */
    public static String formatAgents(Set<KeyValuePair2> agents) {
        StringBuilder formatted = new StringBuilder();

        final Iterator<KeyValuePair2> it = agents.iterator();
        while (it.hasNext()) {
            final KeyValuePair2 agent = it.next();
            formatted.append(agent.key()).append('/').append(agent.value());

            if (it.hasNext()) {
                formatted.append(' ');
            }
        }

        return formatted.toString();
    }

    public CompositeUserAgent(Set<KeyValuePair2> baseAgents, AgentStore agentStore) {
        this.userAgentBase = formatAgents(baseAgents);
        this.agentStore = agentStore;
    }

    @Override
    public final String getUserAgent() {
        final AgentStore store = this.agentStore;
        Set agents;
        String formattedAgents;
        // Formats while holding the lock on the store's set, so iteration does not overlap with
        // writers that synchronize on it.
        synchronized (store.agents) {
            agents = Collections.unmodifiableSet(store.agents);
            formattedAgents = formatAgents(agents);
        }
        // With no store agents the base is returned alone, avoiding a trailing space.
        if (formattedAgents.isEmpty()) {
            return userAgentBase;
        }

        final StringBuilder userAgent = new StringBuilder();
        userAgent.append(userAgentBase).append(' ').append(formattedAgents);
        return userAgent.toString();
    }
}
