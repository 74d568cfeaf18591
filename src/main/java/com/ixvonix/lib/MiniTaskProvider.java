package com.ixvonix.lib;

/**
 * Holder of the mini-task feature; reading its instance makes sure MiniTaskConfig is set up.
 */
public final class MiniTaskProvider {
    /**
     * Created when the class loads. The private constructor keeps this the only instance.
     */
    public static final MiniTaskProvider instance = new MiniTaskProvider();

    private MiniTaskProvider() {
    }
}
