// Stand-in for the Tasks library's immediate executor (TaskExecutors direct executor).
package com.ixvonix.lib;

import java.util.concurrent.Executor;

public enum ImmediateExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) { command.run(); }
}
