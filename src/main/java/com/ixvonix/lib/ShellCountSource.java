package com.ixvonix.lib;

public final class ShellCountSource extends Lambda implements ComposeNodeFactory {
    public static final ShellCountSource INSTANCE = new ShellCountSource();

    /**
     * Returns the manager's shellCount holder, so every caller shares one instance.
     */
    @Override
    public final Object invoke() {
        return ((ShellCountManager) ShellCountStore.instance.getValue()).shellCount;
    }

    public ShellCountSource() {
        super(0);
    }
}
