/*
 * Builds dependency components and forwards playback position changes, with the integer type
 * choosing the behavior. As a ResultConverter, convert maps type 0, 1 and 2 to a scheduled
 * executor, a transport component and a VersionPublisher, and any other type to the sessions
 * component. As an event listener, invoke passes the type to a Listener as the discontinuity
 * reason.
 */
package com.ixvonix.lib;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class ComponentFactory implements MediaEventListeners.EventListener2, ResultConverter {
    public final int type;

    public ComponentFactory(int type) {
        this.type = type;
    }

    @Override
    public Object convert(DependencyContainer container) {
        switch (this.type) {
            case 0:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 1:
                return TransportRegistrar.c(container);
            case 2:
                Set<VersionComponent> versions = container.getSet(QualifiedKey.of(VersionComponent.class));
                // Lazily creates one shared VersionRegistry; the second null check inside the lock
                // stops two threads that both saw null from each creating one.
                VersionRegistry registry = VersionRegistry.instance;
                if (registry == null) {
                    synchronized (VersionRegistry.class) {
                        registry = VersionRegistry.instance;
                        if (registry == null) {
                            registry = new VersionRegistry();
                            VersionRegistry.instance = registry;
                        }
                    }
                }
                return new VersionPublisher(versions, registry);
            default:
                return FirebaseSessionsRegistrar.c(container);
        }
    }

    @Override
    public void invoke(Object target) {
        int i = this.type;
        // A target that is not a Listener fails with ClassCastException, and a null target fails
        // with NullPointerException from getClass.
        Listener listener = (Listener) target;
        listener.getClass();
        listener.onPositionDiscontinuity(i);
    }

    public ComponentFactory(int type, PlaybackPlayer.PositionInfo oldPosition, PlaybackPlayer.PositionInfo newPosition, Listener.EventTime eventTime) {
        this.type = type;
    }
}
