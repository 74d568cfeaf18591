package com.ixvonix.lib;

/**
 * Zero-argument factory yielding the shared repository's body; the single INSTANCE is handed to
 * the lazy holder.
 */
public final class BodyInitializer extends FunctionBase implements ComposeNodeFactory {

    public static final BodyInitializer INSTANCE = new BodyInitializer();

    public BodyInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        String tag = PromptRepository.tag;
        return PromptRepository.companion.getInstance().body;
    }

}
