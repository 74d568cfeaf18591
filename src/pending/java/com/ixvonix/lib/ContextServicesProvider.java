/*
 * Builds a new Session on each get() from three providers: the one passed in, plus shared
 * instances from the ObjectFactory and TimeSourceProvider holders. Their get() results are cast to
 * Context and TimeSource3.
 */
package com.ixvonix.lib;

import android.content.Context;

public final class ContextServicesProvider implements Reference2 {

    public Object firstService;

    public Object secondService;

    public Object context;

    public ContextServicesProvider(ContextProvider contextProvider) {
        ObjectFactory objectFactory = ObjectFactory.InstanceHolder.INSTANCE;
        TimeSourceProvider timeSourceProvider = TimeSourceProvider.InstanceHolder.INSTANCE;
        this.context = contextProvider;
        this.firstService = objectFactory;
        this.secondService = timeSourceProvider;
    }

    @Override
    public final Session get() {
        Context appContext = (Context) ((Provider2) this.context).get();
        TimeSource3 firstTimeSource = (TimeSource3) ((Provider2) this.firstService).get();
        TimeSource3 secondTimeSource = (TimeSource3) ((Provider2) this.secondService).get();
        return new Session(appContext, firstTimeSource, secondTimeSource);
    }

    /**
     * Leaves all three fields null, so get() throws NullPointerException until they are assigned.
     */
    public ContextServicesProvider() {}
}
