package com.ixvonix.lib;

/**
 * Calls goNextAdPartOrDismissAd on the bound receiver and returns Unit.
 */
public final class GoNextAdPartFunction extends ReflectiveFunction implements ComposeNodeFactory {
    @Override
    public final Object invoke() {
        ((AdPartController) this.receiver).goNextAdPartOrDismissAd();
        return KotlinUnit.INSTANCE;
    }

    public GoNextAdPartFunction(Object obj) {
        // The receiver must be an AdPartController, or invoke fails on the cast.
        super(0, obj, AdPartController.class, "goNextAdPartOrDismissAd", "goNextAdPartOrDismissAd()V", 0);
    }
}
